/*
 * Requests serial-number information for a goods code and owner under "Sys.BastBLL.GetBastSNInfo"
 * and passes the reply to the latest callback. Subscription is done directly in the constructor.
 * There is no addObserver method, so after removeObserver this instance has no way to subscribe
 * again.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class GetBastSNInfo implements IMessageObserver {

    private static GetBastSNInfo instance;
    private RequstCallBack mRequstCallBack;

    public static synchronized GetBastSNInfo getInstance() {
        if (instance == null) {
            instance = new GetBastSNInfo();
        }
        return instance;
    }

    public GetBastSNInfo() {
        MessageSubject.getInstance().addObserver(this, "Sys.BastBLL.GetBastSNInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.BastBLL.GetBastSNInfo");
    }

    public void getBastSNInfo(String goodeCode, String owner, RequstCallBack requstCallBack) {
        // Each call replaces the callback, so only the most recent caller hears replies.
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("商品编码", goodeCode);
        gwMessage.add("货主", owner);
        gwMessage.setMsgName("Sys.BastBLL.GetBastSNInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Null beans are skipped. A non-null reply needs getBastSNInfo to have run first, because
        // the callback is otherwise null.
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
