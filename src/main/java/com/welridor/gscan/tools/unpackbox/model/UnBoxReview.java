/*
 * Sends an approval request for an unpack-box bill, tagged with the configured user name, and
 * passes the reply to a callback. Registration for the approval message name lasts from
 * construction until onDestroy.
 */
package com.welridor.gscan.tools.unpackbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class UnBoxReview implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public UnBoxReview() {
        MessageSubject.getInstance().addObserver(this, "Stock.BkmaBLL.UnPackBoxApprove");
    }

    /**
     * A new call replaces the stored callback, so only the latest caller gets the reply.
     */
    public void review(String bill, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号", bill);
        gwMessage.setMsgName("Stock.BkmaBLL.UnPackBoxApprove");

        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Null replies are dropped rather than forwarded.
        if (msgBean != null)
            mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.BkmaBLL.UnPackBoxApprove");
    }
}
