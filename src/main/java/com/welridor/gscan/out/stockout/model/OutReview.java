/*
 * Sends an approval request for a stock-out bill, with the current user name taken from the
 * config, and passes the reply to a callback. Construction registers the observer, review stores
 * the callback and sends the request, and onDestroy unregisters.
 */
package com.welridor.gscan.out.stockout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class OutReview implements BaseModel,IMessageObserver{
    private RequstCallBack mRequstCallBack;
    public OutReview(){
        MessageSubject.getInstance().addObserver(this,"Out.OlmaBLL.StockOutOptApprove");
    }


    public void review(String msg,RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号",msg);
        gwMessage.setMsgName("Out.OlmaBLL.StockOutOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A null reply is dropped, so the callback is never invoked with null.
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.OlmaBLL.StockOutOptApprove");
    }
}
