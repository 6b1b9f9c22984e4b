/*
 * Fetches a list of bill numbers. loadData resets the result list, registers for
 * "Stock.SlmaBLL.GetSheftOptData" and sends the request. On a normal reply, receive splits the
 * extension on "&&&", wraps each part in an OutBill that holds only its number, and hands the
 * whole list to the callback. Non-normal replies are ignored, so the callback is never told about
 * a failure.
 */
package com.welridor.gscan.wareinside.sheft.model;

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

public class SheftBillList implements BaseModel,IMessageObserver {

    RequstCallBack mRequstCallBack;
    private List<OutBill> sheftBillList;



    public void loadData(RequstCallBack requstCallBack) {
        // 实例化返回集合
        sheftBillList = new ArrayList<>();
        // 获取回调函数实例
        mRequstCallBack = requstCallBack;

        // Registration happens here rather than in a constructor. onDestroy removes it.
        MessageSubject.getInstance().addObserver(this, "Stock.SlmaBLL.GetSheftOptData");
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.SlmaBLL.GetSheftOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.SlmaBLL.GetSheftOptData");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            String[] strings = msgBean.convertExt("&&&");
            for (int i = 0; i < strings.length; i++) {
                OutBill outBill = new OutBill();
                outBill.setOutBillNum(strings[i]);
                // Appends to the list created by loadData. A second normal reply without a new
                // loadData would add to the same list and pass it on again.
                sheftBillList.add(outBill);
            }

            mRequstCallBack.result(sheftBillList);
        }
    }
}
