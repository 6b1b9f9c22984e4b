/*
 * Queries source documents for a given source code within the configured organization and returns
 * the reply through a callback. The object subscribes under "In.PsmaBLL.GetPoinSoco" when it is
 * constructed. getPoinSource sends a single page request, and receive forwards only those replies
 * whose original request carried that name.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetPoinSource implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public GetPoinSource() {
        MessageSubject.getInstance().addObserver(this, "In.PsmaBLL.GetPoinSoco");
    }

    public void getPoinSource(String poId, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gmsg = new GwMessage();
        gmsg.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gmsg.add("来源编码", poId);
        // The request always asks for page 1 with a page size of 8, and this class has no way to
        // request later pages.
        gmsg.add("pageSize", "8");
        gmsg.add("showPage", "1");
        gmsg.setMsgName("In.PsmaBLL.GetPoinSoco");
        NetWork.getInstance().sendMessage(gmsg);
    }

    @Override
    public void receive(MsgBean msg) {
        // The reply's message id is looked up in NetWork's observation map to recover the sent
        // GwMessage and compare its name, so only replies to a GetPoinSoco request are forwarded.
        if (mRequstCallBack != null
                && ((GwMessage) NetWork.getInstance().getObsMap().get(msg.getMsgid())).getMsgName().equals("In.PsmaBLL.GetPoinSoco")) {
            mRequstCallBack.result(msg);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.PsmaBLL.GetPoinSoco");
    }
}
