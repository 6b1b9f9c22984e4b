/*
 * Sends a carrier value for server-side verification and forwards each non-null reply to the
 * callback from the latest checkExpress call. Unlike the other models here, it uses a "Sys"
 * message name rather than an "Out" one, and the constructor's subscription to it lasts until
 * onDestroy.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class CheckVerification implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public CheckVerification() {
        MessageSubject.getInstance().addObserver(this, "Sys.LpinBLL.VerificationExpress");
    }

    public void checkExpress(String express, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        // The express argument goes out under the same key AddTruckBill uses for its carrier
        // argument.
        mGwMessage.add("\u627f\u8fd0\u5546", express);
        mGwMessage.setMsgName("Sys.LpinBLL.VerificationExpress");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.LpinBLL.VerificationExpress");
    }
}
