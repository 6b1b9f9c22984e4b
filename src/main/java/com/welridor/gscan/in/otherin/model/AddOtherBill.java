/*
 * Sends an In.OimaBLL.AddOtherinBill request and passes its reply to a callback. addOtherinBill
 * packs the configured user name and its eight string arguments, each under its own key, into one
 * message and sends it. receive hands each delivered reply to the callback from the latest call.
 * The constructor subscribes to that message name and onDestroy unsubscribes, so replies arrive
 * only between construction and onDestroy.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddOtherBill implements BaseModel,IMessageObserver{


    /**
     * Callback of the most recent request. A second call made before the first reply comes back
     * replaces it, so any reply after that goes to the newer callback.
     */
    private RequstCallBack mRequstCallBack;


    public AddOtherBill(){
        addObserver();
    }

    public void addObserver() {
        // Registers under the same name that addOtherinBill sets on its outgoing message.
        MessageSubject.getInstance().addObserver(this,"In.OimaBLL.AddOtherinBill");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"In.OimaBLL.AddOtherinBill");
    }

    public void addOtherinBill(String bill, String source, String busyType, String storageCoding,
                               String operator, String group, String ownerCoding, String fromType ,
                               RequstCallBack requstCallBack)
    {
        // Stored before sending so the callback is already in place when the reply comes back.
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        // The user name is read from the global config at send time, not passed in by the caller.
        gwMessage.add("\u7528\u6237\u540d\u79f0",SysSetConfig.getInstance().getUserName());
        gwMessage.add("\u5176\u5b83\u5165\u5e93\u5355\u53f7",bill);
        gwMessage.add("\u6765\u6e90\u5355\u53f7",source);
        gwMessage.add("\u4e1a\u52a1\u7c7b\u578b",busyType);
        gwMessage.add("\u4ed3\u5e93\u7f16\u7801",storageCoding);
        gwMessage.add("\u64cd\u4f5c\u4eba",operator);
        gwMessage.add("\u7ec4\u7ec7\u67b6\u6784",group);
        gwMessage.add("\u8d27\u4e3b\u7f16\u7801",ownerCoding);
        gwMessage.add("\u6765\u6e90\u7c7b\u522b",fromType);
        gwMessage.setMsgName("In.OimaBLL.AddOtherinBill");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // No check of message name or status is made here; every delivered MsgBean goes to the
        // callback as is.
        mRequstCallBack.result(msgBean);
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
