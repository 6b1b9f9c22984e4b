/*
 * Creates an inbound bill on the server and returns the reply through a callback. Construction
 * subscribes the object under "In.PsmaBLL.AddPoinBill". addinBill builds a GwMessage from the
 * caller's fields plus the user name from SysSetConfig and sends it via NetWork, and receive
 * forwards replies to the stored callback. addObserver and removeObserver are public, so a caller
 * can subscribe again after onDestroy, which calls removeObserver.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddinBill implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public AddinBill() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "In.PsmaBLL.AddPoinBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "In.PsmaBLL.AddPoinBill");
    }

    public void addinBill(String billNo, String sourceBillNo, String busyType, String storeCode, String operator
            , String group, String ownerCoding, String intoType,RequstCallBack requstCallBack) {
        // The latest call's callback overwrites any earlier one, so replies still pending for an
        // older request go to this one.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The user name is read from the global config at send time rather than passed in by the
        // caller.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("入库单号", billNo);
        gwMessage.add("来源单号", sourceBillNo);
        gwMessage.add("业务类型", busyType);
        gwMessage.add("仓库编码", storeCode);
        gwMessage.add("操作人", operator);
        gwMessage.add("组织架构", group);
        gwMessage.add("货主编码", ownerCoding);
        gwMessage.add("入库类型", intoType);
        gwMessage.setMsgName("In.PsmaBLL.AddPoinBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
