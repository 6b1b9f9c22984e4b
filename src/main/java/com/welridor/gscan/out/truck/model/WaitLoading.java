/*
 * Requests the orders still waiting to be loaded for a carrier and a truck order number and passes
 * the reply to the caller's callback. Like FinishLoaded, it subscribes in the constructor and
 * offers addObserver and removeObserver to drop and restore that subscription, and onDestroy
 * removes the same subscription.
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

public class WaitLoading implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public WaitLoading() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.GetWaitOrder");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.GetWaitOrder");
    }

    /**
     * The verification argument is sent under the same key AddTruckBill uses for its carrier,
     * together with the configured organization and the truck order number.
     */
    public void getWaitLoadNum(String verification, String code, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage mGwMessage = new GwMessage();
        mGwMessage.add("\u627f\u8fd0\u5546", verification);
        mGwMessage.add("\u7ec4\u7ec7\u67b6\u6784", SysSetConfig.getInstance().getOrganization());
        mGwMessage.add("\u88c5\u8f66\u5355\u53f7", code);
        mGwMessage.setMsgName("Out.LomaBLL.GetWaitOrder");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.GetWaitOrder");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Replies that arrive before any call are dropped; the rest go unchanged, null included,
        // to the latest callback.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
