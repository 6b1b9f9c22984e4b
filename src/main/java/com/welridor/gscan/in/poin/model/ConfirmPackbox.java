/*
 * Confirms a box code against an inbound bill and reports the reply through a callback. The
 * constructor subscribes under "Stock.PvmaBLL.ConfirmPackbox", packBox sends the user name, bill
 * number and box code through NetWork, and receive forwards the reply. The class does not
 * implement BaseModel, so onDestroy is a plain method that the owner must call itself to
 * unsubscribe.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;

public class ConfirmPackbox implements IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public ConfirmPackbox() {
        addObserver();
    }

    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PvmaBLL.ConfirmPackbox");
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.PvmaBLL.ConfirmPackbox");
    }

    /**
     * 套箱
     *
     * @param billNo   入库单号
     * @param boxCode  箱码
     */
    public void packBox(String billNo, String boxCode,RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("入库单号", billNo);
        gwMessage.add("箱码", boxCode);
        gwMessage.setMsgName("Stock.PvmaBLL.ConfirmPackbox");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Replies that arrive while no callback has been stored are ignored.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }

    }
}
