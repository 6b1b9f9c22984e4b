/*
 * Posts one scanned line to a transfer-out bill and hands the server reply back. The constructor
 * registers this object as observer for the AddTranOutOptDetail message name. getTranoutInfo keeps
 * the callback and sends the bill number, barcode, location, quantity, barcode type and serial
 * number. receive forwards any non-null reply to that callback, and onDestroy removes the
 * registration.
 */
package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class TranoutInfo implements BaseModel, IMessageObserver {


    private RequstCallBack mRequstCallBack;

    public TranoutInfo() {
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.AddTranOutOptDetail");
    }

    public void getTranoutInfo(String bill, String goodCode, String storage, String sum, String codeStyle,
                                            String sn, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("调拨出库单号", bill);
        gwMessage.add("条码", goodCode);
        gwMessage.add("库位", storage);
        gwMessage.add("数量", sum);
        gwMessage.add("条码类型", codeStyle);
        gwMessage.add("SN流水", sn);
        gwMessage.setMsgName("Stock.PbmaBLL.AddTranOutOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Unlike the source list model, the reply's message name and status are not checked here;
        // the caller gets the raw reply and must read its status itself.
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,
                "Stock.PbmaBLL.AddTranOutOptDetail");
    }
}
