/*
 * Fetches the information for one sale return bill by its number. The constructor subscribes to
 * the reply name, loadData sends the request, receive forwards the reply to the callback, and
 * onDestroy unsubscribes.
 */
package com.welridor.gscan.Return.salereturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class SaleReturnDetail implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public SaleReturnDetail() {
        MessageSubject.getInstance().addObserver(this, "Return.RsmaBLL.GetBiidInfo");
    }

    //加载数据
    public void loadData(String Number, RequstCallBack requstCallBack) {
        // A later call replaces this callback, so if two loads overlap, both replies go to the
        // newer caller.
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.setMsgName("Return.RsmaBLL.GetBiidInfo");
        message.add("单号",Number);
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msg) {
        // The reply is passed on unparsed, so the caller must read its fields and its status.
        if (mRequstCallBack != null)
            mRequstCallBack.result(msg);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.RsmaBLL.GetBiidInfo");
    }
}
