/*
 * Submits an approval request for an inbound bill and returns the server's reply to a callback.
 * The object subscribes under "In.PsmaBLL.PoinApprove" when it is constructed. review sends the
 * configured user name with the bill number, and receive forwards non-null replies. onDestroy
 * removes the subscription.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class PoInReview implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public PoInReview() {
        MessageSubject.getInstance().addObserver(this, "In.PsmaBLL.PoinApprove");
    }

    public void review(String poInNumber,RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        // The bill number goes under the same key used for other inbound bills here, with the user
        // name taken from global config at send time.
        gwMessage.add("其它入库单号",poInNumber);
        gwMessage.setMsgName("In.PsmaBLL.PoinApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msg) {
        // A null message is dropped, but a non-null one still needs review to have set the
        // callback first.
        if (msg!=null){
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"In.PsmaBLL.PoinApprove");
    }
}
