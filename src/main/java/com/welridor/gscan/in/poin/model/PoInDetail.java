/*
 * Requests the details of one inbound bill by its number and hands the reply to a callback.
 * Construction subscribes under "In.PsmaBLL.GetPoinBiid", loadData stores the callback and sends
 * the number, and receive forwards every reply. onDestroy unsubscribes.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class PoInDetail implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public PoInDetail() {
        MessageSubject.getInstance().addObserver(this, "In.PsmaBLL.GetPoinBiid");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("In.PsmaBLL.GetPoinBiid");
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }



    @Override
    public void receive(MsgBean msgBean) {
        // Every reply is forwarded without checking its request name or the callback, so loadData
        // must have been called first.
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"In.PsmaBLL.GetPoinBiid");
    }
}
