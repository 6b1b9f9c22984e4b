/*
 * Fetches goods pick information for a sorting number over the socket layer. The constructor
 * subscribes to GetGoodsPickInfo. loadData keeps the callback and sends the number, barcode,
 * barcode type and unique code. receive passes each reply on to that callback until onDestroy
 * unsubscribes.
 */
package com.welridor.gscan.out.twosort.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetInfo implements BaseModel,IMessageObserver {

    //总线将收到回调，通过这个对象发出去
    private RequstCallBack mRequstCallBack;

    private GetInfoVo getInfoVo;


    /* 构造方法 */
    public GetInfo() {
        //注册消息
        MessageSubject.getInstance().addObserver(this, "Out.SpdeBLL.GetGoodsPickInfo");
    }

    public void loadData(String number, String realSKU, String codeStyle, String onlybaco, RequstCallBack call) {
        // The callback is stored before sending, so the reply goes to the latest caller's
        // callback.
        mRequstCallBack = call;

        GwMessage msg = new GwMessage();
        msg.setMsgName("Out.SpdeBLL.GetGoodsPickInfo");
        msg.add("分拣单号",number);
        msg.add("条码",realSKU);
        msg.add("条码类型",codeStyle);
        msg.add("唯一码",onlybaco);
        NetWork.getInstance().sendMessage(msg);

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.SpdeBLL.GetGoodsPickInfo");
    }

    @Override
    public void receive(MsgBean bean) {
        //收到总线回调 回调出去
        mRequstCallBack.result(bean);
    }
}
