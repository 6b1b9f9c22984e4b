/*
 * Fetches the pick path for a pick order number. The constructor subscribes to
 * Out.PickBLL.GetPickPath replies, get saves the callback and sends the number, receive passes
 * non-null replies on, and onDestroy ends the subscription.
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

public class GetPickDetailInfo implements BaseModel,IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public GetPickDetailInfo() {
        MessageSubject.getInstance().addObserver(this, "Out.PickBLL.GetPickPath");
    }

    public void get(String bindNo,RequstCallBack callBack){

        mRequstCallBack = callBack;
        GwMessage message = new GwMessage();
        // The value sent under the pick order number key comes from the parameter named bindNo.
        message.add("拣货单号", bindNo);
        message.setMsgName("Out.PickBLL.GetPickPath");
        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Out.PickBLL.GetPickPath");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // The callback is used without a null check, so get must have run before any reply is
        // delivered.
        if (msgBean != null ){
            mRequstCallBack.result(msgBean);
        }
    }
}
