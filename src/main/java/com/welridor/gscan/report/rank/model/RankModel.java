/*
 * Sends the "Sys.MachBLL.GetReportNum" request with a start and end time over the shared network
 * connection. The reply arrives through MessageSubject and goes to the callback given with the
 * most recent request. The constructor registers for that message name, and onDestroy must be
 * called to unregister it.
 */
package com.welridor.gscan.report.rank.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class RankModel implements IMessageObserver, BaseModel {

    RequstCallBack mRequstCallBack;

    public RankModel() {
        this.addObserver();
    }


    public void getReportNum(RequstCallBack requstCallBack, String tar, String agv) {
        // The callback is held in a single field, so when requests overlap, every reply goes to
        // the most recent callback.
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("startTime", tar);
        gwMessage.add("endTime", agv);
        gwMessage.setMsgName("Sys.MachBLL.GetReportNum");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.MachBLL.GetReportNum");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.MachBLL.GetReportNum");
    }

    @Override
    public void onDestroy() {
        this.removeObserver();
    }

    @Override
    public void receive(MsgBean gwMessage) {
        // Called with the reply for the registered message name and passed on unchanged.
        mRequstCallBack.result(gwMessage);
    }


}
