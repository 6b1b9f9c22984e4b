/*
 * Fetches summed check quantities for a module, bill number and code system under
 * "Sys.SyscBLL.GetCheckSumQtyData". Only successful replies, whose stored request carries this
 * name, are passed to the callback set by the latest getCheckSumQtyData call. Failures produce no
 * callback at all.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class GetCheckSumQtyData implements IMessageObserver {
    private static GetCheckSumQtyData instance;
    private RequstCallBack mRequstCallBack;

    public static synchronized GetCheckSumQtyData getInstance() {
        if (instance == null) {
            instance = new GetCheckSumQtyData();
        }
        return instance;
    }

    public GetCheckSumQtyData() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this,"Sys.SyscBLL.GetCheckSumQtyData");
    }
    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"Sys.SyscBLL.GetCheckSumQtyData");
    }

    /**
     * The parameters match the detail request, and only the message name differs, which is what
     * keeps the two replies apart.
     */
    public void getCheckSumQtyData(String moduleId, String bill, String codeStyle,RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("模块", moduleId);
        gwMessage.add("单号",bill);
        gwMessage.add("码制",codeStyle);
        gwMessage.setMsgName("Sys.SyscBLL.GetCheckSumQtyData");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply without normal status is ignored, leaving the caller waiting.
        if (msgBean.getNormalStatus()) {
            GwMessage gwMessage = NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
            // The name is checked again through the stored request, so the callback only sees
            // replies to this request name.
            if (gwMessage.getMsgName().equals("Sys.SyscBLL.GetCheckSumQtyData")) {
                mRequstCallBack.result(msgBean);
            }
        }
    }
}
