/*
 * Adds one scanned code to an outbound review bill and returns the server's reply. The constructor
 * subscribes to Out.RemaBLL.AddReCheckDetail. addDetail packs the bill, code, quantity, code type
 * and SN values into a message under that name. receive hands each reply to the callback from the
 * latest addDetail call.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 扫描条码出库
 *
 *
 */

public class AddOqcDetail implements BaseModel, IMessageObserver {


    public AddOqcDetail() {
        MessageSubject.getInstance().addObserver(this, "Out.RemaBLL.AddReCheckDetail");
    }

    private RequstCallBack mRequstCallBack;

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.RemaBLL.AddReCheckDetail");
    }

    public void addDetail(String detailBill,String goodCode,String sum, String scanSN,
                          String snWaters, String codeStyle, RequstCallBack requstCallBack
    ) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.add("出库复核单号", detailBill);
        message.add("条码", goodCode);
        message.add("数量", sum);
        message.add("码制", codeStyle);
        message.add("SN流水号", snWaters);
        // The SN tail and LN fields are always sent as a single space instead of being taken from
        // the arguments.
        message.add("SN尾", " ");
        message.add("SN码", scanSN);
        message.add("LN", " ");
        message.setMsgName("Out.RemaBLL.AddReCheckDetail");

        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

}
