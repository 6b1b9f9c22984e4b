/*
 * Requests the data of one bill by its number with the GetBiidInfo message. It forwards only
 * replies with a normal status to the callback given to loadData and drops other replies without
 * notice. The constructor subscribes and onDestroy unsubscribes.
 */
package com.welridor.gscan.wareinside.inprocessing.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class InProcessingDetail implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public InProcessingDetail()
    {
        MessageSubject.getInstance().addObserver(this, "Stock.IcmaBLL.GetBiidInfo");
    }

    public void loadData(String inProcessingBill,RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.setMsgName("Stock.IcmaBLL.GetBiidInfo");
        gwMessage.add("单号", inProcessingBill);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // The callback is not checked for null here, so loadData must run before any normal reply
        // arrives.
        if(msgBean.getNormalStatus())
        {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.IcmaBLL.GetBiidInfo");
    }
}
