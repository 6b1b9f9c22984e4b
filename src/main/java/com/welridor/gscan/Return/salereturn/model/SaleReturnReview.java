/*
 * Sends an approval request for a sale return bill and returns the reply through a callback. The
 * constructor subscribes under the approval message name, review sends the request, and onDestroy
 * unsubscribes.
 */
package com.welridor.gscan.Return.salereturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * @Description 退货审核
 */
public class SaleReturnReview implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public SaleReturnReview() {
        MessageSubject.getInstance().addObserver(this, "Return.RsmaBLL.SaleReturnOptApprove");
    }


    /**
     * The bill number goes under the other inbound bill number key, together with the current user
     * name from the system config.
     */
    public void review(String num, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.add("用户名称", SysSetConfig.getInstance().getUserName());
        message.add("其它入库单号", num);
        message.setMsgName("Return.RsmaBLL.SaleReturnOptApprove");
        NetWork.getInstance().sendMessage(message);
    }


    @Override
    public void receive(MsgBean msg) {
        // Any non-null reply is forwarded whatever its status, so the caller decides whether
        // approval succeeded.
        if (msg != null)
            mRequstCallBack.result(msg);
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.RsmaBLL.SaleReturnOptApprove");
    }
}
