/*
 * Sends an empty Sys.IndtBLL.GetIndtInfo request and forwards the reply to the callback given to
 * getBusinessType. The constructor subscribes, and the owner must call removeObserver to
 * unsubscribe, because this class has no onDestroy.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;

public class GetBusinessType implements IMessageObserver {

    private RequstCallBack mRequstCallBack;
    private String data;
    public GetBusinessType() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.IndtBLL.GetIndtInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.IndtBLL.GetIndtInfo");
    }

    public void getBusinessType(RequstCallBack requstCallBack){
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.setMsgName("Sys.IndtBLL.GetIndtInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        // Looks up the sent message by the reply's id in the NetWork observer map, so a reply is
        // forwarded only if it answers a request of this name.
        GwMessage gwMessage=(GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("Sys.IndtBLL.GetIndtInfo")) {
            mRequstCallBack.result(msgBean);
        }
    }


}
