/*
 * Sends a request to add a sale return bill and passes the server's reply back through a callback.
 * The constructor subscribes to the shared message subject under the request's message name.
 * addinBill stores the callback and sends the message, and receive forwards each reply that comes
 * back under that name. removeObserver ends the subscription and is the caller's job.
 */
package com.welridor.gscan.Return.salereturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;

public class AddSaleReturnBill implements IMessageObserver {
    private RequstCallBack mRequstCallBack;
    public AddSaleReturnBill(){
        addObserver();
    }

    /**
     * The constructor calls this, so replies can reach receive before the first request is sent.
     */
    public void addObserver(){
        MessageSubject.getInstance().addObserver(this, "Return.RsmaBLL.AddSaleReturnOptBill");
    }

    /**
     * Until this is called, the singleton subject keeps a reference to this object and keeps
     * delivering replies to it.
     */
    public void removeObserver(){
        MessageSubject.getInstance().removeObserver(this, "Return.RsmaBLL.AddSaleReturnOptBill");
    }

    /**
     * Each call replaces the stored callback, so only the latest caller gets later replies. The
     * bill argument goes under the inbound bill number key and source under the source type key,
     * and the current user name is added from the system config.
     */
    public void addinBill( String bill,String source, String sourceBill,String busyType,String storageCoding,String operator,String group,String ownerCoding,String kddh,RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.add("用户名称", SysSetConfig.getInstance().getUserName());
        message.add("入库单号", bill);
        message.add("来源类型", source);
        message.add("来源单号", sourceBill);
        message.add("仓库编码", storageCoding);
        message.add("业务类型", busyType);
        message.add("操作人", operator);
        message.add("组织架构", group);
        message.add("货主编码", ownerCoding);
        message.add("快递单号", kddh);
        message.setMsgName("Return.RsmaBLL.AddSaleReturnOptBill");
        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void receive(MsgBean msg) {
        // No callback exists before the first addinBill call, so a reply arriving then is dropped.
        // Otherwise every reply is forwarded unchanged, whether or not its status is normal.
        if (mRequstCallBack != null)
            mRequstCallBack.result(msg);
    }
}
