/*
 * Looks up sale return source records by source type and source number. loadData subscribes and
 * then sends the request, receive forwards each raw reply, and onDestroy removes the subscription.
 */
package com.welridor.gscan.Return.salereturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SeleReturnGetSource implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;
    private List<SourceVo> sourceList;

    /**
     * The observer is added here rather than in a constructor. If no load has been made, onDestroy
     * has nothing of its own to remove.
     */
    public void loadData(String sourceType, String source, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Return.RsmaBLL.GetSaleReturnSoco");
        // Subscribing comes before sending, so a fast reply is not missed.
        getSOCO(sourceType, source);
    }


    @Override
    public void receive(MsgBean msg) {
        // Replies are forwarded raw and unfiltered. Any other object subscribed under the same
        // message name also receives them.
        if (mRequstCallBack != null)
            mRequstCallBack.result(msg);

    }

    /**
     * The organization comes from the system config, not from the caller.
     */
    public void getSOCO(String sourceType, String source) {
        GwMessage message = new GwMessage();
        message.add("来源类型", sourceType);
        message.add("组织架构", SysSetConfig.getInstance().getOrganization());
        message.add("来源单号", source);
        message.setMsgName("Return.RsmaBLL.GetSaleReturnSoco");
        NetWork.getInstance().sendMessage(message);
    }



    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.RsmaBLL.GetSaleReturnSoco");
    }
}
