/*
 * Sends one detail line for an unpack-box bill and forwards the reply to a callback. The line
 * carries the source box, barcode, barcode type and quantity. Registration for the detail message
 * name happens in the constructor and is undone in onDestroy.
 */
package com.welridor.gscan.tools.unpackbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddUnBoxInfo implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public AddUnBoxInfo() {
        MessageSubject.getInstance().addObserver(this, "Stock.BkmaBLL.UnPackBoxOptAddDetail");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.BkmaBLL.UnPackBoxOptAddDetail");
    }


    /**
     * The latest callback replaces any earlier one. The target-box field is always sent as a
     * single space, and the quantity is passed through as the given string.
     */
    public void addDetail(String bill, String socoCode, String goodCode,String sum,String codeStyle, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("拆箱单号",bill);
        gwMessage.add("来源箱码",socoCode);
        gwMessage.add("条码", goodCode);
        gwMessage.add("条码类型",codeStyle);
        gwMessage.add("目标箱", " ");
        gwMessage.add("数量",sum);

        gwMessage.setMsgName("Stock.BkmaBLL.UnPackBoxOptAddDetail");
        NetWork.getInstance().sendMessage(gwMessage);

    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }
}
