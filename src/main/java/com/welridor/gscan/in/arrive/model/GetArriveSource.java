/*
 * Queries a single source by its code for the configured organization and hands the raw reply to
 * the caller's callback. The observer for GetPackBoxSoco is registered in the constructor and
 * removed in onDestroy, so replies after onDestroy are not delivered.
 */
package com.welridor.gscan.in.arrive.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetArriveSource implements BaseModel ,IMessageObserver{
    public GetArriveSource() {
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.GetPackBoxSoco");
    }

    private RequstCallBack mRequstCallBack;

    /**
     * 按来源编码查询来源
     *
     * @param code              来源的编码
     * @param requstCallBack 回调函数
     */
    public void getArriveSource(String code, RequstCallBack requstCallBack) {
        // Each call replaces the callback, so a reply goes to whichever callback was set last.
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("貨主編碼" , " ");
        // Same request as ArriveSourceList.getSOCO(code), which is why receive filters by message
        // name.
        gwMessage.add("来源編碼" , code);
        gwMessage.setMsgName("In.RgmaBLL.GetPackBoxSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void receive(MsgBean msgBean) {
        // The reply is forwarded unparsed and without a status check, leaving normal and abnormal
        // replies alike to the callback.
        if (mRequstCallBack != null && NetWork.getInstance().getObsMap().get(msgBean.getMsgid()).getMsgName().equals("In.RgmaBLL.GetPackBoxSoco")) {
            mRequstCallBack.result(msgBean);
        }
    }
    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.GetPackBoxSoco");
    }
}
