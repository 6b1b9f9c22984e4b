/*
 * Sends an approval request for a cancel-putaway bill together with the current user name, and
 * passes the reply to a callback. It listens for the reply name from construction until onDestroy.
 */
package com.welridor.gscan.wareinside.cancelorder.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class ReviewCancelUpBill implements BaseModel, IMessageObserver {


    /**
     * Set by reviewCancelUpBill; because receive checks for null, replies that arrive before any
     * request are ignored.
     */
    private RequstCallBack mRequstCallBack;

    public ReviewCancelUpBill() {
        MessageSubject.getInstance().addObserver(this, "In.CbmaBLL.BillApproveCancelBackHT");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.CbmaBLL.BillApproveCancelBackHT");
    }

    /**
     * 审核取消上架单
     */
    public void reviewCancelUpBill(String theBill, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The user name is read from system settings at send time.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("取消上架单号", theBill);
        gwMessage.setMsgName("In.CbmaBLL.BillApproveCancelBackHT");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(final MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }


}
