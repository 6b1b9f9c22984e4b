/*
 * Asks the server whether an order number is valid and forwards the reply to the caller's
 * callback. Replies arrive through the MessageSubject subscription made in the constructor under
 * the request's message name, and onDestroy removes it.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class CheckBiid implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public CheckBiid() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.CheckBiid");
    }

    // 校验订单号是否合法
    public void checkBiid(String biid, RequstCallBack requstCallBack) {

        // The field is overwritten on each call, so only the latest callback receives replies.
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        // The order number is the only field sent; no user or organization is attached.
        mGwMessage.add("\u8ba2\u5355\u53f7", biid);
        mGwMessage.setMsgName("Out.LomaBLL.CheckBiid");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Null replies, and replies before any call, are dropped; any other reply goes to the
        // callback from the most recent call.
        if (msgBean != null && mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.CheckBiid");
    }
}
