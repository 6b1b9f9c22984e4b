/*
 * Fetches the source list for the user's organization with GetIcmaSoco and parses the reply into
 * SourceVo objects for a callback. Unlike the other models, it does not subscribe in a
 * constructor. loadData must be called before getSOCO, or the reply never reaches receive.
 * onDestroy ends the subscription.
 */
package com.welridor.gscan.wareinside.inprocessing.model;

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

public class InProcessingSourceList implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;

    /**
     * Rebuilt on each matching reply, and the callback receives this list object itself.
     */
    private List<SourceVo> sourceList;

    public void loadData() {
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Stock.IcmaBLL.GetIcmaSoco");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            GwMessage message = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
            if(message.getMsgName().equals("Stock.IcmaBLL.GetIcmaSoco")) {
                // Records come from the reply's extra text through convertExt with the &&&
                // separator.
                String[] items = msgBean.convertExt("&&&");
                sourceList = new ArrayList<>();
                for (String s : items) {
                    // The split uses limit -1, so trailing empty fields are kept. For example,
                    // "S1###O1###" gives source S1, owner coding O1 and an empty owner name. A
                    // record with fewer than three fields throws at the index access.
                    String[] fileds = s.split("###", -1);
                    SourceVo soco = new SourceVo();
                    soco.setSource(fileds[0]);
                    soco.setOwnerCoding(fileds[1]);
                    soco.setOwnerName(fileds[2]);

                    sourceList.add(soco);
                }
                mRequstCallBack.result(sourceList);
            }
        }
    }

    public void getSOCO(String shiftMode,RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.setMsgName("Stock.IcmaBLL.GetIcmaSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.IcmaBLL.GetIcmaSoco");
    }
}
