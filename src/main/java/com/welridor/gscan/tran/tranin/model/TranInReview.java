/*
 * Approves a transfer-in bill by sending TranInOptApprove with the configured user name and the
 * bill number, and passes each reply on to the callback. Registration lasts from construction
 * until onDestroy.
 */
package com.welridor.gscan.tran.tranin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

//调拨入库复核处理类
public class TranInReview implements BaseModel ,IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public TranInReview() {
        MessageSubject.getInstance().addObserver(this, "Stock.PamaBLL.TranInOptApprove");
    }

    public void review(String bill,RequstCallBack requstCallBack){
        // Overwritten on each review call, so the last caller receives every later reply.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("调拨入库单号", bill);
        gwMessage.setMsgName("Stock.PamaBLL.TranInOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PamaBLL.TranInOptApprove");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Any non-null reply is forwarded without checking its status or request name, so the
        // callback must inspect the MsgBean itself.
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
