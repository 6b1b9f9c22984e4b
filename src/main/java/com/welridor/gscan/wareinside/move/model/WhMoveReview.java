/*
 * Sends the approval of a cross-warehouse move bill, with the current user name and the bill
 * number, and hands the reply to a callback. It subscribes in its constructor and unsubscribes in
 * onDestroy, and review must set the callback before a reply arrives.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class WhMoveReview  implements BaseModel,IMessageObserver{

    private RequstCallBack mRequstCallBack;

    public WhMoveReview(){
        MessageSubject.getInstance().addObserver(this,"Stock.WmmaBLL.CrossMoveApprove");
    }
    public void review(String bill, RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        GwMessage builder=new GwMessage();
        builder.add("用户名称", SysSetConfig.getInstance().getUserName());
        builder.add("单号",bill);
        builder.setMsgName("Stock.WmmaBLL.CrossMoveApprove");
        NetWork.getInstance().sendMessage(builder);
    }

    @Override
    public void receive(MsgBean msg) {
        // Unlike the bill-info model, this forwards any non-null reply, failed ones included, so
        // the caller has to check the status itself.
        if(msg !=null){
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Stock.WmmaBLL.CrossMoveApprove");
    }
}
