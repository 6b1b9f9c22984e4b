/*
 * Requests a second sorting number over the shared socket layer. Each instance registers itself
 * with MessageSubject for GetSecondSeparationNo when it is built. addTwoSecondNo stores the
 * callback and then sends the user name, the order and the mode. receive forwards each reply to
 * the stored callback until onDestroy or removeObserver unregisters the instance.
 */
package com.welridor.gscan.out.twosort.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 获取二次序号
 */

public class AddSecondNo implements BaseModel,IMessageObserver {

    //总线将收到回调，通过这个对象发出去
    private RequstCallBack mRequstCallBack;


    /* 构造方法 */
    public AddSecondNo() {
        addObserver();
    }

    //注册事件
    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Out.SpdeBLL.GetSecondSeparationNo");
    }

    //注销事件
    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Out.SpdeBLL.GetSecondSeparationNo");
    }


    /**
     * 发个总线需要的消息
     * @param bill
     * @param mode
     * @param call
     */
    public void addTwoSecondNo(String bill, String mode,RequstCallBack call) {

        // The callback is set before sending, so a reply that arrives after the send finds it; a
        // later call replaces it.
        mRequstCallBack = call;
        GwMessage msg = new GwMessage();
        msg.add("用户名称",SysSetConfig.getInstance().getUserName());
        msg.add("出库订单",bill);
        msg.add("分拣模式",mode);
        msg.setMsgName("Out.SpdeBLL.GetSecondSeparationNo");
        NetWork.getInstance().sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.SpdeBLL.GetSecondSeparationNo");
    }


    @Override
    public void receive(MsgBean bean) {
        //收到总线回调 回调出去
        if (mRequstCallBack != null) {
            // The callback is null until addTwoSecondNo runs, so replies that arrive before that
            // are dropped.
            mRequstCallBack.result(bean);
        }
    }
}
