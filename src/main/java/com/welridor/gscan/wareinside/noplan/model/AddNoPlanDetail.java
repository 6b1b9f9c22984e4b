/*
 * Adds one scanned line to a no-plan stock-count bill. The constructor registers for replies under
 * the detail message name. addDetail records the callback, then sends the bill number, barcode,
 * location, quantity, barcode type and serial as one GwMessage. receive forwards each reply to
 * that callback.
 */
package com.welridor.gscan.wareinside.noplan.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 *  添加盘点单明细
 */
public class AddNoPlanDetail implements BaseModel,IMessageObserver {
    private RequstCallBack mRequstCallBack;
    public AddNoPlanDetail() {
        //观察者模式添加监听
        MessageSubject.getInstance().addObserver(this , "Stock.PemaBLL.AddStockOptDetail");
    }

    /**
     * All six values are sent as the strings given; the quantity is not parsed or checked here.
     */
    public void addDetail(String bill, String goodCode,String storage,String sum,String codeStyle,String onlybaco,RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("无计划盘点单号",bill);
        gwMessage.add("条码", goodCode);
        gwMessage.add("库位",storage);
        gwMessage.add("数量",sum);
        gwMessage.add("条码类型",codeStyle);
        gwMessage.add("SN流水",onlybaco);
        gwMessage.setMsgName("Stock.PemaBLL.AddStockOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        //观察者模式移除监听
        MessageSubject.getInstance().removeObserver(this , "Stock.PemaBLL.AddStockOptDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Relies on addDetail having set the callback first.
        mRequstCallBack.result(msgBean);
    }
}
