/*
 * Sends the "Stock.SlmaBLL.SheftOptApprove" message with the user name and bill number. Every
 * non-null reply under that name goes to the callback from the latest call. The object is
 * registered from construction until onDestroy.
 */
package com.welridor.gscan.wareinside.sheft.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class ReviewSheft  implements BaseModel,IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public ReviewSheft() {
        MessageSubject.getInstance().addObserver(this, "Stock.SlmaBLL.SheftOptApprove");
    }




    public void reviewSheft(String bill, RequstCallBack requstCallBack) {
        // Overwritten on each call, so if reviews overlap, all replies go to the newest callback.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("理货单号",bill);
        gwMessage.setMsgName("Stock.SlmaBLL.SheftOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.SlmaBLL.SheftOptApprove");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Null messages are dropped. Any other message is passed on regardless of its status, so
        // the callback must check it.
        if (msgBean != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
