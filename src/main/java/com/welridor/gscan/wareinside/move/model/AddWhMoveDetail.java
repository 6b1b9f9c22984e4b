/*
 * Sends the same seven detail fields as AddMoveDetail, but under the cross-warehouse name
 * CrossMoveOptAddDetail. It uses the same flow: subscribe in the constructor, store the callback
 * and send in add, forward each reply in receive, and unsubscribe in onDestroy.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddWhMoveDetail implements BaseModel,IMessageObserver{

    RequstCallBack mRequstCallBack;

    public AddWhMoveDetail(){
        MessageSubject.getInstance().addObserver(this, "Stock.WmmaBLL.CrossMoveOptAddDetail");
    }


    public void add(String billNum,String shelfId,String shelfIdIn,String barCode,String style,String qty,String number,RequstCallBack callBack){
        // Quantity and serial number go out as strings, as given. The callback is replaced before
        // sending, so an earlier pending reply also goes to this caller.
        mRequstCallBack =callBack;
        GwMessage gwMessage =new GwMessage();
        gwMessage.add("移库单号",billNum);
        gwMessage.add("移出库位",shelfId);
        gwMessage.add("移入库位",shelfIdIn);
        gwMessage.add("商品编码",barCode);
        gwMessage.add("编码类型",style);
        gwMessage.add("数量",qty);
        gwMessage.add("流水号",number);
        gwMessage.setMsgName("Stock.WmmaBLL.CrossMoveOptAddDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.WmmaBLL.CrossMoveOptAddDetail");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // The null check drops any reply that comes before the first add call.
        if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }


}
