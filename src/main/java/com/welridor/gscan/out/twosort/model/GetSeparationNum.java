/*
 * Asks the server for separation info by order number. The constructor subscribes to
 * GetSeparationInfoByOrder, loadData stores the callback and then sends the number under a single
 * key, and receive passes every reply to that callback. onDestroy ends the subscription.
 */
package com.welridor.gscan.out.twosort.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetSeparationNum implements BaseModel,IMessageObserver{


    //总线将收到回调，通过这个对象发出去
    private RequstCallBack mRequstCallBack;

    private GetSeparationNumVo getSeparationNumVo;

    public GetSeparationNum() {

        MessageSubject.getInstance().addObserver(this, "Out.SpdeBLL.GetSeparationInfoByOrder");
    }

    public void loadData(String no,RequstCallBack call) {

        // The callback is replaced on every call, so only the latest one gets replies, including
        // replies to earlier requests.
        mRequstCallBack = call;

        GwMessage msg = new GwMessage();
        msg.setMsgName("Out.SpdeBLL.GetSeparationInfoByOrder");
        msg.add("单号", no);
        NetWork.getInstance().sendMessage(msg);
    }

    @Override
    public void receive(MsgBean bean) {
        mRequstCallBack.result(bean);

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.SpdeBLL.GetSeparationInfoByOrder");
    }



    public GetSeparationNumVo getGetSeparationNumVo() {
        return getSeparationNumVo;
    }
}
