/*
 * Loads the detail of one cancel-putaway bill by bill number, turns the reply into a
 * GetCancelDetailVo and passes it to a callback. The subscription opens in the constructor and
 * closes in onDestroy. The last object built remains available through getGetCancelDetailVo.
 */
package com.welridor.gscan.wareinside.cancelorder.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetCancelUpDetail implements BaseModel, IMessageObserver {

    /**
     * Kept between replies; a reply that yields no parts leaves the previous object in place.
     */
    private GetCancelDetailVo getCancelDetailVo;
    private RequstCallBack mRequstCallBack;

    public GetCancelUpDetail() {
        MessageSubject.getInstance().addObserver(this, "In.CbmaBLL.GetCancelUpToRackDtHT");
    }

    public void loadData(String theBill, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("In.CbmaBLL.GetCancelUpToRackDtHT");
        gwMessage.add("单号", theBill);
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.CbmaBLL.GetCancelUpToRackDtHT");
    }

    @Override
    public void receive(final MsgBean msgBean) {
        // Replies without normal status are dropped, so the callback is not called for them.
        if (msgBean.getNormalStatus()) {
            // convertExt with "###" yields an array, and only element 0 is kept as shiftStorage.
            final String[] strings = msgBean.convertExt("###");
            if (strings.length > 0) {
                getCancelDetailVo = new GetCancelDetailVo();
                getCancelDetailVo.setShiftStorage(strings[0]);
            }
            // If there are no parts and no earlier reply, the callback receives null.
            if (mRequstCallBack != null) {
                mRequstCallBack.result(getCancelDetailVo);
            }
        }
    }

    public GetCancelDetailVo getGetCancelDetailVo() {
        return getCancelDetailVo;
    }
}
