/*
 * Sends a "Sys.SpitBLL.BindKbobed" request linking a card code to an order code, with the user
 * name and organization from SysSetConfig, and passes the raw reply to a callback. Registration
 * happens in the constructor and lasts until onDestroy. AddInfoInwh sets the callback before
 * sending, and receive forwards every reply.
 */
package com.welridor.gscan.out.binding.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * Describe:订单与箱子绑定关系对外服务
 */

public class StoreBinding implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public StoreBinding() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SpitBLL.BindKbobed");

    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SpitBLL.BindKbobed");
    }


    public void AddInfoInwh(String cardCode, String oucoo, RequstCallBack callBack) {
        mRequstCallBack = callBack;
        GwMessage msg = new GwMessage();
        msg.add("用户名称", SysSetConfig.getInstance().getUserName());
        msg.add("卡板", cardCode);
        msg.add("ouid订单号", oucoo);
        msg.add("组织架构", SysSetConfig.getInstance().getOrganization());
        msg.setMsgName("Sys.SpitBLL.BindKbobed");
        NetWork.getInstance().sendMessage(msg);

    }


    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Errors are not checked here; the callback gets the message as it is and must inspect it.
        mRequstCallBack.result(msgBean);
    }

}
