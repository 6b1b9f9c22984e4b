/*
 * Adds an express number as a detail line of a truck order and returns the reply through the
 * caller's callback. It subscribes in the constructor, sends four fields in addTruckDetail and
 * forwards each non-null reply in receive until onDestroy unsubscribes.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class TruckOrderInfo implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public TruckOrderInfo() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.AddTruckOrderOptDetail");
    }

    // 添加车单详细订单
    public void addTruckDetail(String optbill, String billnum, RequstCallBack requstCallBack) {

        // receive calls this field without a null check, so addTruckDetail must run before any
        // reply arrives.
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        // User name and organization come from the shared config; the truck order number and the
        // express number come from the arguments.
        mGwMessage.add("\u7528\u6237\u540d\u79f0", SysSetConfig.getInstance().getUserName());
        mGwMessage.add("\u88c5\u8f66\u5355\u53f7", optbill);
        mGwMessage.add("\u5feb\u9012\u5355\u53f7", billnum);
        mGwMessage.add("\u7ec4\u7ec7\u67b6\u6784", SysSetConfig.getInstance().getOrganization());
        mGwMessage.setMsgName("Out.LomaBLL.AddTruckOrderOptDetail");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.AddTruckOrderOptDetail");
    }
}
