/*
 * Loads the task list. The constructor subscribes to Out.TaskBLL.GetTask replies, loadData stores
 * the callback and sends a request, receive forwards each reply, and onDestroy unsubscribes.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class TaskListModel implements BaseModel,IMessageObserver {
    RequstCallBack mRequstCallBack;

    public TaskListModel(){
        MessageSubject.getInstance().addObserver(this, "Out.TaskBLL.GetTask");
    }

    public void loadData(RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        // The request carries no fields, only its message name.
        GwMessage message = new GwMessage();
        message.setMsgName("Out.TaskBLL.GetTask");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Only the callback is checked, so a null reply is passed through and the callback must be
        // able to handle null.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.TaskBLL.GetTask");
    }
}
