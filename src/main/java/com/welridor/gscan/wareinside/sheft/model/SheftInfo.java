/*
 * Adds one line to a bill. add sends "Stock.SlmaBLL.AddSheftOptDetail" with the bill, barcode,
 * storage, quantity, barcode type and serial, and any non-null reply goes unchanged to the
 * callback from the latest call. Unlike AddSheftBill and ReviewSheft, it sends no user name.
 */
package com.welridor.gscan.wareinside.sheft.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class SheftInfo implements BaseModel,IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public SheftInfo() {
        MessageSubject.getInstance().addObserver(this, "Stock.SlmaBLL.AddSheftOptDetail");
    }




    public void add(String bill, String goodCode, String storage, String sum,String codeStyle,String sn, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("理货单号",bill);
        gwMessage.add("条码",goodCode);
        gwMessage.add("库位",storage);
        // The quantity is sent exactly as given, and nothing here checks that it is numeric.
        gwMessage.add("数量",sum);
        gwMessage.add("条码类型",codeStyle);
        gwMessage.add("SN流水",sn);
        gwMessage.setMsgName("Stock.SlmaBLL.AddSheftOptDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.SlmaBLL.AddSheftOptDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Non-null replies are forwarded whatever their status, so success must be judged by the
        // callback.
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }

}
