/*
 * Fetches lock settings for a module through the Sys.LkmdBLL.GetLkmdInfo request and caches them
 * in the shared instance. Either lkmdInfo overload sends the module id together with the
 * organization from SysSetConfig. receive stores the parsed reply in module, totalLock and
 * storageCodingLock before calling the callback, so the callback can already read the new values
 * through the getters.
 */
package com.welridor.global;

import android.text.TextUtils;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;

public class LkmdInfo implements IMessageObserver {
    private static LkmdInfo instance;
    private String module;
    /**
     * Before any reply, totalLock is "1" and storageCodingLock is "0". Because the instance is
     * shared, both keep their last values between requests.
     */
    private String totalLock = "1";
    private String storageCodingLock = "0";
    public RequstCallBack mCheckCodeCallBack;

    public LkmdInfo() {
        addObserver();
    }

    public synchronized static LkmdInfo getInstance() {
        if (instance == null) {
            instance = new LkmdInfo();
        }
        return instance;
    }


    public void lkmdInfo(String moduleId, RequstCallBack requstCallBack) {
        mCheckCodeCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("模块", moduleId);
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.setMsgName("Sys.LkmdBLL.GetLkmdInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    /**
     * Leaves mCheckCodeCallBack unchanged, so a callback stored by an earlier call still receives
     * this reply.
     */
    public void lkmdInfo(String moduleId) {
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("模块", moduleId);
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.setMsgName("Sys.LkmdBLL.GetLkmdInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.LkmdBLL.GetLkmdInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.LkmdBLL.GetLkmdInfo");
    }


    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            String[] str = msgBean.convertExt("###");
            module = str[0];
            totalLock = str[1];
            // With only two parts, the previous storageCodingLock stays. For example, after a
            // three-part reply sets it, a later two-part reply does not reset it to "0".
            if (str.length > 2) {
                storageCodingLock = str[2];
            }
        } else {
            // A failed reply with empty data sets both locks to "1". A failed reply that carries
            // data leaves all three fields as they were.
            if (TextUtils.isEmpty(msgBean.getData())) {
                totalLock = "1";
                storageCodingLock = "1";
            }
        }
        if (mCheckCodeCallBack != null) {
            mCheckCodeCallBack.result(msgBean);
        }

    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTotalLock() {
        return totalLock;
    }

    public void setTotalLock(String totalLock) {
        this.totalLock = totalLock;
    }

    public String getStorageCodingLock() {
        return storageCodingLock;
    }

    public void setStorageCodingLock(String storageCodingLock) {
        this.storageCodingLock = storageCodingLock;
    }
}
