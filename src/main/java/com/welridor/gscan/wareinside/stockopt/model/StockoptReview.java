/*
 * Sends a stock-count approval request over the shared network connection and hands the reply back
 * through a caller-supplied callback. The constructor registers the object as an observer for the
 * approval message name. review stores the callback and sends the request, and receive forwards
 * each reply delivered for that name to the stored callback. onDestroy unregisters the observer,
 * so review only gets its reply between construction and onDestroy.
 */
package com.welridor.gscan.wareinside.stockopt.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 盘点提交
 */

public class StockoptReview implements BaseModel,IMessageObserver {
    private RequstCallBack mRequstCallBack;
    public StockoptReview(){
        MessageSubject.getInstance().addObserver(this,"Stock.PemaBLL.StockOptApprove");
    }

    public void review(String bill,RequstCallBack presenterCallBack){
        this.mRequstCallBack = presenterCallBack;
        GwMessage gm = new GwMessage();
        gm.add("用户名称", SysSetConfig.getInstance().getUserName());
        gm.add("其它入库单号", bill);
        gm.setMsgName("Stock.PemaBLL.StockOptApprove");
        NetWork.getInstance().sendMessage(gm);
    }

    @Override
    public void receive(MsgBean msg) {
        // Replies that arrive before any review call are dropped, because no callback is stored
        // yet. A later review replaces the stored callback, so replies are forwarded to the most
        // recent caller.
        if (mRequstCallBack != null){
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Stock.PemaBLL.StockOptApprove");
    }
}
