/*
 * Creates a no-plan stock-count bill on the server through the shared NetWork connection. The
 * constructor registers the object with MessageSubject under the creation message name.
 * addNoPlanBill stores the callback and sends one GwMessage holding the current user and the bill
 * fields. receive then passes the MsgBean it is given to that stored callback. Both onDestroy and
 * removeObserver unregister it under the same name.
 */
package com.welridor.gscan.wareinside.noplan.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 新建盘点单
 */
public class AddNoPlanBill implements BaseModel,IMessageObserver {
    /**
     * Only the callback from the latest addNoPlanBill call is kept, and a reply that arrives
     * before any request is dropped by the null check in receive.
     */
    private RequstCallBack mRequstCallBack;

    public AddNoPlanBill() {
        //观察者模式添加监听
        addObserver();
    }

    public void addObserver() {
        //观察者模式添加监听
        MessageSubject.getInstance().addObserver(this , "Stock.PemaBLL.AddNoPlanStockOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this , "Stock.PemaBLL.AddNoPlanStockOptBill");
    }
    public void addNoPlanBill(String noPlanBill, String dety , String storage, String ownerCoding, RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("无计划盘点单号", noPlanBill);
        gwMessage.add("是否调节库存类型", dety);
        gwMessage.add("库位", storage);
        gwMessage.add("货主", ownerCoding);
        gwMessage.setMsgName("Stock.PemaBLL.AddNoPlanStockOptBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        //观察者模式移除监听
        MessageSubject.getInstance().removeObserver(this , "Stock.PemaBLL.AddNoPlanStockOptBill");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }
}
