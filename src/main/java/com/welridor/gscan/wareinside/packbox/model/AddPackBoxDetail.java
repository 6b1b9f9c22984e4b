/*
 * Submits one detail line of a pack box to the server and routes the reply to the callback given
 * with the request. Registration with MessageSubject happens in the constructor and is undone in
 * onDestroy, which owners must call to stop receiving replies.
 */
package com.welridor.gscan.wareinside.packbox.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 装箱单详情页面数据提交
 */
public class AddPackBoxDetail implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;


    public AddPackBoxDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.PvmaBLL.AddPackBoxOptDetail");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PvmaBLL.AddPackBoxOptDetail");
    }

    public void addDetail(String billnumber, String shangpinbianma, String number, String kuwei, String type, String sn, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        // Entries go in a fixed order that differs from the parameter order: number is sent after
        // kuwei, under the 数量 key.
        message.add("装箱单号", billnumber);
        message.add("商品编码", shangpinbianma);
        message.add("库位", kuwei);
        message.add("数量", number);
        message.add("码制", type);
        message.add("SN(流水)", sn);
        message.setMsgName("Stock.PvmaBLL.AddPackBoxOptDetail");
        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void receive(MsgBean bean) {
        mRequstCallBack.result(bean);
    }
}
