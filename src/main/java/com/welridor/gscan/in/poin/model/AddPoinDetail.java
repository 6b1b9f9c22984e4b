/*
 * Sends a request that adds one detail line to an inbound bill and passes the reply back to the
 * caller. The constructor subscribes this object to "In.PsmaBLL.AddPoinDetail" on the shared
 * MessageSubject. addDetail stores the callback and sends the message through NetWork, and receive
 * hands each reply to that callback. onDestroy removes the subscription.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddPoinDetail implements BaseModel,IMessageObserver{

    private RequstCallBack mRequstCallBack;

    public AddPoinDetail() {
        MessageSubject.getInstance().addObserver(this,"In.PsmaBLL.AddPoinDetail");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"In.PsmaBLL.AddPoinDetail");
    }

    public void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String scanSN,
                          String boxCode, String snWaters,String scanLN, String productionBatch,RequstCallBack requstCallBack) {
        // Only one callback is kept, so a second addDetail before the first reply arrives replaces
        // it, and both replies reach the newer callback.
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("入库单号",bill);
        gwMessage.add("商品编码",goodCode);
        gwMessage.add("数量",sum);
        gwMessage.add("库位",storage);
        gwMessage.add("码制",codeStyle);
        gwMessage.add("SN码",scanSN);
        gwMessage.add("箱码",boxCode);
        gwMessage.add("SN(流水)",snWaters);
        gwMessage.add("LN码",scanLN);
        gwMessage.add("生产批次",productionBatch);
        gwMessage.setMsgName("In.PsmaBLL.AddPoinDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msg) {
        // A reply that arrives before any addDetail call is dropped because no callback has been
        // stored yet.
        if (mRequstCallBack!=null){
            mRequstCallBack.result(msg);
        }
    }
}
