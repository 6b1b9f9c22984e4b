/*
 * Loads the list of outbound review bill headers. The constructor subscribes to
 * Out.RemaBLL.GetOutCheckData, and loadData sends a request with no fields. receive forwards
 * matching replies to the stored callback.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

import java.util.Map;

//获取单头
public class OqcListModel implements BaseModel, IMessageObserver {


    public OqcListModel() {
        MessageSubject.getInstance().addObserver(this, "Out.RemaBLL.GetOutCheckData");
    }

    RequstCallBack mRequstCallBack;


    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.setMsgName("Out.RemaBLL.GetOutCheckData");

        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void receive(MsgBean msgBean) {
        // The reply is traced back to its request through NetWork's map from message id to the
        // sent GwMessage. It is forwarded only when that request carried this model's message
        // name.
        Map<String, GwMessage> obsMap = NetWork.getInstance().getObsMap();
        GwMessage gwMessage = obsMap.get(msgBean.getMsgid());
        String msgName = gwMessage.getMsgName();
        if (msgName.equals("Out.RemaBLL.GetOutCheckData")) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.RemaBLL.GetOutCheckData");
    }


}
