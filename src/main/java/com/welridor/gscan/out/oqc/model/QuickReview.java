/*
 * Sends a quick re-check request for one bill and routes the reply back to the caller's callback.
 * The constructor subscribes to "Out.RemaBLL.QuickReCheck", review sends under that same name,
 * receive passes replies to the stored callback, and onDestroy unsubscribes.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 功能：快速复核
 */

public class QuickReview implements BaseModel ,IMessageObserver {
    private RequstCallBack mRequstCallBack;
    public QuickReview(){
        MessageSubject.getInstance().addObserver(this,"Out.RemaBLL.QuickReCheck");
    }
    public void review(String bill ,RequstCallBack requstCallBack){
        // Only the latest callback is kept, so a reply goes to whoever called review last, and
        // review must run before any reply arrives.
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称",SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号",bill);
        gwMessage.add("备注"," ");
        gwMessage.setMsgName("Out.RemaBLL.QuickReCheck");
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void onDestroy() {
            MessageSubject.getInstance().removeObserver(this,"Out.RemaBLL.QuickReCheck");
    }
    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean!=null){
            mRequstCallBack.result(msgBean);
        }
    }
}
