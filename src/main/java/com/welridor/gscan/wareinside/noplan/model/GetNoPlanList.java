/*
 * Fetches the list of no-plan stock-count bills. loadData stores the callback and sends a request
 * with no fields under the list message name. receive passes a reply on only when the request that
 * NetWork recorded for the reply's message id has that same name.
 */
package com.welridor.gscan.wareinside.noplan.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 无计划盘点单列表
 */
public class GetNoPlanList implements BaseModel,IMessageObserver {
    RequstCallBack mRequstCallBack;

    public GetNoPlanList() {
        //观察者模式添加监听
        MessageSubject.getInstance().addObserver(this , "Stock.PemaBLL.GetNoPlanStockOptData");
    }

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.PemaBLL.GetNoPlanStockOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void onDestroy() {
        //移除观察者监听
        MessageSubject.getInstance().removeObserver(this , "Stock.PemaBLL.GetNoPlanStockOptData");
    }
    @Override
    public void receive(MsgBean msgBean) {
        // Looks up the sent message in NetWork's observer map by the reply's id, so replies to
        // other message names are not passed on here.
        if (NetWork.getInstance().getObsMap().get(msgBean.getMsgid()).getMsgName().equals("Stock.PemaBLL.GetNoPlanStockOptData")){
            mRequstCallBack.result(msgBean);
        }
    }
}
