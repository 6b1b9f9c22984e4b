/*
 * Creates a task on the server from a task number and type, together with the current user name,
 * and returns the reply through a callback. Construction subscribes to Out.TaskBLL.CreateTask
 * replies, create sends the request, receive forwards replies once both the reply and the callback
 * are set, and onDestroy unsubscribes.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class NewPickTask implements BaseModel, IMessageObserver {

    RequstCallBack mRequstCallBack;

    public NewPickTask(){
        MessageSubject.getInstance().addObserver(this, "Out.TaskBLL.CreateTask");
    }

    public void create(String taskNo,String taskType, RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.add("任务类型", taskType);
        // The user name is read from SysSetConfig at each call, so it is whatever that config
        // holds at send time, not at construction.
        message.add("用户名称", SysSetConfig.getInstance().getUserName());
        message.add("任务单号", taskNo);
        message.setMsgName("Out.TaskBLL.CreateTask");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.TaskBLL.CreateTask");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null && mRequstCallBack != null){
            mRequstCallBack.result(msgBean);
        }
    }
}
