/*
 * Submits an approval request for an other-outbound bill, sending the current user name and bill
 * number as "Out.OomaBLL.OtherOutOptApprove". The constructor subscribes to that name, and
 * reviewOtherOut stores the callback, then sends. receive forwards each non-null reply, and
 * onDestroy unsubscribes.
 */
package com.welridor.gscan.out.otherout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 审核其它出库单
 */
public class ReviewOtherOut implements BaseModel,IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public ReviewOtherOut() {
        MessageSubject.getInstance().addObserver(this,
                "Out.OomaBLL.OtherOutOptApprove");
    }

    public void reviewOtherOut(String bill,RequstCallBack requstCallBack){
        this.mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        // The user name is read from SysSetConfig at send time, so each call sends the value
        // current at that moment.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("其它出库单号",bill);
        gwMessage.setMsgName("Out.OomaBLL.OtherOutOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if(msgBean!=null){
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,
                "Out.OomaBLL.OtherOutOptApprove");
    }
}
