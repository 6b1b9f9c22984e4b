/*
 * Adds a detail line to a bill. getOtherinInfo sends In.OimaBLL.AddOtherinDetail with its seven
 * string arguments, each under its own key. receive passes every delivered reply straight to the
 * stored callback. The instance stays subscribed from construction until onDestroy.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class OtherinInfo implements BaseModel,IMessageObserver {

    /**
     * Set on each call; the last caller's callback receives every reply that follows.
     */
    private RequstCallBack mRequstCallBack;
    
    
    public OtherinInfo() {
        MessageSubject.getInstance().addObserver(this,"In.OimaBLL.AddOtherinDetail");
    }

  
    /**
     * The quantity is sent as a string, so the caller formats and validates it; nothing here
     * parses it.
     */
    public void getOtherinInfo(String bill,String goodCode,String sum,String storage, String codeStyle, 
                               String sn, String batches,RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("\u5176\u5b83\u5165\u5e93\u5355\u53f7",bill);
        gwMessage.add("\u6761\u7801",goodCode);
        gwMessage.add("\u6570\u91cf",sum);
        gwMessage.add("\u5e93\u4f4d",storage);
        gwMessage.add("\u6761\u7801\u7c7b\u578b",codeStyle);
        gwMessage.add("SN\u6d41\u6c34",sn);
        gwMessage.add("\u751f\u4ea7\u6279\u6b21",batches);
        gwMessage.setMsgName("In.OimaBLL.AddOtherinDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"In.OimaBLL.AddOtherinDetail");
    }
}
