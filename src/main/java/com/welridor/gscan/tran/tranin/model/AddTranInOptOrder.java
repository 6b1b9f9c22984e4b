/*
 * Creates a transfer-in execution bill by sending an AddTranInOptBill message with the logged-in
 * user name, bill number, source number, operator and source type, then forwards the replies to
 * the caller's callback. Registration for that message name starts in the constructor and ends in
 * onDestroy, which delegates to removeObserver.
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

public class AddTranInOptOrder implements BaseModel, IMessageObserver {

    RequstCallBack mRequstCallBack;
    public AddTranInOptOrder() {
        //注册监听
        addObserver();
    }

    /**
     * Public so the owner can manage registration directly; the constructor already calls it once.
     */
    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.PamaBLL.AddTranInOptBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PamaBLL.AddTranInOptBill");
    }

    public void addTranInOpt(String biid, String source, String operator, String fromType, RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The user name comes from the global SysSetConfig and not from the caller, so it is set
        // independently of the operator argument.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("调拨入库单号", biid);
        gwMessage.add("来源单号", source);
        gwMessage.add("操作人", operator);
        gwMessage.add("来源类型", fromType);
        gwMessage.setMsgName("Stock.PamaBLL.AddTranInOptBill");
        NetWork.getInstance().sendMessage(gwMessage);

    }



    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

}
