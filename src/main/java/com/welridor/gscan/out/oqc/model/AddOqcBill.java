/*
 * Creates an outbound review bill on the server. The constructor subscribes to
 * Out.RemaBLL.AddReCheckBill replies. addinBill sends the current user name, kdd and soco under
 * that message name, and receive passes each reply to the stored callback. onDestroy unsubscribes.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 新增出库复核单
 */

public class AddOqcBill implements IMessageObserver, BaseModel {

    public AddOqcBill() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Out.RemaBLL.AddReCheckBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Out.RemaBLL.AddReCheckBill");
    }

    private RequstCallBack mRequstCallBack;

    public void addinBill(String kdd, String soco, RequstCallBack requstCallBack) {
        // Only one callback is held, so a second addinBill before the first reply replaces it, and
        // both replies then go to the newer callback.
        mRequstCallBack = requstCallBack;

        GwMessage message = new GwMessage();
        message.add("用户名称", SysSetConfig.getInstance().getUserName());
        message.add("出库复核单号", kdd);
        message.add("销售订单", soco);
        message.setMsgName("Out.RemaBLL.AddReCheckBill");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }


}
