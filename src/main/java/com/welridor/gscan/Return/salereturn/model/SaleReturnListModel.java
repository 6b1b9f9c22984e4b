/*
 * Loads the sale return bill list from the server. The constructor subscribes to the reply name
 * and loadData sends the request. receive filters the replies and forwards only those that answer
 * this list request, and onDestroy unsubscribes.
 */
package com.welridor.gscan.Return.salereturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class SaleReturnListModel implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public SaleReturnListModel() {
        MessageSubject.getInstance().addObserver(this, "Return.RsmaBLL.GetSaleReturnOptData");
    }

    //加载数据
    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.setMsgName("Return.RsmaBLL.GetSaleReturnOptData");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msg) {
        // A reply with a non-normal status is dropped, so the callback is never called when the
        // request fails.
        if (!msg.getNormalStatus()) return;
        // Looks up the outgoing message stored under the reply's message id in the network's
        // observer map. This confirms that the reply answers a request sent under this message
        // name.
        GwMessage msgBean = (GwMessage) NetWork.getInstance().getObsMap().get(msg.getMsgid());
        if (!msgBean.getMsgName().equals("Return.RsmaBLL.GetSaleReturnOptData")) {
            return;
        }
        // The raw reply is forwarded, so the caller parses the list rows.
        mRequstCallBack.result(msg);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.RsmaBLL.GetSaleReturnOptData");
    }
}
