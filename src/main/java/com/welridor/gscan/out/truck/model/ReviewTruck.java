/*
 * Submits a truck order number for approval together with the current user name and returns the
 * server reply through the caller's callback. The subscription is made in the constructor and
 * removed in onDestroy, both under the approval message name that is also used for sending.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class ReviewTruck implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public ReviewTruck() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.TruckOrderOptApprove");
    }

    // 装车单号覆核
    public void reviewTruck(String code, RequstCallBack requstCallBack) {
        // Replaced on each call; until the first call, the null check in receive drops any reply.
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        mGwMessage.add("\u7528\u6237\u540d\u79f0", SysSetConfig.getInstance().getUserName());
        mGwMessage.add("\u88c5\u8f66\u5355\u53f7", code);
        mGwMessage.setMsgName("Out.LomaBLL.TruckOrderOptApprove");
        NetWork.getInstance().sendMessage(mGwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.TruckOrderOptApprove");
    }
}
