/*
 * Sends a request to add a detail line to a move bill through the socket layer, and passes the
 * reply to a callback. The constructor subscribes to MoveOptAddDetail replies. add stores the
 * callback, then sends seven named string fields. receive forwards each reply under that name.
 * onDestroy removes the subscription and must be called when the owner goes away.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddMoveDetail implements BaseModel,IMessageObserver{

    /**
     * Holds only the latest callback. If add is called twice before a reply, both replies go to
     * the second callback.
     */
    RequstCallBack mRequstCallBack;

    public AddMoveDetail(){
        MessageSubject.getInstance().addObserver(this, "Stock.MsmaBLL.MoveOptAddDetail");
    }


    public void add(String billNum,String shelfId,String shelfIdIn,String barCode,String style,String qty,String number,RequstCallBack callBack){
        // The callback is stored before sending, so a fast reply cannot arrive while the field is
        // still unset.
        mRequstCallBack =callBack;
        GwMessage gwMessage =new GwMessage();
        gwMessage.add("移库单号",billNum);
        gwMessage.add("移出库位",shelfId);
        gwMessage.add("移入库位",shelfIdIn);
        gwMessage.add("商品编码",barCode);
        gwMessage.add("编码类型",style);
        gwMessage.add("数量",qty);
        gwMessage.add("流水号",number);
        gwMessage.setMsgName("Stock.MsmaBLL.MoveOptAddDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.MsmaBLL.MoveOptAddDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that arrives before any add call is dropped.
        if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }


}
