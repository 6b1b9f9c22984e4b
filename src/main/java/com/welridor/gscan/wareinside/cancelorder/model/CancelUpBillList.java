/*
 * Requests the list of cancel-putaway bills and passes the raw reply to the caller's callback. The
 * observer is registered on construction and removed in onDestroy.
 */
package com.welridor.gscan.wareinside.cancelorder.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 取消上架单列表
 */

public class CancelUpBillList implements BaseModel, IMessageObserver {
    /**
     * Package-visible; holds the callback from the latest loadData call.
     */
    RequstCallBack mRequstCallBack;

    public CancelUpBillList() {
        MessageSubject.getInstance().addObserver(this, "In.CbmaBLL.GetCancelUpToRackBiid");
    }

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        // The request carries no fields, only its message name.
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("In.CbmaBLL.GetCancelUpToRackBiid");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.CbmaBLL.GetCancelUpToRackBiid");
    }

    @Override
    public void receive(final MsgBean msgBean) {
        // Uses the reply's message id to look up the request it answers in the network's observer
        // map, and forwards only replies to the list request.
        final GwMessage gwMessage = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("In.CbmaBLL.GetCancelUpToRackBiid")) {
            mRequstCallBack.result(msgBean);
        }
    }


}
