/*
 * Loads the other-outbound bill numbers from "Out.OomaBLL.GetOtherOutOptData" and passes them to
 * the callback as OutBill objects. The subscription happens in loadData rather than in the
 * constructor, and loadData also starts a fresh list. receive appends each number and calls back
 * whether or not the reply was normal. onDestroy unsubscribes.
 */
package com.welridor.gscan.out.otherout.model;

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

/**
 * 模型：获取出库的单号数据
 */
public class OutBillList implements BaseModel,IMessageObserver  {
    private List<OutBill> outBillList;
    RequstCallBack mRequstCallBack;

    public OutBillList(){
    }
    public void loadData(RequstCallBack requstCallBack){
        // A new list per call keeps a later loadData from mixing in bills from an earlier one; the
        // callback receives this same list object.
        outBillList=new ArrayList<>();
        this.mRequstCallBack=requstCallBack;
        MessageSubject.getInstance().addObserver(this, "Out.OomaBLL.GetOtherOutOptData");

        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Out.OomaBLL.GetOtherOutOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            String[] dataArray = msgBean.convertExt("&&&");
            // Each "&&&"-separated piece becomes one OutBill that holds only the bill number.
            for(int i=0;i<dataArray.length;i++){
                OutBill outBill=new OutBill();
                outBill.setOutBillNum(dataArray[i]);
                outBillList.add(outBill);
            }
        }
        // A failed reply (an empty list among them) passes on no bills, so the list empties.
        mRequstCallBack.result(outBillList);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.OomaBLL.GetOtherOutOptData");
    }
}
