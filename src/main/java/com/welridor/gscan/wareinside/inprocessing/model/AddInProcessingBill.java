/*
 * Sends the add-bill request over the shared NetWork connection and passes the reply back to a
 * callback from the caller. The constructor subscribes to MessageSubject under the same message
 * name that addBill sends, so replies reach receive. onDestroy removes that subscription, and
 * replies sent after it are not delivered here. The callback is kept in a single field, so a
 * second addBill before the first reply arrives sends both replies to the newer callback.
 */
package com.welridor.gscan.wareinside.inprocessing.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddInProcessingBill implements BaseModel, IMessageObserver {
    /**
     * Set by addBill and null until then, so receive drops any reply that arrives before the first
     * call.
     */
    RequstCallBack mRequstCallBack;
    public AddInProcessingBill(){
        MessageSubject.getInstance().addObserver(this, "Stock.IcmaBLL.IcmaOptAddBill");
    }

    public void addBill(String inProcessingBill,
                        String productLocation,
                        String sourceInProcessingBill,
                        String shiftMode,
                        String warehouseNumber,
                        String areaProductLocation,
                        RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号",inProcessingBill);
        gwMessage.add("来源类型",shiftMode);
        gwMessage.add("来源单号",sourceInProcessingBill);
        gwMessage.add("货主",warehouseNumber);
        gwMessage.add("库位",productLocation);
        gwMessage.add("成品库位",areaProductLocation);
        gwMessage.setMsgName("Stock.IcmaBLL.IcmaOptAddBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.IcmaBLL.IcmaOptAddBill");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if(null!=mRequstCallBack){
            mRequstCallBack.result(msgBean);
        }
    }
}
