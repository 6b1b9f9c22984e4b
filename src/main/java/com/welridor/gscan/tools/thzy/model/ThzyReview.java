/*
 * Sends an approve request for one bill number, stamped with the current user name from
 * SysSetConfig, and passes each reply with that message name to the latest callback. The
 * constructor registers with MessageSubject, so onDestroy must run to remove it.
 */
package com.welridor.gscan.tools.thzy.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class ThzyReview implements BaseModel, IMessageObserver {
    /**
     * Overwritten by every review call; it is null until the first call, and replies that arrive
     * before then are skipped.
     */
    private RequstCallBack mRequstCallBack;

    public ThzyReview() {
        MessageSubject.getInstance().addObserver(this, "Stock.ThmaBLL.ThmaOptApprove");
    }

    public void review(String number, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("用户名称", SysSetConfig.getInstance().getUserName());
        gwMessage.add("商品分类单号", number);
        gwMessage.setMsgName("Stock.ThmaBLL.ThmaOptApprove");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.ThmaBLL.ThmaOptApprove");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
