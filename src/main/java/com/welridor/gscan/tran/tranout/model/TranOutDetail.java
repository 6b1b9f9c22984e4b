/*
 * Fetches a bill's header through Stock.PbmaBLL.GetBiidInfo and parses the reply into a
 * TranOutDetailVo. It caches that object for getTranOutDetailVo and passes it to the latest
 * callback. Failed or short replies produce nothing, so the callback is not called for them. The
 * observer is registered on construction and removed in onDestroy.
 */
package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class TranOutDetail implements BaseModel, IMessageObserver {

    RequstCallBack mRequstCallBack;
    private TranOutDetailVo tranOutDetailVo;

    public TranOutDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.GetBiidInfo");
    }

    /**
     * 从服务器远程取出数据
     */
    public void loadData(String number, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.PbmaBLL.GetBiidInfo");
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);

    }

    @Override
    public void receive(MsgBean msgBean) {
        // A failed reply is ignored entirely, so the callback gets nothing and the cached detail
        // keeps its previous value.
        if (msgBean.getNormalStatus()) {

            String[] strings = msgBean.convertExt("###");
            // Fewer than eight "###"-separated fields are ignored, and any fields after the eighth
            // are not used. For example, "A###B###C###D###E###F###G###H" gives fromType A, from B,
            // and so on through planNum H.
            if (strings.length >= 8) {
                // A new object is built on each parse, so a detail returned earlier is never
                // changed afterward.
                tranOutDetailVo = new TranOutDetailVo();
                tranOutDetailVo.setFromType(strings[0]);
                tranOutDetailVo.setFrom(strings[1]);
                tranOutDetailVo.setStorageCoding(strings[2]);
                tranOutDetailVo.setStorageName(strings[3]);
                tranOutDetailVo.setHandle(strings[4]);
                tranOutDetailVo.setOwnerCoding(strings[5]);
                tranOutDetailVo.setOwnerName(strings[6]);
                tranOutDetailVo.setPlanNum(strings[7]);
                // The detail is cached even when no callback is set, so it can still be read
                // through getTranOutDetailVo.
                if (mRequstCallBack != null) {
                    mRequstCallBack.result(tranOutDetailVo);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PbmaBLL.GetBiidInfo");
    }

    /**
     * Returns null until the first reply has been parsed successfully, and after that the most
     * recent parsed detail.
     */
    public TranOutDetailVo getTranOutDetailVo() {
        return tranOutDetailVo;
    }
}
