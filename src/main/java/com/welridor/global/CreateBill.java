/*
 * Asks the server to create a new bill for a module under "In.CbmaBLL.CreateBill". The reply is
 * forwarded to the callback from the latest newPickBill call. The constructor subscribes the
 * instance, and removeObserver undoes that subscription.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class CreateBill implements IMessageObserver{
    private static CreateBill instance;
    private RequstCallBack mRequstCallBack;
    public static synchronized CreateBill getInstance() {
        if (instance == null) {
            instance = new CreateBill();
        }
        return instance;
    }
    public CreateBill(){
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this,"In.CbmaBLL.CreateBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"In.CbmaBLL.CreateBill");
    }


    /**
     * Only the module id is sent. The reply bean reaches the callback unchanged, error replies
     * included, so callers must check its status.
     */
    public void newPickBill(String moduleId,RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("模块", moduleId);
        gwMessage.setMsgName("In.CbmaBLL.CreateBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
            // Replies that arrive before any newPickBill call are dropped.
            if (mRequstCallBack != null) {
                mRequstCallBack.result(msgBean);
            }
    }
}
