/*
 * Sends an add-truck-order request to the server and hands the reply to a caller's callback. The
 * constructor subscribes to replies under the same message name used for sending, so construct
 * before calling addTruckOptBill and call onDestroy to unsubscribe.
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

public class AddTruckBill implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public AddTruckBill() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.AddTruckOrderOptBill");
    }

    // 添加车单号
    public void addTruckOptBill(String code, String carrier, String source, RequstCallBack requstCallBack) {
        // Only one callback is kept, so a second call before the first reply arrives sends both
        // replies to the newest callback.
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        // User name and organization come from the shared system config; the other three fields
        // come from the arguments.
        mGwMessage.add("\u7528\u6237\u540d\u79f0", SysSetConfig.getInstance().getUserName());
        mGwMessage.add("\u88c5\u8f66\u5355\u53f7", code);
        mGwMessage.add("\u7ec4\u7ec7\u67b6\u6784", SysSetConfig.getInstance().getOrganization());
        mGwMessage.add("\u627f\u8fd0\u5546", carrier);
        mGwMessage.add("\u6765\u6e90\u8ba2\u5355\u5355\u53f7", source);
        mGwMessage.setMsgName("Out.LomaBLL.AddTruckOrderOptBill");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.AddTruckOrderOptBill");
    }
}
