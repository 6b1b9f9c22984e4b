/*
 * Requests the list of unpack-box bills without parameters and forwards the reply to a callback.
 * It is registered for the list message name from construction until onDestroy.
 */
package com.welridor.gscan.tools.unpackbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetUnBoxList implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public GetUnBoxList() {
        MessageSubject.getInstance().addObserver(this, "Stock.BkmaBLL.GetUnPackBoxOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.BkmaBLL.GetUnPackBoxOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Looks up the sent message recorded under the reply's id and forwards the reply only when
        // that message carried the list name, so replies with any other name are not passed on.
        GwMessage gwMessage = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("Stock.BkmaBLL.GetUnPackBoxOptData"))
            mRequstCallBack.result(msgBean);
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.BkmaBLL.GetUnPackBoxOptData");
    }
}
