/*
 * Sends paged stock search queries and forwards the replies to the caller's callback. Building an
 * instance registers it for "Sys.WahoBLL.GetStockSerach" messages, and onDestroy unregisters it,
 * so each instance must be destroyed when its screen ends.
 */
package com.welridor.gscan.wareinside.stocksearch.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetStockSerach implements BaseModel, IMessageObserver {
    //回调接口
    RequstCallBack mRequstCallBack;

    public GetStockSerach() {
        MessageSubject.getInstance().addObserver(this, "Sys.WahoBLL.GetStockSerach");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.WahoBLL.GetStockSerach");
    }

    /**
     * All seven arguments are sent unchanged as strings, with cout as the page size and index as
     * the page number. A new call replaces the previous callback.
     */
    public void get(String goodCode, String whid, String codeStyle, String storage, String vagueStyle, String cout, String index, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.WahoBLL.GetStockSerach");
        gwMessage.add("商品编码", goodCode);
        gwMessage.add("仓库", whid);
        gwMessage.add("码制", codeStyle);
        gwMessage.add("库位", storage);
        gwMessage.add("类型", vagueStyle);
        gwMessage.add("每页数量", cout);
        gwMessage.add("第几页", index);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Replies are passed on without a status check, and the callback is kept after use, so
        // each later reply also reaches it.
        if (mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }
}
