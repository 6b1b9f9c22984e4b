/*
 * Looks up box information by box code and hands the server's reply to a callback. The constructor
 * subscribes under "Stock.PvmaBLL.GetPvmaView". The GetPackInfo method sends the code, receive
 * forwards the reply, and onDestroy unsubscribes.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetPackInfo implements BaseModel,IMessageObserver{

    private RequstCallBack mRequstCallBack;

    public GetPackInfo(){
        addObserver();
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Stock.PvmaBLL.GetPvmaView");
    }

    public void addObserver(){
        MessageSubject.getInstance().addObserver(this,"Stock.PvmaBLL.GetPvmaView");
    }

    /**
     * This is an ordinary method that shares the class name, not a constructor. It replaces any
     * earlier callback with the one given.
     */
    public void GetPackInfo(String code,RequstCallBack requstCallBack){
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("箱码",code);
        gwMessage.setMsgName("Stock.PvmaBLL.GetPvmaView");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // The callback is used without a null check, so a request must be made before any reply
        // arrives.
        mRequstCallBack.result(msgBean);
    }
}
