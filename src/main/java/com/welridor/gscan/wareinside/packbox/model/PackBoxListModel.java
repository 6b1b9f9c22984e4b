/*
 * Requests the pack-box bill list, which needs no parameters, and passes the reply to the stored
 * callback. Unlike the other models here, receive checks which request a reply belongs to before
 * forwarding it.
 */
package com.welridor.gscan.wareinside.packbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 装箱单列表远程通信接口
 */
public class PackBoxListModel implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public PackBoxListModel() {
        MessageSubject.getInstance().addObserver(this, "Stock.PvmaBLL.GetPackBoxOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.PvmaBLL.GetPackBoxOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean bean) {
        // Looks up the outgoing GwMessage that NetWork keeps under the reply's message id and
        // reads its name; replies to other requests are ignored.
        String msgname=((GwMessage)NetWork.getInstance().getObsMap().get(bean.getMsgid())).getMsgName();
        if (msgname.equals("Stock.PvmaBLL.GetPackBoxOptData")){
            mRequstCallBack.result(bean);
        }

    }



    @Override //取消观察者
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PvmaBLL.GetPackBoxOptData");
    }
}
