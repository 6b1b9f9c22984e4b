/*
 * Re-triggers second separation for a sorting number. Building an instance subscribes it to
 * RefreshSecondSeparation. again stores the callback and sends the current user name with the
 * number, and receive hands each reply to that callback. Unlike the other request classes it is
 * not a BaseModel, so onDestroy here is a plain method that unsubscribes.
 */
package com.welridor.gscan.out.twosort.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;

public class RefreshSecond implements IMessageObserver {



    //总线将收到回调，通过这个对象发出去
    private RequstCallBack mRequstCallBack;


    /* 构造方法 */
    public RefreshSecond() {
        //注册消息
        addObserver();
    }

    //注册事件
    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Out.SpdeBLL.RefreshSecondSeparation");
    }

    //注销事件
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.SpdeBLL.RefreshSecondSeparation");
    }


    public void again(String bill, RequstCallBack call) {
        mRequstCallBack = call;
        GwMessage msg = new GwMessage();
        msg.add("用户名称", SysSetConfig.getInstance().getUserName());
        msg.add("分拣单号",bill);
        msg.setMsgName("Out.SpdeBLL.RefreshSecondSeparation");
        NetWork.getInstance().sendMessage(msg);

    }

    @Override
    public void receive(MsgBean bean) {
        //收到总线回调 回调出去
        if (mRequstCallBack != null) {
            // This is skipped while no call to again has stored a callback.
            mRequstCallBack.result(bean);
        }

    }

}
