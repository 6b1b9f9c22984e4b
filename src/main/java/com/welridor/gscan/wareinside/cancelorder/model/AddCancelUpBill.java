/*
 * Sends a request to add a cancel-putaway bill over the shared message network and passes the
 * reply to a callback supplied by the caller. The instance subscribes to the reply message name
 * when it is constructed and unsubscribes in onDestroy, so it must be destroyed when its screen
 * closes.
 */
package com.welridor.gscan.wareinside.cancelorder.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 添加取消上架单
 */

public class AddCancelUpBill implements BaseModel, IMessageObserver {


    /**
     * Callback from the most recent addCancelBill call; each call replaces it, so replies go to
     * the latest caller.
     */
    private RequstCallBack mRequstCallBack;

    public AddCancelUpBill() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "In.CbmaBLL.AddBillCancelBack");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "In.CbmaBLL.AddBillCancelBack");
    }

    /**
     * 添加取消上架单
     */
    public void addCancelBill(String bill, String car, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // Every add request carries the current user name from system settings.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("取消上架单号", bill);
        gwMessage.add("上架车", car);
        // The request uses the same message name this object observes.
        gwMessage.setMsgName("In.CbmaBLL.AddBillCancelBack");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void onDestroy() {
        removeObserver();

    }

    @Override
    public void receive(final MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }


}
