/*
 * Loads the move task list. loadData sends a GetMoveOptData request with no fields. receive
 * forwards a reply only when its status is normal and the request it answers had that name. The
 * subscription lasts from the constructor until onDestroy.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class MoveListModel implements BaseModel,IMessageObserver{

    RequstCallBack mRequstCallBack;

    public MoveListModel(){
        MessageSubject.getInstance().addObserver(this, "Stock.MsmaBLL.GetMoveOptData");
    }

    public void loadData(RequstCallBack callBack){
        mRequstCallBack =callBack;
        GwMessage gwMessage =new GwMessage();
        gwMessage.setMsgName("Stock.MsmaBLL.GetMoveOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void receive(MsgBean msgBean) {
        GwMessage gwMessage;
        if(msgBean.getNormalStatus()){
            // NetWork's map looks up the original outgoing message by the reply's message id. This
            // lets the reply be matched to a GetMoveOptData request before the callback runs.
            // Failed replies skip this step and are dropped.
            gwMessage=(GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
            if(gwMessage.getMsgName().equals("Stock.MsmaBLL.GetMoveOptData")){
                mRequstCallBack.result(msgBean);
            }
        }
    }
    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.MsmaBLL.GetMoveOptData");
    }
}
