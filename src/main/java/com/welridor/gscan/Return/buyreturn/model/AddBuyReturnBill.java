/*
 * Sends the request that creates a bill over the shared NetWork connection and relays the reply.
 * The constructor registers this object with MessageSubject under the message name, so replies to
 * that name reach receive(). receive() hands each reply to the callback stored by the latest
 * addinBill call. removeObserver ends the registration and addObserver can make it again.
 */
package com.welridor.gscan.Return.buyreturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;

public class AddBuyReturnBill implements IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public AddBuyReturnBill() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Return.PrmaBLL.AddPurchasReturnOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Return.PrmaBLL.AddPurchasReturnOptBill");
    }

    /**
     * Fills the message with the user name and organization from SysSetConfig, the operator id
     * from NetWork, the given bill, source and storage codes, and two fixed type codes. Nothing is
     * validated here.
     */
    public void addinBill(String bill, String source, String storageCoding, RequstCallBack requstCallBack) {
        // The callback is stored before sending so that receive() finds it when the reply arrives.
        // A later call replaces it, so only the newest caller is answered.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("\u7528\u6237\u540d\u79f0", SysSetConfig.getInstance().getUserName());
        gwMessage.add("\u91c7\u9000\u51fa\u5e93\u5355\u53f7", bill);
        gwMessage.add("\u6765\u6e90\u7c7b\u578b", "purchasereturnplan");
        gwMessage.add("\u6765\u6e90\u5355\u53f7", source);
        gwMessage.add("\u4ed3\u5e93\u7f16\u7801", storageCoding);
        gwMessage.add("\u4e1a\u52a1\u7c7b\u578b", "purchasreturn");
        gwMessage.add("\u64cd\u4f5c\u4eba", NetWork.getInstance().getUserId());
        gwMessage.add("\u7ec4\u7ec7\u67b6\u6784", SysSetConfig.getInstance().getOrganization());
        gwMessage.setMsgName("Return.PrmaBLL.AddPurchasReturnOptBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msg) {
        mRequstCallBack.result(msg);
    }
}
