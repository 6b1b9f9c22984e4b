/*
 * Adds one scanned barcode line to a transfer-out bill through the socket message
 * Stock.PbmaBLL.AddTranOutOptDetail. The same instance observes that name and forwards each reply
 * to the callback from the latest add call, until onDestroy unregisters it.
 */
package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 添加调拨出货条码
 */
public class AddTranOutDetail implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public AddTranOutDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.AddTranOutOptDetail");
    }

    public void add(String tran_out_bill, String code, String storage, String qty, String
            codeStyle, String sn, RequstCallBack requstCallBack) {
        // Overwritten on each call, so replies to overlapping adds all reach the newest callback.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("调拨出库单号", tran_out_bill);
        gwMessage.add("条码", code);
        gwMessage.add("库位", storage);
        // The quantity and SN are sent as strings exactly as given; no parsing or range check
        // happens here.
        gwMessage.add("数量", qty);
        gwMessage.add("条码类型", codeStyle);
        gwMessage.add("SN流水", sn);
        gwMessage.setMsgName("Stock.PbmaBLL.AddTranOutOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);

    }

    @Override
    public void onDestroy() {

        MessageSubject.getInstance().removeObserver(this, "Stock.PbmaBLL.AddTranOutOptDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Precondition: add has already stored a callback before any reply with this name arrives.
        mRequstCallBack.result(msgBean);

    }


}
