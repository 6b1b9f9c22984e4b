/*
 * Requests the information of one cross-warehouse bill by its number and passes the server reply
 * back through a callback. The constructor subscribes to the reply name, loadData stores the
 * callback and sends the request, receive forwards the raw message, and onDestroy unsubscribes.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 获取单据信息
 */
public class WhMoveDetail implements BaseModel, IMessageObserver {

    /**
     * Stored by loadData and used by receive, so loadData must run before a reply comes in.
     */
    RequstCallBack mRequstCallBack;
    public WhMoveDetail(){
        MessageSubject.getInstance().addObserver(this,"Stock.WmmaBLL.GetCrossBiidInfo");
    }
    public void loadData(String bill, RequstCallBack mRequstCallBack) {
        this.mRequstCallBack=mRequstCallBack;
        GwMessage builder=new GwMessage();
        builder.setMsgName("Stock.WmmaBLL.GetCrossBiidInfo");
        builder.add("单号",bill);
        NetWork.getInstance().sendMessage(builder);
    }

    @Override
    public void receive(MsgBean msg) {
        // Replies without normal status are dropped, so the callback never hears of a failed
        // request.
        if (msg.getNormalStatus()){
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Stock.WmmaBLL.GetCrossBiidInfo");
    }
}
