/*
 * Requests the details of one bill by number and forwards the reply. The constructor subscribes to
 * the message name and onDestroy unsubscribes. loadData stores the callback and sends a message
 * whose only field is the number. receive passes each reply on once a callback is set, and drops
 * it before then.
 */
package com.welridor.gscan.Return.buyreturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class BuyReturnDetail implements BaseModel, IMessageObserver {

    RequstCallBack mRequstCallBack;

    public BuyReturnDetail() {
        MessageSubject.getInstance().addObserver(this, "Return.PrmaBLL.GetBiidInfo");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Return.PrmaBLL.GetBiidInfo");
        gwMessage.add("\u5355\u53f7", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msg) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.PrmaBLL.GetBiidInfo");
    }
}
