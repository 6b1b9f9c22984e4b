/*
 * Requests field configuration for a module over the shared network connection and passes the
 * reply to a callback. Registration with the message hub happens in the constructor, under the
 * message name that is sent. Replies are therefore delivered to receive until onDestroy removes
 * the registration.
 */
package com.welridor.gscan.login.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetPzdnInfo implements BaseModel,IMessageObserver{

    private RequstCallBack mRequstCallBack;

    public GetPzdnInfo() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.PzdnBLL.GetPzdnInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"Sys.PzdnBLL.GetPzdnInfo");
    }
    //获取字段配置信息  pzdn 拓展属性

    /**
     *
     * @param MKDM  为空时查询所有
     * @param requstCallBack
     */
    public void getPzdnInfo(String MKDM, RequstCallBack requstCallBack){
        // Each call replaces the stored callback, so only the latest caller receives replies.
        this.mRequstCallBack=requstCallBack;

        GwMessage gw = new GwMessage();
        gw.setMsgName("Sys.PzdnBLL.GetPzdnInfo");
        // The module code goes under the "模块" key. Per the method's doc, an empty value asks for
        // all modules, and the presenter passes "".
        gw.add("模块", MKDM);
        NetWork.getInstance().sendMessage(gw);
}


    @Override
    public void onDestroy() {
        removeObserver();
    }

    @Override
    public void receive(MsgBean bean) {
        if(mRequstCallBack!=null){
            mRequstCallBack.result(bean);
        }
    }
}
