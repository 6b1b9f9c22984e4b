/*
 * Sends an express number to the server for a check and forwards each non-null reply to the
 * callback stored by the most recent checkLpid call. The subscription lasts from construction
 * until onDestroy.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class CheckLpid implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public CheckLpid() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.CheckLpid");
    }


    public void checkLpid(String kdbiid, RequstCallBack requstCallBack) {

        // receive calls this field without a null check, so checkLpid must run before any reply
        // arrives.
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        mGwMessage.add("\u5feb\u9012\u5355\u53f7", kdbiid);
        mGwMessage.setMsgName("Out.LomaBLL.CheckLpid");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.CheckLpid");
    }
}
