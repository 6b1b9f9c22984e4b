/*
 * Sends one detail line over the shared NetWork connection and hands the reply back to the caller.
 * The constructor subscribes to "Stock.PemaBLL.AddStockOptDetail" on MessageSubject. addDetail
 * stores the callback and sends a GwMessage under that name, and receive forwards each reply to
 * the stored callback. onDestroy unsubscribes, so replies stop arriving after it.
 */
package com.welridor.gscan.wareinside.stockopt.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * Model->功能实现类
 */

public class AddStockOptDetail implements BaseModel, IMessageObserver {

    /**
     * Holds only the latest caller's callback; after a second addDetail, any reply goes to the
     * second callback.
     */
    private RequstCallBack mRequstCallBack;

    public AddStockOptDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.PemaBLL.AddStockOptDetail");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PemaBLL.AddStockOptDetail");
    }

    public void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String snWaters, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        // Each field is sent under its own key; note that sum goes under the quantity key even
        // though it is the fourth parameter.
        GwMessage session = new GwMessage();
        session.add("盘点单号", bill);
        session.add("商品编码", goodCode);
        session.add("库位", storage);
        session.add("数量", sum);
        session.add("码制", codeStyle);
        session.add("SN(流水)", snWaters);
        session.setMsgName("Stock.PemaBLL.AddStockOptDetail");
        NetWork.getInstance().sendMessage(session);
    }

    @Override
    public void receive(MsgBean msgBeanOut) {
        // Replies that arrive before any addDetail call are dropped, because no callback is stored
        // yet.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBeanOut);
        }
    }
}
