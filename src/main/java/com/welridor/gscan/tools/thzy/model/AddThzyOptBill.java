/*
 * Sends a create request that carries the current user name from SysSetConfig and three caller
 * values, then passes each reply with that message name to the latest callback. The constructor
 * registers through addObserver and onDestroy calls removeObserver; both are public, so a caller
 * can register again after removal.
 */
package com.welridor.gscan.tools.thzy.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddThzyOptBill implements BaseModel, IMessageObserver {
    /**
     * Package-private and overwritten by each addThzyOpt call; replies that arrive while it is
     * null are ignored.
     */
    RequstCallBack mRequstCallBack;

    public AddThzyOptBill() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.ThmaBLL.AddThmaOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.ThmaBLL.AddThmaOptBill");
    }


    public void addThzyOpt(String biid, String ownerCoding, String fromType, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("创建人名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("商品分类单号", biid);
        gwMessage.add("货主编码", ownerCoding);
        gwMessage.add("分类类别", fromType);
        gwMessage.setMsgName("Stock.ThmaBLL.AddThmaOptBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
