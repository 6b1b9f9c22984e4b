/*
 * Sends one detail line for a bill (code, code type, amount, flag, batch) as the IcmaOptAddDetail
 * message and hands every reply, whatever its status, to the callback given to add. The
 * subscription starts in the constructor and ends in onDestroy, and the most recent callback
 * receives all replies.
 */
package com.welridor.gscan.wareinside.inprocessing.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddInProcessingDetail implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;
    public AddInProcessingDetail(){
        MessageSubject.getInstance().addObserver(this, "Stock.IcmaBLL.IcmaOptAddDetail");
    }

    /**
     * This method does no validation of code, amount or batch; each value goes into the message as
     * the caller passes it.
     */
    public void add(String inProcessingBill, String code, String codeType, String amount, String flag, String batch, RequstCallBack requstCallBack)
    {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("单号",inProcessingBill);
        gwMessage.add("原料/成品",flag);
        gwMessage.add("商品编码",code);
        gwMessage.add("数量",amount);
        gwMessage.add("编码类型",codeType);
        gwMessage.add("批次",batch);
        gwMessage.setMsgName("Stock.IcmaBLL.IcmaOptAddDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.IcmaBLL.IcmaOptAddDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that arrives before any add call is dropped here.
        if(null!=mRequstCallBack){
            mRequstCallBack.result(msgBean);
        }
    }
}
