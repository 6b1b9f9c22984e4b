/*
 * Looks up data by bill over the shared NetWork connection and returns the raw MsgBean reply to
 * the caller. The constructor subscribes to "Stock.PemaBLL.GetPlanNoAndWhidByBiid".
 * getPlanNoAndWhidByBiid stores the callback and sends the bill under that message name. receive
 * forwards replies to the stored callback, and onDestroy unsubscribes.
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

public class GetPlanNoAndWhidByBiid implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public GetPlanNoAndWhidByBiid() {
        // Subscribing in the constructor means the instance listens before the first request is
        // sent.
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.PemaBLL.GetPlanNoAndWhidByBiid");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PemaBLL.GetPlanNoAndWhidByBiid");
    }

    public void getPlanNoAndWhidByBiid(String bill, RequstCallBack requstCallBack) {
        // A later call replaces this callback, so only the most recent caller receives replies.
        mRequstCallBack = requstCallBack;
        GwMessage session = new GwMessage();
        session.add("盘点单号", bill);
        // The send name matches the subscribed name, which is how the reply finds this observer's
        // receive.
        session.setMsgName("Stock.PemaBLL.GetPlanNoAndWhidByBiid");
        NetWork.getInstance().sendMessage(session);
    }

    @Override
    public void receive(MsgBean msgBeanOut) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBeanOut);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
