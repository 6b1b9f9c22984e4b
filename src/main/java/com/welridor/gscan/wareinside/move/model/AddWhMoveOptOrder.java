/*
 * Creates a cross-warehouse move bill. add sends the bill number, the source and target warehouse
 * codes and the owner code, with the current user name, and receive hands each CrossMoveOptAddBill
 * reply to the latest callback. onDestroy ends the subscription that the constructor started.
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

public class AddWhMoveOptOrder implements BaseModel,IMessageObserver{

    RequstCallBack mRequstCallBack;

    public AddWhMoveOptOrder(){
        MessageSubject.getInstance().addObserver(this, "Stock.WmmaBLL.CrossMoveOptAddBill");
    }

    public void add(String billNum,String warehouseId,String warehouseIdIn,String owner,RequstCallBack callBack){
        mRequstCallBack =callBack;
        GwMessage gwMessage =new GwMessage();
        // The user name from SysSetConfig fills both the user field and the operator field, so the
        // two always match for a request.
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("跨仓移库单号",billNum);
        gwMessage.add("来源仓库编码",warehouseId);
        gwMessage.add("目标仓库编码",warehouseIdIn);
        gwMessage.add("操作人",SysSetConfig.getInstance().getUserName());
        gwMessage.add("货主编码",owner);
        gwMessage.setMsgName("Stock.WmmaBLL.CrossMoveOptAddBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.WmmaBLL.CrossMoveOptAddBill");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply with no callback stored yet is discarded.
        if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }

}
