/*
 * Approves an outbound review bill. The constructor subscribes to Out.RemaBLL.ReCheckApprove, and
 * review sends the current user name and bill number under that name. receive passes each reply to
 * the callback from the latest review call.
 */
package com.welridor.gscan.out.oqc.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 复核
 *
 */

public class OqcReview implements BaseModel, IMessageObserver {

    public OqcReview() {
        MessageSubject.getInstance().addObserver(this, "Out.RemaBLL.ReCheckApprove");
    }

    private RequstCallBack mRequstCallBack;


    public void review(String bill, RequstCallBack requestCallBack) {
        mRequstCallBack = requestCallBack;
        GwMessage message = new GwMessage();
        message.add("用户名称", SysSetConfig.getInstance().getUserName());
        message.add("单号", bill);
        message.setMsgName("Out.RemaBLL.ReCheckApprove");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Null replies are dropped. A non-null reply needs review to have run first, because the
        // callback is stored only there.
        if (msgBean!=null){
            mRequstCallBack.result(msgBean);
        }

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.RemaBLL.ReCheckApprove");
    }
}
