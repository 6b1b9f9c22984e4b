/*
 * Sends approval of a transfer-out bill as Stock.PbmaBLL.TranOutOptApprove. As an observer of that
 * name, it forwards each non-null reply to the callback from the latest review call, until
 * onDestroy unregisters it.
 */
package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 审核
 */

public class ReviewTranOut implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public ReviewTranOut() {
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.TranOutOptApprove");
    }


    public void review(String bill, RequstCallBack requstCallBack) {
        // The callback is replaced on every call; only the newest one receives replies.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("调拨出库单号", bill);//调拨出库单号
        gwMessage.setMsgName("Stock.PbmaBLL.TranOutOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A null reply is dropped; a non-null one requires that review has already set the
        // callback.
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PbmaBLL.TranOutOptApprove");
    }

}
