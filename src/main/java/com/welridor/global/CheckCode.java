/*
 * Looks up scanned goods codes on the server through two request names,
 * "Sys.SyscBLL.GetSKUByIDCode" and "Sys.SyscBLL.GetBarInfo". Both names are subscribed on
 * construction and share one callback field, so a reply to either goes to whichever callback was
 * set last. checkCodeSKU queries by goods code, type and owner. The two checkCode overloads send
 * goods code, code system, type, storage and owner, and differ only in the storage-type value.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class CheckCode implements IMessageObserver {
    private static CheckCode instance;
    private RequstCallBack mCheckCodeCallBack;

    public static synchronized CheckCode getInstance() {
        if (instance == null) {
            instance = new CheckCode();
        }
        return instance;
    }

    public CheckCode() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this,"Sys.SyscBLL.GetSKUByIDCode");
        MessageSubject.getInstance().addObserver(this,"Sys.SyscBLL.GetBarInfo");
    }
    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"Sys.SyscBLL.GetSKUByIDCode");
        MessageSubject.getInstance().removeObserver(this,"Sys.SyscBLL.GetBarInfo");
    }
    /**
     *
     * @param goodCode  被扫描商品id
     * @param type      类型
     * @param ownerCoding 货主
     *
     */
    public void checkCodeSKU(String goodCode,String type,String ownerCoding,RequstCallBack checkCodeCallBack) {
        this.mCheckCodeCallBack = checkCodeCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("商品编码",goodCode);
        gwMessage.add("货主",ownerCoding);
        gwMessage.add("类型",type);
        // The module key is sent as a single space, not an empty string.
        gwMessage.add("模块"," ");
        gwMessage.setMsgName("Sys.SyscBLL.GetSKUByIDCode");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    /**
     * This gives the same request as the seven-argument overload called with storageType " ".
     */
    public void checkCode(String goodCode, String codeStyle, String type, String storage, String ownerCode, RequstCallBack checkCodeCallBack) {
       this.mCheckCodeCallBack = checkCodeCallBack;
       GwMessage gwMessage = new GwMessage();
       gwMessage.add("商品编码",goodCode);
       gwMessage.add("码制",codeStyle);
       gwMessage.add("类型",type);
       gwMessage.add("库位",storage);
       gwMessage.add("货主",ownerCode);
       gwMessage.add("库位类型", " ");
       gwMessage.setMsgName("Sys.SyscBLL.GetBarInfo");
       NetWork.getInstance().sendMessage(gwMessage);
    }

    /**
     * storageType is sent exactly as given, including null or an empty string.
     */
    public void checkCode(String goodCode, String codeStyle, String type, String storage, String ownerCode,String storageType, RequstCallBack checkCodeCallBack) {
        this.mCheckCodeCallBack = checkCodeCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("商品编码",goodCode);
        gwMessage.add("码制",codeStyle);
        gwMessage.add("类型",type);
        gwMessage.add("库位",storage);
        gwMessage.add("货主",ownerCode);
        gwMessage.add("库位类型", storageType);
        gwMessage.setMsgName("Sys.SyscBLL.GetBarInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
       // Replies that arrive before any request has set a callback are dropped.
       if (mCheckCodeCallBack != null) {
            mCheckCodeCallBack.result(msgBean);
       }
    }
}
