/*
 * Requests the list data with a message that has a name but no fields, and forwards matching
 * replies to the callback given to loadData. The constructor registers the observer and onDestroy
 * removes it.
 */
package com.welridor.gscan.tools.thzy.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class ThzyListModel implements BaseModel, IMessageObserver {
    /**
     * Set by loadData; receive uses it without a null check, so loadData must be called before any
     * reply arrives.
     */
    RequstCallBack mRequstCallBack;

    public ThzyListModel() {
        MessageSubject.getInstance().addObserver(this, "Stock.ThmaBLL.GetThmaOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.ThmaBLL.GetThmaOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.ThmaBLL.GetThmaOptData");
    }


    @Override
    public void receive(MsgBean msgBean) {
        // only answer replies to the request this model sent
        GwMessage gwMessage = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        // The reply's message id is the key into NetWork's map of sent messages, and the stored
        // request's name decides whether this reply is forwarded.
        if (gwMessage.getMsgName().equals("Stock.ThmaBLL.GetThmaOptData")) {
            mRequstCallBack.result(msgBean);
        }
    }
}
