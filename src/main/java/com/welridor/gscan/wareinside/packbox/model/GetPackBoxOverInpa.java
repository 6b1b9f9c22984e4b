/*
 * Builds and sends the Stock.PvmaBLL.GetPackBoxOverInpa request with the user name from
 * SysSetConfig, the bill number, the name argument and the number, then passes the reply to the
 * stored callback. The constructor subscribes through addObserver and onDestroy unsubscribes
 * through removeObserver, so each instance listens from creation until onDestroy.
 */
package com.welridor.gscan.wareinside.packbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 扫完当前库位重新扫库位
 */
public class GetPackBoxOverInpa implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;


    public GetPackBoxOverInpa() {
        addObserver();
    }

    /**
     * 扫完当前库位重新扫库位
     *
     * @param billnumber
     */
    public void getPackBoxOverInpa(String billnumber, String name, String number, RequstCallBack requstCallBack) {
        // Overwritten on each call: every reply for this message name goes to the latest callback,
        // and no reply may arrive before the first call.
        mRequstCallBack = requstCallBack;
        //切换库位远程通信
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("装箱单号", billnumber);
        gwMessage.add("商品编码", name);
        gwMessage.add("数量", number);
        gwMessage.setMsgName("Stock.PvmaBLL.GetPackBoxOverInpa");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    /**
     * 观察者注册
     */
    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Stock.PvmaBLL.GetPackBoxOverInpa");
    }

    /**
     * 观察者移除
     */
    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PvmaBLL.GetPackBoxOverInpa");
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean bean) {
        mRequstCallBack.result(bean);
    }
}
