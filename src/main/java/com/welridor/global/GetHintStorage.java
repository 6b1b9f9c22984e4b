/*
 * Sends a Sys.SyscBLL.GetPromptWhid request and hands the reply to the caller's callback. The
 * shared instance from getInstance registers itself as an observer of that message name when it is
 * constructed. getHintStorage stores the callback and sends the request through NetWork, and
 * receive later passes the reply on.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class GetHintStorage implements IMessageObserver {
    private static GetHintStorage instance;
    /**
     * Only one callback is held. A second request sent before the first reply replaces it, and it
     * stays set after a reply.
     */
    private RequstCallBack mCheckCodeCallBack;

    public GetHintStorage() {
        addObserver();
    }

    public synchronized static GetHintStorage getInstance() {
        if (instance == null) {
            instance = new GetHintStorage();
        }
        return instance;
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SyscBLL.GetPromptWhid");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SyscBLL.GetPromptWhid");
    }


    public void getHintStorage(String moduleId, String type, String warehouseName, String ownerCode, String goodCode, String codeStyle, RequstCallBack checkCodeCallBack) {
        mCheckCodeCallBack = checkCodeCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("模块", moduleId);
        gwMessage.add("类型", type);
        gwMessage.add("库位", warehouseName);
        gwMessage.add("管控编码/货主", ownerCode);
        gwMessage.add("商品条码", goodCode);
        gwMessage.add("商品类型", codeStyle);
        // The batch field is always sent as a single space, not taken from any argument.
        gwMessage.add("批次", " ");
        gwMessage.setMsgName("Sys.SyscBLL.GetPromptWhid");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        if (mCheckCodeCallBack != null) {
            mCheckCodeCallBack.result(msgBean);
        }
    }
}
