/*
 * Fetches a fixed list of system setting codes in one request and passes the reply to a callback.
 * The object listens on the message hub from construction until onDestroy, under the same message
 * name it sends.
 */
package com.welridor.gscan.login.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetSysSetInfo implements BaseModel,IMessageObserver {

    private RequstCallBack mRequstCallBack;



    public GetSysSetInfo(){
        addObserver();
    }


    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SycoBLL.GetSysSetInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"Sys.SycoBLL.GetSysSetInfo");
    }

    public void getSysSetInfo(RequstCallBack requstCallBack) {
        // Overwritten on each call; any reply goes to the most recent callback.
        this.mRequstCallBack=requstCallBack;

        GwMessage gw = new GwMessage();
        gw.setMsgName("Sys.SycoBLL.GetSysSetInfo");
        // All codes travel as one comma-separated string under the "编码" key. Requesting another
        // setting means adding its code to this string.
        gw.add("编码", "contrast,contwhty,conwhid,PDAPackboxweig,PDApkcheckbiid," +
                "onlybaco,PDAIdentificationCode,WINCECompany,StockinPackBox," +
                "PDApkcheckbiid,gettaskallow,choosewhty,pda_scanbohc,PDAPOIN," +
                "noPaperPick,oqc_approve");
        NetWork.getInstance().sendMessage(gw);
}

    @Override
    public void receive(MsgBean bean) {
        // Replies with no callback yet set are ignored.
        if(mRequstCallBack!=null){
            mRequstCallBack.result(bean);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}
