/*
 * Sends a request for a plan and storage location over the shared NetWork connection. The
 * constructor subscribes to "Stock.PemaBLL.REStockOptBill", reStock stores the callback and sends
 * the current user name, soco and whid under that name, and receive forwards each reply to the
 * stored callback. onDestroy unsubscribes through removeObserver.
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

public class ReStockOptBill implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public ReStockOptBill() {
        // The instance is listening as soon as it is built, before reStock is first called.
        addObserver();
    }

    public void reStock(String soco, String whid, RequstCallBack requstCallBack){
        // Only the latest callback is kept, so overlapping calls answer the last caller.
        mRequstCallBack = requstCallBack;
        GwMessage session = new GwMessage();
        // The user name is read from SysSetConfig each time a request is sent.
        session.add("用户名称", SysSetConfig.getInstance().getUserName());
        session.add("盘点计划单", soco);
        session.add("库位",whid);
        // This send name matches the subscribed name exactly, including the upper-case "RE".
        session.setMsgName("Stock.PemaBLL.REStockOptBill");
        NetWork.getInstance().sendMessage(session);
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.PemaBLL.REStockOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PemaBLL.REStockOptBill");
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean msgBean) {
        if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }
}
