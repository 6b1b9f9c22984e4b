/*
 * Fetches an arrival bill's details by bill number. The constructor subscribes to
 * In.RgmaBLL.GetBiidWhid, loadData saves the callback and sends the request, receive hands each
 * reply to that callback, and onDestroy unsubscribes. loadData must come before any reply, since
 * receive calls the callback without checking it.
 */
package com.welridor.gscan.in.arrive.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class ArriveDetail implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public ArriveDetail() {
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.GetBiidWhid");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("In.RgmaBLL.GetBiidWhid");
        // The bill number is the only parameter sent with this request.
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.GetBiidWhid");
    }
}
