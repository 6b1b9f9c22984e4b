/*
 * Sends one detail line for a cancel-putaway bill (source bill, barcode, barcode type and
 * quantity) and passes the reply to a callback. It observes the reply name from construction until
 * onDestroy, so each instance should be destroyed along with its screen.
 */
package com.welridor.gscan.wareinside.cancelorder.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddCancelUpDetail implements BaseModel, IMessageObserver {

    /**
     * Overwritten by each request; a reply is routed to the callback of the latest call.
     */
    private RequstCallBack mRequstCallBack;

    public AddCancelUpDetail() {
        MessageSubject.getInstance().addObserver(this, "In.CbmaBLL.AddDetailCancelBackHT");
    }

    public void getAddCancelUpDetail(String theBill, String sourceBill, String articleCode, String orderStyle, String sum, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("取消上架单号", theBill);
        gwMessage.add("来源单号", sourceBill);
        gwMessage.add("条码", articleCode);
        gwMessage.add("条码类型", orderStyle);
        // Quantity is sent as a string; no parsing or range check happens here.
        gwMessage.add("数量", sum);
        gwMessage.setMsgName("In.CbmaBLL.AddDetailCancelBackHT");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.CbmaBLL.AddDetailCancelBackHT");
    }

    @Override
    public void receive(final MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

}
