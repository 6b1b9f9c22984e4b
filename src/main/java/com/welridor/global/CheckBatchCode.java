/*
 * Asks the server for a product's batch code by goods code and owner under
 * "Sys.SyscBLL.GetBatchCode". The raw reply is passed to the callback from the latest
 * checkBatchCode call. The constructor is public and subscribes each instance it creates, not only
 * the singleton.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class CheckBatchCode implements IMessageObserver {
    private static CheckBatchCode instance;
    private RequstCallBack mCheckCodeCallBack;

    public static synchronized CheckBatchCode getInstance() {
        if (instance == null) {
            instance = new CheckBatchCode();
        }
        return instance;
    }

    public CheckBatchCode() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this,"Sys.SyscBLL.GetBatchCode");
    }
    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"Sys.SyscBLL.GetBatchCode");
    }
    /**
     * 获取商品批次编码
     */
    public void checkBatchCode(String goodCode,String ownerCode,RequstCallBack checkCodeCallBack) {
        // A later call overwrites this callback, so overlapping requests all report to the newest
        // caller.
        this.mCheckCodeCallBack = checkCodeCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("商品编码",goodCode);
        gwMessage.add("货主",ownerCode);
        gwMessage.setMsgName("Sys.SyscBLL.GetBatchCode");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // checkBatchCode must have run first, because otherwise the callback is null and this call
        // throws NullPointerException.
        mCheckCodeCallBack.result(msgBean);
    }
}
