/*
 * Sends one shelf code under the message name Sys.SbcfBLL.GetBainWhidByowco. Each reply goes to
 * the callback given with the latest GetBainWhid call. The subscription starts in the constructor
 * and must be ended through onDestroy.
 */
package com.welridor.gscan.wareinside.move.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetBainWhidByowco implements BaseModel,IMessageObserver{

    RequstCallBack mRequstCallBack;

    public GetBainWhidByowco(){
        MessageSubject.getInstance().addObserver(this, "Sys.SbcfBLL.GetBainWhidByowco");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SbcfBLL.GetBainWhidByowco");
    }

    // 以库位编码查询仓库编码
    public void GetBainWhid(String bill,RequstCallBack callBack){
        // Replacing the callback before sending means overlapping lookups report only to the
        // newest caller.
        mRequstCallBack =callBack;
        GwMessage gwMessage =new GwMessage();
        gwMessage.setMsgName("Sys.SbcfBLL.GetBainWhidByowco");
        gwMessage.add("库位编码",bill);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // The null check drops replies that arrive before any lookup has been requested.
        if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
        }
    }

}
