/*
 * Sends the create-arrival-bill request over the shared socket and passes the reply to a callback.
 * The constructor subscribes to In.RgmaBLL.AddBill, addinBill stores the callback and sends the
 * message, and receive forwards every reply under that name. The instance keeps receiving until
 * onDestroy unsubscribes.
 */
package com.welridor.gscan.in.arrive.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * @Description: 新建到货清点单 model
 */
public class AddArriveBill implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public AddArriveBill() {
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.AddBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.AddBill");
    }

    public void addinBill(String mAddNumber, String source, String ownerCoding, RequstCallBack requstCallBack) {
        // Only the latest callback is kept, so with overlapping calls every reply goes to the one
        // passed in last.
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("到货清点单号", mAddNumber);
        gwMessage.add("货主编码", ownerCoding);
        // The warehouse code is always sent as a single space; it is not taken from a parameter.
        gwMessage.add("仓库编码", " ");
        gwMessage.add("来源单号", source);
        //模块
        gwMessage.add("模块号", "PURCHASEDATE");
        gwMessage.setMsgName("In.RgmaBLL.AddBill");
        NetWork.getInstance().sendMessage(gwMessage);

    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that arrives before addinBill has set a callback is dropped.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
