/*
 * Requests the data named "In.PsmaBLL.GetPoinOptData" and returns the server reply through a
 * callback. The constructor subscribes under that name and loadData sends a request with it.
 * receive forwards a reply only after confirming, through NetWork's map of sent messages, that the
 * reply answers that request. onDestroy unsubscribes.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class InListModel implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public InListModel() {
        MessageSubject.getInstance().addObserver(this, "In.PsmaBLL.GetPoinOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        // The request carries no fields, so only the message name identifies it.
        GwMessage itemgMessage = new GwMessage();
        itemgMessage.setMsgName("In.PsmaBLL.GetPoinOptData");
        NetWork.getInstance().sendMessage(itemgMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (((GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid()))
                .getMsgName().equals("In.PsmaBLL.GetPoinOptData")){
            // The callback has no null check, so loadData must run before a matching reply
            // arrives.
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.PsmaBLL.GetPoinOptData");
    }
}
