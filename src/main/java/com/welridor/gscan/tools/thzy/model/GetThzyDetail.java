/*
 * Loads one bill's header by number and parses the reply into a ThzyDetailVo, which it passes to
 * the callback and also keeps for getThzyDetailVo. The observer is added in the constructor and
 * removed in onDestroy.
 */
package com.welridor.gscan.tools.thzy.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetThzyDetail implements BaseModel, IMessageObserver {
    private RequstCallBack mRequstCallBack;

    public GetThzyDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.ThmaBLL.GetBiidInfo");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.ThmaBLL.GetBiidInfo");
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.ThmaBLL.GetBiidInfo");
    }

    /**
     * Named the same as its type; holds the last parsed result and stays null until a normal reply
     * with at least one part arrives.
     */
    private ThzyDetailVo ThzyDetailVo;

    @Override
    public void receive(MsgBean msg) {

        // A reply without normal status is dropped, and the callback is not called.
        if (msg.getNormalStatus()) {
            String[] data = msg.convertExt("###");
            // Parts are read by position: if convertExt returns two parts, bill and type are set
            // and fromOwco stays null; zero parts keeps the earlier value, which may be null.
            if (data.length > 0) {
                ThzyDetailVo = new ThzyDetailVo();
                ThzyDetailVo.setThzyBill(data[0]);
                if (data.length > 1) ThzyDetailVo.setThzyType(data[1]);
                if (data.length > 2) ThzyDetailVo.setFromOwco(data[2]);
            }
            if (mRequstCallBack != null) {
                mRequstCallBack.result(ThzyDetailVo);  //一次性回调该数据
            }
        }
    }

    public ThzyDetailVo getThzyDetailVo() {
        return ThzyDetailVo;
    }
}
