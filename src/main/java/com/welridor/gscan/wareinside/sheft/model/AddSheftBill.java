/*
 * Sends a "Stock.SlmaBLL.AddSheftOptBill" message carrying the user name, bill number, source
 * storage and type. Every message delivered under that name is forwarded to the callback from the
 * latest request. Registration happens in the constructor and is undone only in onDestroy.
 */
package com.welridor.gscan.wareinside.sheft.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddSheftBill implements BaseModel,IMessageObserver {

    /**
     * Set by addSheftBill. receive dereferences it, so a request must come before any reply under
     * this name arrives.
     */
    private RequstCallBack mRequstCallBack;

    public AddSheftBill() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.SlmaBLL.AddSheftOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.SlmaBLL.AddSheftOptBill");
    }

    // 新建移库列表 （库位移库）
    public void addSheftBill(String bill, String sourceStorage,String type, RequstCallBack requstCallBack) {
        // Overwritten on each call, so if requests overlap, every reply goes to the newest
        // callback.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("理货单号",bill);
        gwMessage.add("来源库位",sourceStorage);
        gwMessage.add("库位类型",type);
        gwMessage.setMsgName("Stock.SlmaBLL.AddSheftOptBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        // Passes the MsgBean on unchanged whatever its status, so the callback must check for
        // success itself.
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
