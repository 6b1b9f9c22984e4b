/*
 * Sends the approval request for a pack-box bill with the current user name and bill number, and
 * forwards the reply to the callback given in review. It subscribes in the constructor and
 * unsubscribes in onDestroy.
 */
package com.welridor.gscan.wareinside.packbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class PackBoxReview implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public PackBoxReview() {
        MessageSubject.getInstance().addObserver(this, "Stock.PvmaBLL.PackBoxOptApprove");
    }

    /**
     * 审核所用远程通信
     *
     * @param billnumber
     * @param requstCallBack
     */
    public void review(String billnumber, RequstCallBack requstCallBack) {
        // Replaced on each call, so overlapping reviews share the latest callback.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号", billnumber);
        gwMessage.setMsgName("Stock.PvmaBLL.PackBoxOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A null reply is dropped without notice, so the callback never sees null and gets no
        // signal in that case.
        if (msgBean != null)
            mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PvmaBLL.PackBoxOptApprove");
    }
}
