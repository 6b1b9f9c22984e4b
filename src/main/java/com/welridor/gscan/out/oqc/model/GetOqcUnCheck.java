/*
 * Fetches the counts of unreviewed and reviewed detail lines for a bill. The constructor
 * subscribes to Out.RemaBLL.GetOutCheckAndUnCheckQty, loadData sends the bill number, and receive
 * forwards the reply.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

//获取未复核详细和已复核详细数量
public class GetOqcUnCheck implements BaseModel, IMessageObserver {


    public GetOqcUnCheck() {
        MessageSubject.getInstance().addObserver(this, "Out.RemaBLL.GetOutCheckAndUnCheckQty");
    }

    RequstCallBack mRequstCallBack;


    public void loadData(String number, RequstCallBack requstCallBack) {
        // Each call replaces the stored callback, so overlapping requests all report to the most
        // recent one.
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.setMsgName("Out.RemaBLL.GetOutCheckAndUnCheckQty");
        message.add("单号", number);

        NetWork.getInstance().sendMessage(message);

    }
    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.RemaBLL.GetOutCheckAndUnCheckQty");
    }


    @Override
    public void receive(MsgBean msgBean) {
        // Replies received before loadData has set a callback are ignored.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

}
