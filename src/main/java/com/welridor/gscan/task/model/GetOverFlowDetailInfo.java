/*
 * Requests the pick-down path for a task number, tagged with the overflow module, and passes the
 * reply to the caller's callback. The constructor subscribes this object to replies named
 * Out.PickBLL.GetPickdownPath. get stores the callback and sends the request, receive forwards
 * each non-null reply, and onDestroy removes the subscription.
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
 * Description：获取拣货详情接口<br>
 */

public class GetOverFlowDetailInfo implements BaseModel,IMessageObserver {
    /**
     * Only the latest callback given to get is kept, so if get is called twice before a reply
     * arrives, that reply goes to the second callback.
     */
    RequstCallBack mRequstCallBack;

    public GetOverFlowDetailInfo() {
        MessageSubject.getInstance().addObserver(this, "Out.PickBLL.GetPickdownPath");
    }

    public void get(String pickNo,RequstCallBack callBack){

        mRequstCallBack = callBack;
        GwMessage message = new GwMessage();
        message.add("任务单号", pickNo);
        message.add("模块", "overflow");
        message.setMsgName("Out.PickBLL.GetPickdownPath");
        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.PickBLL.GetPickdownPath");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null ){
            mRequstCallBack.result(msgBean);
        }
    }
}
