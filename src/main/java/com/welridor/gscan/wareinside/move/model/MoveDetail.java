/*
 * Requests the details of one bill by number, and forwards to the callback only replies whose
 * normal status is set. Other replies are dropped, so the callback never sees a failed lookup.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class MoveDetail implements BaseModel,IMessageObserver{

    RequstCallBack mRequstCallBack;

    public MoveDetail(){
        MessageSubject.getInstance().addObserver(this, "Stock.MsmaBLL.GetBiidInfo");
    }
    public void loadData(String num,RequstCallBack callBack){
        // The callback is stored before the request goes out, so it is in place when the reply
        // comes.
        mRequstCallBack =callBack;
        GwMessage gwMessage =new GwMessage();
        gwMessage.setMsgName("Stock.MsmaBLL.GetBiidInfo");
        gwMessage.add("单号",num);
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void receive(MsgBean msgBean) {
        // Only replies with normal status reach the callback, so the caller cannot tell a failure
        // apart from no reply at all.
        if(msgBean.getNormalStatus()){
            mRequstCallBack.result(msgBean);
        }
    }
    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.MsmaBLL.GetBiidInfo");
    }
}
