/*
 * Sends the create-pack-box-bill request over the shared NetWork connection and hands the reply to
 * a caller-supplied callback. The constructor subscribes to the message name on MessageSubject so
 * that replies reach receive. removeObserver must be called when the instance is done. The same
 * name string is used to subscribe, unsubscribe and send.
 */
package com.welridor.gscan.wareinside.packbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;

/**
 * 增加装箱单 远程通信
 */
public class AddPackBoxBill implements IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public AddPackBoxBill() {
        addObserver();
    }

    /**
     * 通信消息注册
     */
    public void addObserver() {
        MessageSubject
                .getInstance()
                .addObserver(this, "Stock.PvmaBLL.AddPackBoxOptBill");
    }

    /**
     * 通信消息取消
     */
    public void removeObserver() {
        MessageSubject
                .getInstance()
                .removeObserver(this, "Stock.PvmaBLL.AddPackBoxOptBill");
    }

    /**
     * 新增所用 远程通信
     */
    public void addinBill(String billnumber, String type, String kucang, String kuwei, String number, String name, String baoka, RequstCallBack requstCallBack) {
        // Stored on each call, so a reply goes to whichever callback the latest addinBill passed
        // in; a request must come before any reply.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("单号", billnumber);
        gwMessage.add("业务类型", type);
        gwMessage.add("仓库编码", kucang);
        gwMessage.add("库位", kuwei);
        gwMessage.add("箱码", number);
        // Keys with no matching argument are sent as a single space, and the name argument goes
        // under the 货主编码 key.
        gwMessage.add("来源类型", " ");
        gwMessage.add("货主编码", name);
        gwMessage.add("未知", " ");
        gwMessage.add("包材", baoka);
        gwMessage.setMsgName("Stock.PvmaBLL.AddPackBoxOptBill");
        NetWork.getInstance().sendMessage(gwMessage);

    }

    /**
     * 远程通信返回
     *
     * @param bean
     */
    @Override
    public void receive(MsgBean bean) {


        mRequstCallBack.result(bean);

    }
}
