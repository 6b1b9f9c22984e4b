/*
 * Fetches list data over the shared NetWork connection. The constructor subscribes to
 * "Stock.PemaBLL.GetStockOptData", getStockOptList stores the callback and sends a message
 * carrying only that name, and receive hands each reply to the stored callback. onDestroy
 * unsubscribes.
 */
package com.welridor.gscan.wareinside.stockopt.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * Model->功能实现类
 */

public class GetStockOptList implements BaseModel, IMessageObserver {

    /**
     * Replaced on each getStockOptList call, so only the newest caller is answered.
     */
    RequstCallBack mRequstCallBack;

    public GetStockOptList() {
        MessageSubject.getInstance().addObserver(this, "Stock.PemaBLL.GetStockOptData");
    }

    public void getStockOptList(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage session = new GwMessage();
        // No fields are added; the message name alone selects the request.
        session.setMsgName("Stock.PemaBLL.GetStockOptData");
        NetWork.getInstance().sendMessage(session);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PemaBLL.GetStockOptData");
    }

    @Override
    public void receive(MsgBean msgBeanOut) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBeanOut);
        }
    }
}
