/*
 * Requests the transfer-in list with a GetTranInOptData message that has no parameters, and
 * forwards replies to that request to the callback set by loadData. The subscription starts at
 * construction and ends in onDestroy; each loadData call replaces the callback, so a reply goes to
 * whichever caller asked last.
 */
package com.welridor.gscan.tran.tranin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class TranInListModel implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public TranInListModel() {
        MessageSubject.getInstance().addObserver(this, "Stock.PamaBLL.GetTranInOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The request carries only its name, with no organization or user fields added.
        gwMessage.setMsgName("Stock.PamaBLL.GetTranInOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PamaBLL.GetTranInOptData");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Replies that answer a GetTranInOptData request reach the callback, failures included, so
        // an empty list clears the screen; loadData must have run first to set it.
        if (((GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid())).getMsgName().equals("Stock.PamaBLL.GetTranInOptData")) {
            mRequstCallBack.result(msgBean);
        }
    }
}
