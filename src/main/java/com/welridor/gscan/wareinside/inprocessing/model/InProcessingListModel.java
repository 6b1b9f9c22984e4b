/*
 * Fetches the in-processing list with a GetIcmaOptData request that carries no parameters, and
 * forwards replies with a normal status to the callback from loadData. The subscription lasts from
 * construction until onDestroy.
 */
package com.welridor.gscan.wareinside.inprocessing.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class InProcessingListModel implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;
    public InProcessingListModel(){
        MessageSubject.getInstance().addObserver(this, "Stock.IcmaBLL.GetIcmaOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.setMsgName("Stock.IcmaBLL.GetIcmaOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if(msgBean.getNormalStatus()) {
            // Finds the request this reply answers by looking up the reply's message id in
            // NetWork's observer map. It forwards the reply only when that request was
            // GetIcmaOptData, so any other reply delivered here is ignored.
            GwMessage message = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
            if(message.getMsgName().equals("Stock.IcmaBLL.GetIcmaOptData")){
                mRequstCallBack.result(msgBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.IcmaBLL.GetIcmaOptData");
    }
}
