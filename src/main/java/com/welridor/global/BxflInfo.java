/*
 * Requests the supported-code list from the server under "Sys.TmszBLL.GetBxflInfo" and stores the
 * answer in SysSetConfig's supportedCodes map. The constructor subscribes the object. bxflInfo
 * stores the callback and sends the request, and receive clears the map, parses the reply and
 * reports "OK".
 */
package com.welridor.global;

import android.text.TextUtils;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;

/**
 * 获取编码支持info
 */

public class BxflInfo  implements IMessageObserver {

    /**
     * This is replaced on every bxflInfo call, so a reply is reported to the latest caller.
     */
    RequstCallBack mRequstCallBack;

    public BxflInfo() {
        addObserver();
    }

    /**
     * 获取编码支持info
     */
    public void bxflInfo(RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.TmszBLL.GetBxflInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this,"Sys.TmszBLL.GetBxflInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"Sys.TmszBLL.GetBxflInfo");
    }
    @Override
    public void receive(MsgBean msgBean) {
        // The map is cleared before the error check, so a reply carrying an error leaves it empty
        // and triggers no callback.
        SysSetConfig.getInstance().getSupportedCodes().clear();
        if (TextUtils.isEmpty(msgBean.getError())) {
            // A reply is handled only if the request recorded under its message id was a
            // GetBxflInfo request.
            GwMessage gwMessage = NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
            if (gwMessage.getMsgName().equals("Sys.TmszBLL.GetBxflInfo")) {
                // Records are split on "&&&" and each record is "code###type"; for example
                // "A###1&&&B###2" gives {A=1, B=2}. Empty records are skipped; any other record
                // without "###" throws ArrayIndexOutOfBoundsException, and a repeated code keeps the last type.
                String [] strings = msgBean.getData().split("&&&");
                for (String s :strings) {
                    if (TextUtils.isEmpty(s)) {
                        continue;
                    }
                    String [] code = s.split("###");
                    String codeSKU = code[0];
                    String coodSKUType = code[1];
                    SysSetConfig.getInstance().getSupportedCodes().put(codeSKU,coodSKUType);
                }
                // The callback receives the string "OK", not the bean. Without a callback set, the
                // map is still filled.
                if (mRequstCallBack != null) {
                    mRequstCallBack.result("OK");
                }
            }
        }
    }
}
