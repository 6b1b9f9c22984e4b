/*
 * Requests the header data of an outbound review bill. The constructor subscribes to
 * Out.RemaBLL.GetOutCheckBiidInfo. loadData stores the callback and sends the bill number under
 * that name, and receive forwards each reply to that callback. receive does not check the callback
 * for null, so it expects loadData to have run first.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

//获取复核台头数据
public class GetOqcInfo implements BaseModel, IMessageObserver {


    public GetOqcInfo() {
        MessageSubject.getInstance().addObserver(this, "Out.RemaBLL.GetOutCheckBiidInfo");
    }

    RequstCallBack mRequstCallBack;


    public void loadData(String number, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.setMsgName("Out.RemaBLL.GetOutCheckBiidInfo");
        message.add("单号", number);

        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.RemaBLL.GetOutCheckBiidInfo");
    }


}
