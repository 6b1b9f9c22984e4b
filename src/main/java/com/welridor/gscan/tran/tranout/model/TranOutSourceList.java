/*
 * Fetches transfer-out source rows from the server and turns them into SourceVo items for a
 * callback. loadData creates the list and registers this object as observer for the GetTranOutSoco
 * message name. getSOCO stores the callback and sends a request carrying the configured
 * organization and the given code. receive parses the matching reply and hands the list to the
 * callback stored by getSOCO. loadData must run before a reply arrives, because receive adds to
 * the list it creates; onDestroy removes the registration.
 */
package com.welridor.gscan.tran.tranout.model;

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

public class TranOutSourceList implements BaseModel,IMessageObserver {

    private List<SourceVo> sourceList;

    RequstCallBack mRequstCallBack;

    public void loadData(RequstCallBack requstCallBack) {
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Stock.PbmaBLL.GetTranOutSoco");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // Looks up the request that was sent under the reply's message id, so the reply can be
        // matched by that request's message name.
        GwMessage gwMessage = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());

        // Replies with an abnormal status or for another message name are skipped, and the
        // callback is not called for them.
        if (msgBean.getNormalStatus() && gwMessage.getMsgName().equals("Stock.PbmaBLL.GetTranOutSoco")) {

            // Rows are split on "&&&" and fields on "###". For example, "S1###W01###Main" gives
            // one item (owner code and name follow when present), and rows with fewer than three
            // fields are dropped.
            String[] items = msgBean.convertExt("&&&");
            String[] fileds;
            SourceVo soco;
            for (String str : items) {

                fileds = str.split("###");
                if (fileds.length >= 3) {
                    soco = new SourceVo();
                    soco.setSource(fileds[0]);
                    soco.setStorageCoding(fileds[1]);
                    soco.setStorageName(fileds[2]);
                    if (fileds.length >= 5) {
                        soco.setOwnerCoding(fileds[3]);
                        soco.setOwnerName(fileds[4]);
                    }
                    sourceList.add(soco);
                }

            }

            // The callback gets the whole list; nothing clears it between replies, so successive
            // getSOCO replies append until loadData runs again.
            mRequstCallBack.result(sourceList);

        }
    }

    public void getSOCO(String code, RequstCallBack requstCallBack){
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("来源编码", code);
        gwMessage.setMsgName("Stock.PbmaBLL.GetTranOutSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Stock.PbmaBLL.GetTranOutSoco");
    }
}
