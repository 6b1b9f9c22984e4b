/*
 * Requests the printer list from the server and hands the reply to one caller. A single shared
 * instance registers for "Sys.SyscBLL.GetPrinter" messages when it is built. getPrinter stores the
 * callback and sends the request. receive checks the reply against the original request, then
 * calls the callback once and clears it.
 */
package com.welridor.gscan.wareinside.stocksearch.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;

public class GetPrinter implements IMessageObserver {
    private static GetPrinter instance;
    private RequstCallBack mRequstCallBack;    //回调接口

    /**
     * Synchronized so that concurrent first calls cannot build two instances, each of which would
     * register its own observer.
     */
    public synchronized static GetPrinter getInstance() {
        if (instance == null) {
            instance = new GetPrinter();
        }
        return instance;
    }

    public GetPrinter() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SyscBLL.GetPrinter");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SyscBLL.GetPrinter");
    }

    /**
     * 获取打印机列表
     *
     * @param requstCallBack 回调接口
     */
    public void getPrinter(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.SyscBLL.GetPrinter");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean bean) {
        // Replies without normal status are dropped, and the stored callback waits until a normal
        // reply arrives.
        if (!bean.getNormalStatus()) {
            return;
        }
        // 检查是否是自己请求的数据
        GwMessage req = (GwMessage) NetWork.getInstance().getObsMap().get(bean.getMsgid());
        // The reply's msgid is looked up in NetWork's map of sent messages, so only replies to a
        // printer request get through.
        String name = req.getMsgName();
        if (!name.equals("Sys.SyscBLL.GetPrinter")) {
            return;
        }
        // Cleared before the call so each callback fires at most once, and later replies with no
        // new request reach no one.
        RequstCallBack callBack = mRequstCallBack;
        mRequstCallBack = null;
        if (callBack != null) {
            callBack.result(bean);
        }
    }

}
