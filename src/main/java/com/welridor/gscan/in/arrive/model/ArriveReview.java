/*
 * Submits an arrival bill for approval. The constructor subscribes to
 * In.RgmaBLL.PackBoxOptApprove, review sends the user name, bill number and remark and remembers
 * the callback, and receive forwards the reply. review must run before any reply arrives, because
 * receive uses the callback without checking it, and onDestroy removes the subscription.
 */
package com.welridor.gscan.in.arrive.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * @Description:提审
 */
public class ArriveReview implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public ArriveReview() {
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.PackBoxOptApprove");
    }


    public void review(String certificate, String remark, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The user name is read from the global SysSetConfig when the message is sent, not passed
        // in by the caller.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号", certificate);
        gwMessage.add("备注", remark);
        gwMessage.setMsgName("In.RgmaBLL.PackBoxOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);

    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.PackBoxOptApprove");
    }
}
