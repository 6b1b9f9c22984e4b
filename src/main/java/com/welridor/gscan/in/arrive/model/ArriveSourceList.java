/*
 * Requests the source list for the configured organization over the shared network connection and
 * turns the reply into SourceVo objects for a caller's callback. loadData stores the callback,
 * starts a fresh list, registers this object as observer for the GetPackBoxSoco message name and
 * only then sends the request, so the reply cannot arrive before the observer is in place. receive
 * parses matching normal replies and hands the list to the callback, and onDestroy unregisters the
 * observer.
 */
package com.welridor.gscan.in.arrive.model;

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

public class ArriveSourceList implements BaseModel, IMessageObserver {

    /**
     * Replaced by an empty list on each loadData; receive only appends to it, so two replies
     * without a loadData between them end up in the same list.
     */
    private List<SourceVo> sourceList;
    RequstCallBack mRequstCallBack;

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.GetPackBoxSoco");
        getSOCO();
    }

    @Override
    public void receive(MsgBean msgBean) {
        // GetArriveSource also observes this message name, so the reply is matched by the name the
        // network recorded for its message id.
        if (msgBean.getNormalStatus() && NetWork.getInstance().getObsMap().get(msgBean.getMsgid()).getMsgName().equals("In.RgmaBLL.GetPackBoxSoco")) {
            String[] items = msgBean.convertExt("&&&");
            for (String item : items) {
                // Records are split on "&&&" and fields on "###"; for example
                // "S1###Name###O1###Owner" gives source S1 and owner O1, while a record with fewer
                // than four fields keeps a null source and is dropped below.
                String[] fileds = item.split("###");
                SourceVo soco = new SourceVo();
                if (fileds.length > 3){
                    soco.setSource(fileds[0]);
                    soco.setSuna(fileds[1]);
                    soco.setOwnerCoding(fileds[2]);
                    soco.setOwnerName(fileds[3]);
                }

                if(soco.getSource() != null){
                    sourceList.add(soco);
                }
            }
            // The callback gets the list object itself rather than a copy.
            mRequstCallBack.result(sourceList);
        }

    }

    /**
     * 来源列表；
     */
    public void getSOCO() {
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        // Owner code and source code are sent as a single space; the overload below differs only
        // in sending the given code as source code.
        gwMessage.add("貨主編碼", " ");
        gwMessage.add("来源編碼", " ");
        gwMessage.setMsgName("In.RgmaBLL.GetPackBoxSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    /**
     * 按来源编码查询来源列表
     *
     * @param code 来源的编码
     */
    public void getSOCO(String code) {
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("貨主編碼", " ");
        gwMessage.add("来源編碼", code);
        gwMessage.setMsgName("In.RgmaBLL.GetPackBoxSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        // Replies after this call are no longer delivered here.
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.GetPackBoxSoco");
    }
}
