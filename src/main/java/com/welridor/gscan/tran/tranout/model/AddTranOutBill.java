/*
 * Submits a new transfer-out bill as a socket message named Stock.PbmaBLL.AddTranOutOptBill. It
 * also observes that same name and hands each reply to the callback from the latest request. The
 * observer is registered in the constructor and removed in onDestroy, so every instance must be
 * destroyed to stop receiving replies.
 */
package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 添加调拨出库单
 * 请求参数：用户名称、调拨出库单号、来源单号、操作人、来源类型、出库仓库、库位、货主
 */
public class AddTranOutBill implements BaseModel, IMessageObserver {
    /**
     * Only the latest request's callback is kept; if requests overlap, every reply goes to the
     * newest callback.
     */
    private RequstCallBack mRequstCallBack;

    public AddTranOutBill() {
        addObserver();
    }


    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.AddTranOutOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PbmaBLL.AddTranOutOptBill");
    }

    /**
     * Parameters map to fields as follows: out_tranBillNum to the transfer-out bill number,
     * in_tranBillNum to the source bill number, and sourceStorage to the storage location.
     */
    public void AddTranOutOptBill(String out_tranBillNum, String in_tranBillNum, String operator,
                                  String sourceTYpe, String outStorage, String sourceStorage, String
                                          owner, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The user name is read from SysSetConfig when the message is sent, not when the object is
        // built.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("调拨出库单号", out_tranBillNum);
        gwMessage.add("来源单号", in_tranBillNum);
        gwMessage.add("操作人", operator);
        gwMessage.add("来源类型", sourceTYpe);
        gwMessage.add("出库仓库", outStorage);
        gwMessage.add("库位", sourceStorage);
        gwMessage.add("货主", owner);
        // The message name must equal the observed name, or the reply never reaches receive.
        gwMessage.setMsgName("Stock.PbmaBLL.AddTranOutOptBill");
        NetWork.getInstance().sendMessage(gwMessage);


    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that arrives before any request has been sent is dropped.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }

}
