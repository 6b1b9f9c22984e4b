/*
 * Fetches the details for one order number and hands them to the caller as a TruckOrderDetailVo.
 * The constructor subscribes, loadData sends the number, and receive parses the reply and calls
 * back; onDestroy unsubscribes.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class TruckOrderDetail implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;
    /**
     * Holds the last parsed detail; each parsed reply replaces it with a new object.
     */
    private TruckOrderDetailVo truckOrderDetailVo;

    public TruckOrderDetail() {
        MessageSubject.getInstance().addObserver(this, "Out.LomaBLL.GetBiidInfo");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        //请求单号详情数据
        GwMessage mGwMessage = new GwMessage();
        mGwMessage.setMsgName("Out.LomaBLL.GetBiidInfo");
        mGwMessage.add("\u5355\u53f7",number);
        NetWork.getInstance().sendMessage(mGwMessage);

    }


    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            // "A###B" sets carrier code A and operator B, while "A" alone sets only the carrier
            // code. Replies without normal status or with no items produce no callback.
            String[] data = msgBean.convertExt("###");
            if (data.length >0){
                truckOrderDetailVo = new TruckOrderDetailVo();
                truckOrderDetailVo.setCarrierCode(data[0]);
                if (data.length > 1){
                    truckOrderDetailVo.setOperator(data[1]);
                }
                if (mRequstCallBack != null){
                    mRequstCallBack.result(truckOrderDetailVo);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.LomaBLL.GetBiidInfo");
    }
}
