/*
 * Loads the source orders available for stock-out in the current organization and turns the reply
 * into a list of SourceVo. The observer is registered in loadData, not in the constructor, so
 * loadData must run before a reply can be handled. loadData also resets the list and sends the
 * request through getSOCO. receive parses the reply, and onDestroy unregisters.
 */
package com.welridor.gscan.out.stockout.model;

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

public class OutSourceList implements BaseModel, IMessageObserver {
    private List<SourceVo> sourceList;
    RequstCallBack mRequstCallBack;

    public OutSourceList() {
    }

    public void loadData(RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Out.OlmaBLL.GetStockOutSoco");
        getSOCO();
    }


    @Override
    public void receive(MsgBean msgBean) {
        // Replies without a normal status are ignored, so the callback is not called at all on a
        // failed request.
        if (msgBean.getNormalStatus()) {
            GwMessage gwMessage = (GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
            if (gwMessage.getMsgName().equals("Out.OlmaBLL.GetStockOutSoco")) {
                // records separated by "&&&", fields by "###"
                String[] s1 = msgBean.convertExt("&&&");
                for (String s : s1) {
                    String[] s2 = s.split("###");
                    // Records with fewer than three fields are skipped. For example,
                    // "SO1###W01###Main" becomes source SO1, code W01 and name Main, while
                    // "SO2###W01" is dropped, and any field after the third is ignored.
                    if (s2.length < 3) {
                        continue;
                    }
                    SourceVo soco = new SourceVo();
                    soco.setSource(s2[0]);
                    soco.setStorageCoding(s2[1]);
                    soco.setStorageName(s2[2]);
                    sourceList.add(soco);
                }
                mRequstCallBack.result(sourceList);
            }
        }

    }

    /**
     * 获取来源单号
     */
    public void getSOCO() {
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.setMsgName("Out.OlmaBLL.GetStockOutSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.OlmaBLL.GetStockOutSoco");
    }
}
