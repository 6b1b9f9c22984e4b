/*
 * Sends the approval request for a bill and relays the server reply. The listener is registered in
 * the constructor and removed in onDestroy. review() stores the callback before sending, so a fast
 * reply still finds it.
 */
package com.welridor.gscan.Return.buyreturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class BuyReturnReview implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public BuyReturnReview() {
        MessageSubject.getInstance().addObserver(this, "Return.PrmaBLL.PurchasReturnOptApprove");
    }

    public void review(String bill, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The message carries only the current user name from SysSetConfig and the bill number.
        gwMessage.add("\u7528\u6237\u540d\u79f0", SysSetConfig.getInstance().getUserName());
        gwMessage.add("\u91c7\u9000\u51fa\u5e93\u5355\u53f7", bill);
        gwMessage.setMsgName("Return.PrmaBLL.PurchasReturnOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msg) {
        // Replies that arrive before review() has set a callback are dropped.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.PrmaBLL.PurchasReturnOptApprove");
    }

}
