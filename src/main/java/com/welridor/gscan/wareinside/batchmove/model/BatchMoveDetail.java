/*
 * Sends a batch-move request over the shared network connection and passes the reply to the
 * caller. The constructor registers this object with MessageSubject under the request's message
 * name. receive forwards each reply to the callback stored by the latest move, and onDestroy
 * removes the registration.
 */
package com.welridor.gscan.wareinside.batchmove.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class BatchMoveDetail implements BaseModel,IMessageObserver {
    RequstCallBack mRequstCallBack;
    public BatchMoveDetail(){
        MessageSubject.getInstance().addObserver(this,"Stock.MsmaBLL.BatchMoveDetail");
    }

    public void move(String originLocation, String newLocation, RequstCallBack requstCallBack) {
        // Only one callback is held, so a second move sent before the first reply replaces it and
        // both replies then reach the newer callback.
        this.mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("仓库编码"," ");
        gwMessage.add("移出库位",originLocation);
        gwMessage.add("移入库位",newLocation);
        gwMessage.setMsgName("Stock.MsmaBLL.BatchMoveDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Stock.MsmaBLL.BatchMoveDetail");
    }
    @Override
    public void receive(MsgBean msgInfo) {
        // A reply arriving before any move has been sent is dropped.
        if (mRequstCallBack!=null){
            mRequstCallBack.result(msgInfo);
        }
    }
}
