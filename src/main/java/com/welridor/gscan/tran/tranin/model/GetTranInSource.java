/*
 * Looks up transfer-in sources by sending a GetTranInSoco message that carries the configured
 * organization plus the caller's source type and code, and forwards matching replies unparsed to
 * the callback. TranInSourceList listens under the same message name and parses the list itself,
 * so both may receive the same reply.
 */
package com.welridor.gscan.tran.tranin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetTranInSource implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public GetTranInSource() {
        MessageSubject.getInstance().addObserver(this, "Stock.PamaBLL.GetTranInSoco");
    }

    public void loadData(String codeStyle, String code, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("来源类型", codeStyle);
        gwMessage.add("来源编码", code);
        gwMessage.setMsgName("Stock.PamaBLL.GetTranInSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        if (mRequstCallBack != null) {
            // The reply's message id is looked up in NetWork's map of sent messages and the
            // original request name is compared, so only answers to a GetTranInSoco request reach
            // the callback.
            if (((GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid())).getMsgName().equals("Stock.PamaBLL.GetTranInSoco")) {
                mRequstCallBack.result(msgBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PamaBLL.GetTranInSoco");
    }
}
