/*
 * Fetches a bill's data by its number and forwards the reply to the caller's callback. The
 * subscription made in the constructor stays active until onDestroy removes it.
 */
package com.welridor.gscan.wareinside.packbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class PackBoxDetail implements BaseModel, IMessageObserver {
    /**
     * Package-private and replaced on every loadData call, so only the most recent caller is
     * notified.
     */
    RequstCallBack mRequstCallBack;

    public PackBoxDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.PvmaBLL.GetBiidInfo");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.PvmaBLL.GetBiidInfo");
        // Only the bill number is sent; no user name is attached, unlike the review and add
        // requests.
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean bean) {
        mRequstCallBack.result(bean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PvmaBLL.GetBiidInfo");
    }
}
