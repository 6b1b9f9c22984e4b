/*
 * Asks the server to check an express number against an order type and passes the reply to the
 * caller's callback. It subscribes in the constructor, sends through NetWork in checkExBill and
 * gets the reply in receive, and onDestroy unsubscribes from the same message name.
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

public class CheckExpressAndBill implements BaseModel, IMessageObserver {

    /**
     * Package-private, unlike the callback fields of most other models here, and replaced on each
     * checkExBill call.
     */
    RequstCallBack mRequstCallBack;

    public CheckExpressAndBill() {
        MessageSubject.getInstance()
                .addObserver(this, "Out.LomaBLL.VerificationExpressAndOrderBill");
    }

    // 校验快递单号与订单类型
    public void checkExBill(String biid, String type, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        mGwMessage.add("\u7528\u6237\u540d\u79f0", SysSetConfig.getInstance().getUserName());
        mGwMessage.add("\u5feb\u9012\u5355\u53f7", biid);
        mGwMessage.add("\u8ba2\u5355\u7c7b\u578b", type);
        mGwMessage.add("\u7ec4\u7ec7\u67b6\u6784", SysSetConfig.getInstance().getOrganization());
        mGwMessage.setMsgName("Out.LomaBLL.VerificationExpressAndOrderBill");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,
                "Out.LomaBLL.VerificationExpressAndOrderBill");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            // The reply is passed on unchanged, null included, so the callback has to read the
            // status itself.
            mRequstCallBack.result(msgBean);
        }
    }
}
