/*
 * Fetches a list of bills with a request that has only a message name and no fields, then forwards
 * matching replies to the stored callback. The constructor subscribes and onDestroy unsubscribes.
 */
package com.welridor.gscan.Return.buyreturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class BuyReturnListModel implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public BuyReturnListModel() {
        MessageSubject.getInstance().addObserver(this, "Return.PrmaBLL.GetPurchasReturnOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {

        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Return.PrmaBLL.GetPurchasReturnOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msg) {
        // Finds the request message by the reply's id in NetWork's observer map and forwards the
        // reply only if that request had this message name. The two literals join to the same name
        // used elsewhere in this file, and this expects the reply's id to be present in the map.
        if (((GwMessage) NetWork.getInstance().getObsMap().get(msg.getMsgid())).getMsgName().equals("Return" +
                ".PrmaBLL.GetPurchasReturnOptData")) {
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.PrmaBLL.GetPurchasReturnOptData");
    }

}
