/*
 * Loads the data for the arrival-count screen. It subscribes to In.RgmaBLL.GetPackBoxOptData,
 * sends a request with no parameters from loadData, and forwards matching replies to the stored
 * callback until onDestroy unsubscribes.
 */
package com.welridor.gscan.in.arrive.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * @Description: 到货清点时加载页面信息
 */
public class ArriveListModel implements BaseModel, IMessageObserver {

    RequstCallBack mRequstCallBack;

    public ArriveListModel() {
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.GetPackBoxOptData");
    }

    /**
     *
     *  加载列表数据
     */
    public void loadData(RequstCallBack requstCallBack){
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("In.RgmaBLL.GetPackBoxOptData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        //判断是否是需要接收的消息  In.RgmaBLL.GetPackBoxOptData
        GwMessage gwMessage = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("In.RgmaBLL.GetPackBoxOptData")) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.GetPackBoxOptData");
    }
}
