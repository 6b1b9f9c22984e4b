/*
 * Sends the request that creates a stock-out operation bill and routes the reply to a callback.
 * The constructor registers this object with MessageSubject under the same message name the
 * request uses. addinBill stores the callback and sends the message, receive forwards each reply
 * to the most recently stored callback, and onDestroy unregisters.
 */
package com.welridor.gscan.out.stockout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddOutBill implements IMessageObserver,BaseModel{
    private RequstCallBack mRequstCallBack;

    public AddOutBill(){
        addObserver();
    }

    public void addObserver(){
        MessageSubject.getInstance().addObserver(this,"Out.OlmaBLL.AddStockOutOptBill");
    }

    public void removeObserver(){
        MessageSubject.getInstance().removeObserver(this,"Out.OlmaBLL.AddStockOutOptBill");
    }

    public void addinBill(String number,String soNub,String ackName,String connect,RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;

        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("出库单号",number);
        // Source type and business type are fixed values, so every bill built here is tagged the
        // same way; the user name comes from the global config, not from a parameter.
        gwMessage.add("来源类型","OUTORDER");
        gwMessage.add("来源单号",soNub);
        gwMessage.add("业务类型","STOCKOUT");
        gwMessage.add("仓库编码",ackName);
        gwMessage.add("操作人",connect);
        gwMessage.setMsgName("Out.OlmaBLL.AddStockOutOptBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
