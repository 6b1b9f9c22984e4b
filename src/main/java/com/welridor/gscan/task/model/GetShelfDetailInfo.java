/*
 * Fetches the shelf path for a number and forwards the reply to a callback. It follows the same
 * pattern as the other request models: it subscribes to Out.PickBLL.GetShelfPath on construction,
 * sends in get, forwards in receive and unsubscribes in onDestroy.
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

public class GetShelfDetailInfo implements BaseModel,IMessageObserver {
    RequstCallBack mRequstCallBack;

    public GetShelfDetailInfo() {
        MessageSubject.getInstance().addObserver(this, "Out.PickBLL.GetShelfPath");
    }

    public void get(String shelfNo,RequstCallBack callBack){

        mRequstCallBack = callBack;
        GwMessage message = new GwMessage();
        // This uses the same key as the pick path request, so only the message name set next tells
        // the two requests apart.
        message.add("拣货单号", shelfNo);
        message.setMsgName("Out.PickBLL.GetShelfPath");
        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.PickBLL.GetShelfPath");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null ){
            mRequstCallBack.result(msgBean);
        }
    }
}
