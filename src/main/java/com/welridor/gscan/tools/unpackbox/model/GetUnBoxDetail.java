/*
 * Requests the stored data of one bill by its number and passes the reply to a callback. Observer
 * registration lasts from construction until onDestroy.
 */
package com.welridor.gscan.tools.unpackbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetUnBoxDetail implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public GetUnBoxDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.BkmaBLL.GetBiidInfo");
    }

    /**
     * Each call overwrites the stored callback, so only the most recent caller is notified of the
     * reply.
     */
    public void loadData(String number,RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.BkmaBLL.GetBiidInfo");
        gwMessage.add("单号",number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.BkmaBLL.GetBiidInfo");
    }
}
