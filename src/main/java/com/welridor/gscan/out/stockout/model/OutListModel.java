/*
 * Requests the list of stock-out operation bills and forwards the reply to a callback. The
 * observer is registered in the constructor, loadData stores the callback and sends a request with
 * no fields, and onDestroy unregisters.
 */
package com.welridor.gscan.out.stockout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class OutListModel implements BaseModel,IMessageObserver {
    RequstCallBack mRequstCallBack;
    public OutListModel(){
        MessageSubject.getInstance().addObserver(this, "Out.OlmaBLL.GetStockOutOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        this.mRequstCallBack=requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Out.OlmaBLL.GetStockOutOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        // The original request is looked up in NetWork's observer map by the reply's message id.
        // The reply is forwarded only if that request carried this model's message name.
        GwMessage gwMessage = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("Out.OlmaBLL.GetStockOutOptData")) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Out.OlmaBLL.GetStockOutOptData");
    }

}
