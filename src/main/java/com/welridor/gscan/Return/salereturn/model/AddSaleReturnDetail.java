/*
 * Adds one scanned goods line to a sale return bill and hands the server reply to a callback. The
 * constructor subscribes under the detail message name and onDestroy unsubscribes. Between those
 * two calls, addDetail builds and sends the request, and receive forwards the reply.
 */
package com.welridor.gscan.Return.salereturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddSaleReturnDetail implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    /**
     * Registering here means replies are delivered for as long as the object lives, until
     * onDestroy is called.
     */
    public AddSaleReturnDetail() {
        MessageSubject.getInstance().addObserver(this, "Return.RsmaBLL.AddSaleReturnOptDetail");
    }



    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.RsmaBLL.AddSaleReturnOptDetail");
    }

    /**
     * The stored callback is overwritten on each call. The request is keyed by the bill number,
     * and each field goes under its own named key, with sum sent as the quantity.
     */
    public void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String scanSN,String boxCode,String snWaters,String scanLN,String productionBatch, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.add("销退入库单号", bill);
        message.add("商品编码", goodCode);
        message.add("库位", storage);
        message.add("数量", sum);
        message.add("码制", codeStyle);
        message.add("SN(流水)", snWaters);
        message.add("生产批次", productionBatch);
        message.add("唯品箱码", boxCode);
        message.setMsgName("Return.RsmaBLL.AddSaleReturnOptDetail");
        NetWork.getInstance().sendMessage(message);
    }

    /**
     * The raw reply goes to the callback without a status check. Before any addDetail call, it is
     * dropped.
     */
    @Override
    public void receive(MsgBean msg) {
        if (mRequstCallBack != null)
            mRequstCallBack.result(msg);
    }
}
