/*
 * Asks the server for the biid of a task number and hands the reply to a callback. Construction
 * subscribes to Out.PickBLL.GetPickBiid replies, getPickBiid records the callback and sends the
 * request, receive forwards replies, and onDestroy unsubscribes.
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
 * Description：获取拣货biid接口<br>
 */

public class GetPickBiid implements BaseModel,IMessageObserver {
    RequstCallBack mRequstCallBack;

    public GetPickBiid(){
        MessageSubject.getInstance().addObserver(this, "Out.PickBLL.GetPickBiid");
    }

    public void getPickBiid(String pickNo,RequstCallBack callBack){
        mRequstCallBack = callBack;
        GwMessage message = new GwMessage();
        message.add("任务单号", pickNo);
        message.setMsgName("Out.PickBLL.GetPickBiid");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.PickBLL.GetPickBiid");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that arrives before getPickBiid has set a callback is dropped, and so is a null
        // reply.
        if (mRequstCallBack!=null && msgBean!=null){
            mRequstCallBack.result(msgBean);
        }
    }
}
