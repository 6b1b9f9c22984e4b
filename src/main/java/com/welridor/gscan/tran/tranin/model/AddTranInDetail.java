/*
 * Sends one scanned transfer-in line (bill, barcode, location, quantity, barcode type, batch and
 * serial) as an AddTranInOptDetail message and hands each reply to the caller's callback. The
 * constructor subscribes to that message name and onDestroy unsubscribes, so a single instance can
 * serve many add calls between the two.
 */
package com.welridor.gscan.tran.tranin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddTranInDetail implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    public AddTranInDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.PamaBLL.AddTranInOptDetail");
    }

    public void add(String bill, String barcode, String newLocation, String sum, String barcodeType, String productionBatch, String sn, RequstCallBack requstCallBack) {
        // Only the latest callback is kept, so a reply that arrives after a second add goes to the
        // second caller.
        mRequstCallBack = requstCallBack;

        GwMessage gwMessage = new GwMessage();
        gwMessage.add("调拨入库单号", bill);
        gwMessage.add("条码", barcode);
        gwMessage.add("库位", newLocation);
        gwMessage.add("数量", sum);
        gwMessage.add("条码类型", barcodeType);
        gwMessage.add("批次", productionBatch);
        gwMessage.add("SN流水", sn);
        gwMessage.setMsgName("Stock.PamaBLL.AddTranInOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PamaBLL.AddTranInOptDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Replies that arrive before any add call has set a callback are dropped.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
