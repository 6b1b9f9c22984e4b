/*
 * Creates a move bill on the server. addMoveOptOrder sends the bill number, warehouse, source
 * number and move mode, together with the logged-in user name read from SysSetConfig. receive
 * passes each MoveOptAddBill reply to the last callback given. The subscription is made in the
 * constructor and removed in onDestroy.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddMoveOptOrder implements BaseModel,IMessageObserver{

    RequstCallBack mRequstCallBack;

    public AddMoveOptOrder(){
        MessageSubject.getInstance().addObserver(this, "Stock.MsmaBLL.MoveOptAddBill");
    }

    public void addMoveOptOrder(String billNum,String warehouseId,String sourceNum,String type,RequstCallBack callBack){
        // Replaces any earlier callback, so only the newest caller gets the replies.
        mRequstCallBack =callBack;
        GwMessage gwMessage =new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("移库单号",billNum);
        gwMessage.add("仓库",warehouseId);
        gwMessage.add("来源单号",sourceNum);
        gwMessage.add("移库方式",type);
        gwMessage.setMsgName("Stock.MsmaBLL.MoveOptAddBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.MsmaBLL.MoveOptAddBill");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Replies that come before addMoveOptOrder is called are ignored.
        if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }

}
