/*
 * Sends an offline pack-box request for a task number and reports the reply to a callback. The
 * constructor subscribes to Out.PickBLL.OfflinePackBox replies, packBox records the callback and
 * sends the request, receive forwards non-null replies, and onDestroy unsubscribes.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class OfflinePackBox implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public OfflinePackBox() {
        MessageSubject.getInstance().addObserver(this, "Out.PickBLL.OfflinePackBox");
    }

    public void packBox(String taskNo,RequstCallBack requstCallBack){

        mRequstCallBack = requstCallBack;

        GwMessage message = new GwMessage();
        // The taskNo argument is sent under the pick order number key.
        message.add("拣货单号", taskNo);
        message.setMsgName("Out.PickBLL.OfflinePackBox");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null){
            // No null check guards the callback, so packBox must be called before a reply can
            // arrive.
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.PickBLL.OfflinePackBox");
    }
}
