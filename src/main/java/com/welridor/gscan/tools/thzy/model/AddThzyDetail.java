/*
 * Sends one add-detail request over the shared NetWork and passes each reply with the same message
 * name to the last callback given. The constructor registers this instance with MessageSubject,
 * and onDestroy must run to remove it, or the shared subject keeps delivering replies here.
 */
package com.welridor.gscan.tools.thzy.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddThzyDetail implements BaseModel, IMessageObserver {
    /**
     * Replaced on each addThzyDetail call, so only the latest caller hears replies; it is null
     * until the first call, and replies that arrive before then are dropped.
     */
    private RequstCallBack mRequstCallBack;

    public AddThzyDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.ThmaBLL.AddThmaOptDetail");
    }

    public void addThzyDetail(String mNumber, String goodCode, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("单号", mNumber);
        gwMessage.add("条码", goodCode);
        gwMessage.add("码制", " ");
        gwMessage.add("流水", " ");
        gwMessage.setMsgName("Stock.ThmaBLL.AddThmaOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.ThmaBLL.AddThmaOptDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

}
