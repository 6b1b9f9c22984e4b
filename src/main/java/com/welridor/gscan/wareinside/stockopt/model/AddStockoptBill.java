/*
 * Creates a bill over the shared NetWork connection and passes the reply to the caller's callback.
 * The constructor subscribes to "Stock.PemaBLL.AddStockOptBill". addinBill stores the callback and
 * sends a GwMessage with the current user name, bill, source and storage code under that name.
 * receive forwards each reply to the stored callback, and onDestroy unsubscribes through
 * removeObserver.
 */
package com.welridor.gscan.wareinside.stockopt.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * Model->功能实现类
 */

public class AddStockoptBill implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public AddStockoptBill() {
        // Subscribing here means a new instance is already listening before addinBill sends
        // anything.
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.PemaBLL.AddStockOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PemaBLL.AddStockOptBill");
    }

    public void addinBill(String bill, String source, String storageCoding, RequstCallBack requstCallBack) {
        // Only the latest callback is kept, so a reply is delivered to whichever caller sent last.
        mRequstCallBack = requstCallBack;
        GwMessage session = new GwMessage();
        // The user name is read from SysSetConfig at send time, not when the object is built.
        session.add("用户名称", SysSetConfig.getInstance().getUserName());
        session.add("盘点单号", bill);
        session.add("来源单号", source);
        session.add("库位", storageCoding);
        session.setMsgName("Stock.PemaBLL.AddStockOptBill");
        NetWork.getInstance().sendMessage(session);
    }

    @Override
    public void receive(MsgBean msgBeanOut) {
        // A reply arriving before any addinBill call is ignored because no callback is stored yet.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBeanOut);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
