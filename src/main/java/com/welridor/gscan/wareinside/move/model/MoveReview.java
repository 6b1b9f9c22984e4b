/*
 * Submits approval of a move bill together with the current user name. Every non-null reply goes
 * to the stored callback, whatever its status. The subscription to MoveApprove replies starts in
 * the constructor and is removed in onDestroy.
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

public class MoveReview implements BaseModel,IMessageObserver{
    private RequstCallBack mRequstCallBack;
    public MoveReview(){
        MessageSubject.getInstance().addObserver(this, "Stock.MsmaBLL.MoveApprove");
    }

    public void review(String orderNumber,RequstCallBack requstCallBack){
        // Replaces any earlier callback, so the reply goes to the most recent review caller.
        mRequstCallBack =requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("用户名称",SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号",orderNumber);
        gwMessage.setMsgName("Stock.MsmaBLL.MoveApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Unlike MoveDetail and MoveListModel, this check does not test the status, so failures
        // reach the callback as well and the caller must check the status itself.
        if(msgBean!=null){
            mRequstCallBack.result(msgBean);
        }
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.MsmaBLL.MoveApprove");
    }
}
