/*
 * Requests the finished-loading orders for a truck order number and passes the reply to the
 * caller's callback. Besides the constructor's subscription and onDestroy, it exposes addObserver
 * and removeObserver, so a caller can drop and restore the subscription without creating a new
 * instance.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class FinishLoaded implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public FinishLoaded() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.GetFulfilOrder");
    }

    /**
     * Removes the same subscription that onDestroy removes; addObserver can restore it.
     */
    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.GetFulfilOrder");
    }

    public void getFinishLoadNum(String code, RequstCallBack requstCallBack) {
        // Only the truck order number is sent, and the callback is replaced on each call.
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        mGwMessage.add("\u88c5\u8f66\u5355\u53f7", code);
        mGwMessage.setMsgName("Out.LomaBLL.GetFulfilOrder");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.GetFulfilOrder");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
