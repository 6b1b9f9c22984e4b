/*
 * Sends In.OimaBLL.OtherinApprove with the configured user name and a bill number. Each delivered
 * reply goes to the callback from the latest review call. The instance stays subscribed from
 * construction until onDestroy.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class Review implements BaseModel,IMessageObserver{


    private RequstCallBack mRequstCallBack;


    public Review() {
        MessageSubject.getInstance().addObserver(this,"In.OimaBLL.OtherinApprove");

    }


    public void review(String bill,RequstCallBack requstCallBack){
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("\u7528\u6237\u540d\u79f0",SysSetConfig.getInstance().getUserName());
        gwMessage.add("\u5176\u5b83\u5165\u5e93\u5355\u53f7",bill);
        gwMessage.setMsgName("In.OimaBLL.OtherinApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Covers a reply that arrives before review has set a callback; such a reply is dropped.
        if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"In.OimaBLL.OtherinApprove");
    }
}
