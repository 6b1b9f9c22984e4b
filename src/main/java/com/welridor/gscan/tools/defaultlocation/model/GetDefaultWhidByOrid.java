/*
 * Asks the server for the current default storage location of a scanned barcode and passes the
 * reply to a callback. The constructor registers the observer under the message name the request
 * uses, and it lasts until onDestroy. The stored callback is replaced on each call, so a reply
 * reaches the most recent caller.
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

public class GetDefaultWhidByOrid implements BaseModel, IMessageObserver {



    private RequstCallBack mRequstCallBack;

    public GetDefaultWhidByOrid() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.InwhBLL.GetDefaultWhidByOrid");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.InwhBLL.GetDefaultWhidByOrid");
    }

   /**
    * Sends the barcode, the organization from the global settings, the control code and the
    * warehouse code; nothing is returned here, and the result arrives later through receive.
    */
   public void   getDefaultWhidByOrid(String realSKU, String coltCode, String ownerCoding,RequstCallBack requstCallBack){

        mRequstCallBack=requstCallBack;

        //传单据条码
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("条码", realSKU);
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("管控编码", coltCode);
        gwMessage.add("仓库编码", ownerCoding);
        gwMessage.setMsgName("Sys.InwhBLL.GetDefaultWhidByOrid");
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
