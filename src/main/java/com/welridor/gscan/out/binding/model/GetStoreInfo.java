/*
 * Sends a "Sys.SpitBLL.ScanHin" request for a card code and hands the raw reply to a callback. The
 * constructor registers the observer at once, so every instance listens until onDestroy removes
 * it. getDefaultWhidByOrid stores the callback before sending, and receive forwards each reply to
 * the latest stored callback.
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
 * Describe:出库捡货时获得箱条码
 */

public class GetStoreInfo implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public GetStoreInfo() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SpitBLL.ScanHin");

    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SpitBLL.ScanHin");
    }


    public void getDefaultWhidByOrid(String cardCode, RequstCallBack callBack) {
        // Stored before sending so receive has a target when the reply arrives; a later call
        // replaces it.
        mRequstCallBack = callBack;
        GwMessage gwmg = new GwMessage();
        gwmg.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwmg.add("卡板", cardCode);
        gwmg.add("类型lefl", "2");
        gwmg.setMsgName("Sys.SpitBLL.ScanHin");
        NetWork.getInstance().sendMessage(gwmg);
    }


    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

}
