/*
 * Sends one detail line for a bill and passes the server's reply to a callback. The constructor
 * subscribes to the message name and onDestroy unsubscribes, so each instance listens from
 * construction until it is destroyed.
 */
package com.welridor.gscan.Return.buyreturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddBuyReturnDetail implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public AddBuyReturnDetail() {
        MessageSubject.getInstance().addObserver(this, "Return.PrmaBLL.AddPurchasReturnOptDetail");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.PrmaBLL.AddPurchasReturnOptDetail");
    }

    /**
     * Packs the six string arguments into the message in the order bill, goodCode, storage, sum,
     * codeStyle, snWaters. None of them is checked here, so whatever the caller gives is what is
     * sent.
     */
    public void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String snWaters,
            RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("\u91c7\u9000\u51fa\u5e93\u5355\u53f7", bill);
        gwMessage.add("\u6761\u7801", goodCode);
        gwMessage.add("\u5e93\u4f4d", storage);
        gwMessage.add("\u6570\u91cf", sum);
        gwMessage.add("\u7801\u5236", codeStyle);
        gwMessage.add("SN(\u6d41\u6c34)", snWaters);
        gwMessage.setMsgName("Return.PrmaBLL.AddPurchasReturnOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msg) {
        // Replies that arrive before any addDetail call are dropped, because no callback has been
        // stored yet.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msg);
        }
    }
}
