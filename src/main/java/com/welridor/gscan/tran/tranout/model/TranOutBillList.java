package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 方法名：Stock.PbmaBLL.GetTranOutOptData
 */

public class TranOutBillList implements BaseModel, IMessageObserver {

    /**
     * Package-private and replaced on each loadData call.
     */
    RequstCallBack mRequstCallBack;

    public TranOutBillList() {
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.GetTranOutOptData");
    }

    /**
     * 从服务器远程取出数据
     */
    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The request carries no parameters, only its name.
        gwMessage.setMsgName("Stock.PbmaBLL.GetTranOutOptData");
        NetWork.getInstance().sendMessage(gwMessage);

    }


    @Override
    public void receive(MsgBean msgBean) {
        // Failed replies are passed on too, so that an empty list clears the screen. Requires the
        // stored request for this msgid to be a GetTranOutOptData call.
        if (((GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid())).getMsgName().equals
                ("Stock.PbmaBLL.GetTranOutOptData")) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PbmaBLL.GetTranOutOptData");
    }


}
