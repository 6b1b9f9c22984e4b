/*
 * Fetches the list of truck order numbers and delivers them to the caller as OutBill objects.
 * loadData starts a fresh list, subscribes and sends the request in one step. receive fills the
 * list and then invokes the callback with it on every reply, and onDestroy removes the
 * subscription.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.OutBill;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TruckBillList implements BaseModel, IMessageObserver {

    /**
     * Package-private and replaced on each loadData call.
     */
    RequstCallBack mRequstCallBack;
    private List<OutBill> truckBillList;

    public void loadData(RequstCallBack requstCallBack) {
        // Recreated on each load, so numbers from an earlier load do not carry over; within one
        // load, each further reply appends to the same list.
        truckBillList = new ArrayList<>();
        this.mRequstCallBack = requstCallBack;
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.GetTruckOrderOptData");
        //请求装车列表数据
        GwMessage mGwMessage = new GwMessage();
        mGwMessage.setMsgName("Out.LomaBLL.GetTruckOrderOptData");
        NetWork.getInstance().sendMessage(mGwMessage);

    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            // Each "&&&"-separated item becomes one OutBill; "T1&&&T2" yields two. Replies without
            // normal status pass on no bills, so the list empties.
            String[] data = msgBean.convertExt("&&&");
            for (int i = 0; i < data.length; i++) {
                OutBill outBill = new OutBill();
                outBill.setOutBillNum(data[i]);
                truckBillList.add(outBill);
            }
        }
        mRequstCallBack.result(truckBillList);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.GetTruckOrderOptData");
    }
}
