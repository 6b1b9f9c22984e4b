/*
 * Loads the list of sale return sources for a source type and parses it into SourceVo records.
 * loadData resets the list, subscribes, and sends the request. receive checks the status and the
 * message name, splits the reply text into records, and hands the whole list to the callback.
 * onDestroy unsubscribes.
 */
package com.welridor.gscan.Return.salereturn.model;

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

public class SeleReturnSourceList implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;
    private List<SourceVo> sourceList;


    public void loadData(String sourceType,RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        // A fresh list is made on each load, so replies to an earlier load do not mix into it.
        sourceList = new ArrayList<>();
        // Subscribing before sending keeps a fast reply from being missed.
        MessageSubject.getInstance().addObserver(this, "Return.RsmaBLL.GetSaleReturnSoco");
        getSOCO(sourceType);
    }

    @Override
    public void receive(MsgBean msg) {
        // Failed replies are dropped, so the callback is not called on error.
        if (!msg.getNormalStatus()) return;
        GwMessage msgBean = (GwMessage) NetWork.getInstance().getObsMap().get(msg.getMsgid());
        // Only replies to a GetSaleReturnSoco request are parsed. The name is found by looking up
        // the reply's message id.
        if (!msgBean.getMsgName().equals("Return.RsmaBLL.GetSaleReturnSoco")) {
            return;
        }
        // Records are separated by &&& and fields by ###. For example, a record of the form
        // A###W1###Main###O1###Own gives source A, warehouse W1 named Main, and owner O1 named
        // Own.
        String[] convertExt = msg.convertExt("&&&");
        for (String s : convertExt) {
            String[] split = s.split("###");
            SourceVo soco = new SourceVo();
            // A record with fewer than five fields is still added, as a SourceVo with nothing set,
            // so the list size always equals the record count.
            if(split.length > 4) {
                soco.setSource(split[0]);//来源
                soco.setStorageCoding(split[1]);//仓库编码
                soco.setStorageName(split[2]);//仓库名称
                soco.setOwnerCoding(split[3]);//货主编码
                soco.setOwnerName(split[4]);//货主名称
            }
            sourceList.add(soco);
        }
        // Unlike the other models, the callback gets the parsed list instead of the message bean.
        mRequstCallBack.result(sourceList);
    }

    public void getSOCO(String sourceType) {
        GwMessage message = new GwMessage();
        message.add("来源类型", sourceType);
        message.add("组织架构", SysSetConfig.getInstance().getOrganization());
        // A single space is sent as the source number instead of a specific number.
        message.add("来源单号", " ");
        message.setMsgName("Return.RsmaBLL.GetSaleReturnSoco");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Return.RsmaBLL.GetSaleReturnSoco");
    }
}
