/*
 * Looks up sales orders from the two scanned values kdd and jhc. The constructor subscribes to
 * Out.RemaBLL.DensoGetOWCO. loadData sends both values under that name, and receive passes each
 * reply to the callback from the latest call.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

//获取销售订单
public class GetOqcSOCO implements BaseModel, IMessageObserver {


    public GetOqcSOCO() {
        MessageSubject.getInstance().addObserver(this, "Out.RemaBLL.DensoGetOWCO");
    }

    RequstCallBack mRequstCallBack;


    public void loadData(String kdd, String jhc, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.add("快递单", kdd);
        message.add("拣货车", jhc);
        message.setMsgName("Out.RemaBLL.DensoGetOWCO");

        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that arrives before any loadData call finds no callback and is dropped.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);

        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.RemaBLL.DensoGetOWCO");
    }


}
