/*
 * Checks a task number with the server and returns the reply through a callback. Construction
 * subscribes to Out.TaskBLL.ValidationTaskBiid replies, bind records the callback and sends the
 * number, receive forwards non-null replies, and onDestroy removes the subscription.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 验证任务单号接口
 */
public class ValidationTaskBiid implements BaseModel, IMessageObserver {

    RequstCallBack mRequstCallBack;

    public ValidationTaskBiid() {
        MessageSubject.getInstance().addObserver(this, "Out.TaskBLL.ValidationTaskBiid");
    }

    public void bind(String taskNo, RequstCallBack requstCallBack) {
        // Each call to bind replaces the stored callback, so only the most recent caller receives
        // the reply.
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.add("任务单号", taskNo);

        message.setMsgName("Out.TaskBLL.ValidationTaskBiid");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.TaskBLL.ValidationTaskBiid");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null) {
            // The callback is not null-checked here, so bind must run before any reply is
            // delivered.
            mRequstCallBack.result(msgBean);
        }
    }
}
