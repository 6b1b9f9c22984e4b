/*
 * Looks up by storage code through the Sys.SyscBLL.GetWHIDByIDCode request and hands the reply to
 * a callback. The shared instance registers as an observer of that name when constructed.
 * getWHIDByIDCode saves the callback and sends the request, and receive forwards the reply without
 * checking its status.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class GetWHIDByIDCode implements IMessageObserver {
    private static GetWHIDByIDCode instance;
    private RequstCallBack mCheckCodeCallBack;

    public synchronized static GetWHIDByIDCode getInstance() {
        if (instance == null) {
            instance = new GetWHIDByIDCode();
        }
        return instance;
    }

    public GetWHIDByIDCode() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SyscBLL.GetWHIDByIDCode");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SyscBLL.GetWHIDByIDCode");
    }

    /**
     * @param storageCode  库位
     * @param checkCodeCallBack 返回
     */
    public void getWHIDByIDCode(String storageCode, RequstCallBack checkCodeCallBack) {
        // Overwrites any earlier callback, so only the most recent caller receives the next reply.
        mCheckCodeCallBack = checkCodeCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("库位", storageCode);
        gwMessage.setMsgName("Sys.SyscBLL.GetWHIDByIDCode");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Nothing is forwarded until a request has set a callback.
        if (mCheckCodeCallBack != null) {
            mCheckCodeCallBack.result(msgBean);
        }
    }
}
