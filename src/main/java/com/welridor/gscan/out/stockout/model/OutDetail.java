/*
 * Fetches the header information of a stock-out bill by its number and passes the raw reply to a
 * callback. The observer is registered on construction under the request's message name, loadData
 * stores the callback and sends, and onDestroy removes the registration.
 */
package com.welridor.gscan.out.stockout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class OutDetail implements BaseModel,IMessageObserver{
    RequstCallBack mRequstCallBack;

    public OutDetail() {
        MessageSubject.getInstance().addObserver(this,"Out.OlmaBLL.GetBiidInfo");
    }

    public void loadData(String number,RequstCallBack requstCallBack){
        // The callback is stored before sending so that it is in place when the reply arrives.
        mRequstCallBack= requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Out.OlmaBLL.GetBiidInfo");
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Out.OlmaBLL.GetBiidInfo");
    }
}
