/*
 * Submits approval of a no-plan stock-count bill. The constructor registers for replies under the
 * approve message name. review stores the callback and sends the current user name together with
 * the bill number. receive forwards each reply to that callback once one has been set.
 */
package com.welridor.gscan.wareinside.noplan.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 无计划盘点单审核
 */
public class NoPlanReview implements BaseModel,IMessageObserver {
    private RequstCallBack mRequstCallBack;
    public NoPlanReview() {
        //观察者模式添加监听
        MessageSubject.getInstance().addObserver(this , "Stock.PemaBLL.NoPlanStockOptApprove");
    }
    @Override
    public void onDestroy() {
        //观察者模式移除监听
        MessageSubject.getInstance().removeObserver(this , "Stock.PemaBLL.NoPlanStockOptApprove");
    }

    public void review(String bill, RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The user name is read from the global settings at send time, not taken from the caller.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("无计划盘点单号",bill);
        gwMessage.setMsgName("Stock.PemaBLL.NoPlanStockOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
