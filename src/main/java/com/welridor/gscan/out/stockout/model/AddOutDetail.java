/*
 * Sends one scanned line of a stock-out bill (barcode, location, quantity, code type and serial
 * number) and hands the reply to a callback. Registration happens in the constructor and removal
 * in onDestroy, so each instance listens from creation until it is destroyed. addDetail replaces
 * the stored callback on every call.
 */
package com.welridor.gscan.out.stockout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddOutDetail implements BaseModel,IMessageObserver{

    private RequstCallBack mRequstCallBack;

    public AddOutDetail() {
        MessageSubject.getInstance().addObserver(this,"Out.OlmaBLL.AddStockOutOptDetail");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Out.OlmaBLL.AddStockOutOptDetail");
    }

    public void addDetail(String outBillNo,String goodCode,String goodNumber,String krNumber,String codeStyle,String snCode,RequstCallBack rc){
        this.mRequstCallBack=rc;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("出库单号",outBillNo);
        gwMessage.add("条码",goodCode);
        // The field order differs from the parameter order: krNumber is sent as the location and
        // goodNumber as the quantity.
        gwMessage.add("库位",krNumber);
        gwMessage.add("数量",goodNumber);
        gwMessage.add("码制",codeStyle);
        gwMessage.add("SN码",snCode);
        gwMessage.setMsgName("Out.OlmaBLL.AddStockOutOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }
}
