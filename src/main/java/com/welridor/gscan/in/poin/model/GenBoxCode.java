/*
 * Asks the server to generate a box code for an inbound bill and returns the reply via a callback.
 * The object subscribes under "Stock.PvmaBLL.GenBoxCode" when it is built. addBoxCode records the
 * callback and sends the bill, location, warehouse and owner codes together with the configured
 * user name, and receive passes each reply on. The owner must call onDestroy to remove the
 * subscription.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;

public class GenBoxCode implements IMessageObserver{

    private RequstCallBack mRequstCallBack;

    public GenBoxCode(){
        addObserver();
    }

    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Stock.PvmaBLL.GenBoxCode");
    }

    public void addObserver(){
        MessageSubject.getInstance().addObserver(this,"Stock.PvmaBLL.GenBoxCode");
    }

    /**
     * 生成箱码
     * @param billNo 入库单号
     * @param storageType 库位
     * @param sourceCode 仓库编号
     * @param ownerCode  货主编号
     */
    public void addBoxCode(String billNo,String storageType,String sourceCode,String ownerCode,RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("入库单号",billNo);
        gwMessage.add("库位",storageType);
        gwMessage.add("仓库编码",sourceCode);
        gwMessage.add("货主编码",ownerCode);
        gwMessage.setMsgName("Stock.PvmaBLL.GenBoxCode");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // The callback is used without a null check, so addBoxCode must have stored one before any
        // reply reaches this object.
        mRequstCallBack.result(msgBean);
    }
}
