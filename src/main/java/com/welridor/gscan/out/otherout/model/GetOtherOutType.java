/*
 * Fetches the other-outbound types with a parameterless "Sys.OtdtBLL.GetOtDtInfo" request. The
 * instance subscribes to that name on construction, and getOtherOutType stores the callback and
 * sends. receive forwards matching replies until onDestroy unsubscribes.
 */
package com.welridor.gscan.out.otherout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 模型：获取其它出库类型
 */
public class GetOtherOutType implements IMessageObserver, BaseModel{
    private RequstCallBack mRequstCallBack;

    public GetOtherOutType(){
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.OtdtBLL.GetOtDtInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.OtdtBLL.GetOtDtInfo");
    }

    public void getOtherOutType(RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.OtdtBLL.GetOtDtInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    /**
     * 接收数据
     */
    @Override
    public void receive(MsgBean msgBean) {
        // The reply's message id is looked up in the network's map of sent messages, and the reply
        // is forwarded only when the request stored under that id carries this message name.
        if (NetWork.getInstance().getObsMap().get(msgBean.getMsgid()).getMsgName().equals("Sys.OtdtBLL.GetOtDtInfo")) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
