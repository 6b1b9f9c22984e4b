/*
 * Sends a request that sets a barcode's default storage location and passes the reply back to the
 * caller. The constructor registers the observer under the same message name the request carries,
 * and it stays registered until onDestroy removes it. Only the callback from the latest call is
 * kept, so a later call replaces it and each reply goes to the most recent caller.
 */
package com.welridor.gscan.tools.defaultlocation.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class AddInfoInwh implements BaseModel, IMessageObserver {



    private RequstCallBack mRequstCallBack;

    public AddInfoInwh() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.InwhBLL.AddInfoInwh");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.InwhBLL.AddInfoInwh");
    }

   /**
    * The fourth argument goes out as the location field and the third as the warehouse code; the
    * organization comes from the global settings, not from the caller.
    */
   public void  AddInfoInwh(String realSKU, String coltCode, String ownerCoding,String realStorage,RequstCallBack requstCallBack){
        mRequstCallBack=requstCallBack;

        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("条码", realSKU);
        gwMessage.add("仓库编码", ownerCoding);
        gwMessage.add("库位", realStorage);
        gwMessage.add("管控编码", coltCode);
        gwMessage.setMsgName("Sys.InwhBLL.AddInfoInwh");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }
}
