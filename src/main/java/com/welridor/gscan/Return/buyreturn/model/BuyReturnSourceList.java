/*
 * Loads the source bills for the current organization and turns the server's text reply into
 * SourceVo objects. Unlike the other models, it subscribes in loadData rather than in a
 * constructor, then sends the request through getSOCO, and onDestroy unsubscribes. A reply is
 * parsed only when its status is normal and the request it answers had this message name. The
 * whole list is then passed to the callback.
 */
package com.welridor.gscan.Return.buyreturn.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BuyReturnSourceList implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;
    /**
     * 来源单号列表
     */
    private List<SourceVo> sourceList;

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        // Each call starts a fresh list, so results from earlier loads are not mixed in.
        sourceList = new ArrayList<SourceVo>();
        MessageSubject.getInstance().addObserver(this, "Return.PrmaBLL.GetPurchasReturnSoco");
        getSOCO();
    }

    @Override
    public void receive(MsgBean msg) {
        if (msg.getNormalStatus() && ((GwMessage) NetWork.getInstance().getObsMap().get(msg.getMsgid())).getMsgName
                ().equals("Return.PrmaBLL.GetPurchasReturnSoco")) {
            // Records come from convertExt with "&&&" as the argument, and each record is split on
            // "###". For example, "S01###a###b###O1###Own" gives source S01, ownerCoding O1 and
            // ownerName Own; fields 1 and 2 are ignored.
            String[] items = msg.convertExt("&&&");
            for (String item : items) {
                String[] fileds = item.split("###");
                SourceVo soco = new SourceVo();
                // A record with fewer than four fields still adds an empty SourceVo. With exactly
                // four fields, ownerName stays unset.
                if (fileds.length > 3) {
                    soco.setSource(fileds[0]);
                    soco.setOwnerCoding(fileds[3]);
                    if (fileds.length > 4) {
                        soco.setOwnerName(fileds[4]);
                    }
                }
                sourceList.add(soco);
            }
            mRequstCallBack.result(sourceList);
        }
    }

    /**
     * 获取采退出库来源单
     */
    public void getSOCO() {
        // The only field sent is the organization from SysSetConfig.
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("\u7ec4\u7ec7\u67b6\u6784", SysSetConfig.getInstance().getOrganization());
        gwMessage.setMsgName("Return.PrmaBLL.GetPurchasReturnSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.PrmaBLL.GetPurchasReturnSoco");
    }
}
