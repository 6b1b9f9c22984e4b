/*
 * Sends a card-board query over the socket layer and forwards the reply to a callback. It
 * registers itself as an observer for the "Sys.SpitBLL.ScanHin" message on construction and stops
 * listening in onDestroy. getResult stores the callback and sends a message with the same name.
 * Any such message that arrives afterwards is passed to the most recent callback.
 */
package com.welridor.gscan.out.query.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 功能描述:卡板查询结果
 */

public class GetQueryResult implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    /**
     * Listening starts at construction, so the model must be destroyed later or it stays
     * registered with MessageSubject.
     */
    public GetQueryResult() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SpitBLL.ScanHin");
    }

    public void removeObserver() {   //注销消息监听
        MessageSubject.getInstance().removeObserver(this, "Sys.SpitBLL.ScanHin");
    }

    /**
     * Each call replaces the previous callback, so only the latest caller sees replies.
     */
    public void getResult(String number, String code, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage msg = new GwMessage();
        msg.add("用户名称", SysSetConfig.getInstance().getUserName());
        msg.add("卡板", number);
        msg.add("类型",code);
        msg.setMsgName("Sys.SpitBLL.ScanHin");
        NetWork.getInstance().sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }

    /**
     * Messages that arrive before any getResult call are dropped.
     */
    @Override
    public void receive(MsgBean msg) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msg);
        }
    }
}
