/*
 * Submits a bill for approval with the IcmaApprove message, adding the current user name from
 * SysSetConfig, and hands each reply to the callback given to review. It subscribes when
 * constructed and unsubscribes in onDestroy.
 */
package com.welridor.gscan.wareinside.inprocessing.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class InProcessingReview implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;
    public InProcessingReview(){
        MessageSubject.getInstance().addObserver(this, "Stock.IcmaBLL.IcmaApprove");
    }

    public void review(String inProcessingBill, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号", inProcessingBill);
        gwMessage.setMsgName("Stock.IcmaBLL.IcmaApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Forwards every reply, including failed ones, so the callback must check the status
        // itself. review must set the callback before any reply arrives.
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.IcmaBLL.IcmaApprove");
    }

}
