/*
 * Sends a request to add an unpack-box bill over the shared network connection and hands the reply
 * to the caller's callback. The constructor registers the object as an observer for the add-bill
 * message name so replies reach receive. removeObserver must be called to stop receiving them.
 */
package com.welridor.gscan.tools.unpackbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;

public class AddUnBoxBill implements IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public AddUnBoxBill() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.BkmaBLL.UnPackBoxOptAddBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.BkmaBLL.UnPackBoxOptAddBill");
    }

    /**
     * Only one callback is kept, so a second call replaces the first and a later reply goes to the
     * newest callback. Three fields are sent as a single space, and the type field is fixed to
     * "02".
     */
    public void addinBill(String bill, String storageCoding, String packBox, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号", bill);
        gwMessage.add("单据类型", " ");
        gwMessage.add("来源类型", " ");
        gwMessage.add("来源单号", " ");
        gwMessage.add("仓库", storageCoding);
        gwMessage.add("箱码", packBox);
        gwMessage.add("类型", "02");

        gwMessage.setMsgName("Stock.BkmaBLL.UnPackBoxOptAddBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null)
            mRequstCallBack.result(msgBean);
    }
}
