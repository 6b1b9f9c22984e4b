/*
 * Queries transfer-out source data by code through Stock.PbmaBLL.GetTranOutSoco. It observes
 * replies under that name and forwards one only when NetWork's stored outgoing message for the
 * reply's msgid has the same name. The observer is registered on construction and removed in
 * onDestroy.
 */
package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * Stock.PbmaBLL.GetTranOutSoco 查询调拨出库来源
 */
public class GetTranOutSource implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public GetTranOutSource() {
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.GetTranOutSoco");
    }

    public void loadData(String code, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        // The organization is read from SysSetConfig when the message is sent.
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("来源编码", code);
        gwMessage.setMsgName("Stock.PbmaBLL.GetTranOutSoco");
        NetWork.getInstance().sendMessage(gwMessage);


    }


    @Override
    public void receive(MsgBean msgBean) {
        // The reply is matched to its request through the reply's msgid in NetWork's map; that
        // entry must still be present, or the cast and getMsgName fail.
        if (mRequstCallBack != null && ((GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid()))
                .getMsgName().equals("Stock.PbmaBLL.GetTranOutSoco")) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PbmaBLL.GetTranOutSoco");
    }

}
