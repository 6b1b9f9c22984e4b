/*
 * Requests data for a plan number over the shared NetWork connection. The constructor subscribes
 * to "Stock.PemaBLL.GetWhidByPmmaBiid", getWhidByPmmaBiid stores the callback and sends palnNo
 * under that name, and receive forwards each reply to the stored callback. onDestroy unsubscribes.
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

public class GetWhidByPmmaBiid implements BaseModel, IMessageObserver {

    /**
     * Replaced on every request, so a reply always goes to the most recent caller.
     */
    RequstCallBack mRequstCallBack;

    public GetWhidByPmmaBiid() {
        MessageSubject.getInstance().addObserver(this, "Stock.PemaBLL.GetWhidByPmmaBiid");
    }

    public void getWhidByPmmaBiid(String palnNo, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage session = new GwMessage();
        // palnNo is sent under the plan bill key; it is the method's only data field.
        session.add("盘点计划单号", palnNo);
        session.setMsgName("Stock.PemaBLL.GetWhidByPmmaBiid");
        NetWork.getInstance().sendMessage(session);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PemaBLL.GetWhidByPmmaBiid");
    }

    @Override
    public void receive(MsgBean msgBeanOut) {
        // Replies that arrive before any request has been made are dropped here.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBeanOut);
        }
    }
}
