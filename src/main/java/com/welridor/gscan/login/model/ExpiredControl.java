/*
 * Sends the expiry-check message over the shared network connection and passes the matching reply
 * to a callback supplied by the caller. The constructor registers this object with the message hub
 * under the same message name it sends, so that reply reaches receive until onDestroy unregisters
 * it.
 */
package com.welridor.gscan.login.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class ExpiredControl implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;



    public ExpiredControl(){
        addObserver();
    }


    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SyscBLL.Expiredtimecontrol");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SyscBLL.Expiredtimecontrol");
    }

    //检测设备是否过期
    public void ExpiredControl(RequstCallBack requstCallBack) {
        // Only the latest callback is kept, so any later reply goes to the most recent caller.
        this.mRequstCallBack = requstCallBack;

        GwMessage gw = new GwMessage();
        gw.setMsgName("Sys.SyscBLL.Expiredtimecontrol");
        NetWork.getInstance().sendMessage(gw);
    }

    @Override
    public void receive(MsgBean bean) {
        // A reply that arrives before any request has set a callback is dropped.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(bean);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
