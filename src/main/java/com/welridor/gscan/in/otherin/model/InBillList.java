/*
 * Fetches In.OimaBLL.GetOtherInOptData data. loadData stores the callback and sends an empty
 * request, and receive forwards the raw MsgBean once the reply's id maps to a sent message of that
 * name. The instance stays subscribed from construction until onDestroy.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class InBillList implements BaseModel, IMessageObserver {



    RequstCallBack mRequstCallBack;
    public InBillList(){
        MessageSubject.getInstance().addObserver(this, "In.OimaBLL.GetOtherInOptData");
    }
    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.setMsgName("In.OimaBLL.GetOtherInOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        // The id-to-message map kept by NetWork tells which request this reply answers.
        GwMessage gwMessage=(GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("In.OimaBLL.GetOtherInOptData")) {
          mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.OimaBLL.GetOtherInOptData");
    }
}
