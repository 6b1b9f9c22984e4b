/*
 * Fetches and parses the transfer-in source list. getSOCO sends GetTranInSoco with the configured
 * organization, source type and code. receive splits a normal reply into SourceVo entries and
 * hands the list to the callback. Registration happens in loadData rather than in a constructor,
 * so loadData must run first for this object to be registered when the reply arrives.
 */
package com.welridor.gscan.tran.tranin.model;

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

public class TranInSourceList implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;
    private List<SourceVo> sourceList;

    public void loadData(){
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Stock.PamaBLL.GetTranInSoco");
    }
    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PamaBLL.GetTranInSoco");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            if (((GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid())).getMsgName().equals("Stock.PamaBLL.GetTranInSoco")) {
                String string [] = msgBean.convertExt("&&&");
                sourceList = new ArrayList<>();
                // Records split on "&&&" and fields on "###", and a record needs four fields.
                // "S1###a###b###O1###Name" gives source S1, owner O1 and name Name.
                // "S1###a###b###O1###" leaves the name null, because String.split drops trailing
                // empties. "S1###a" is skipped.
                for (String s : string){
                    String []st = s.split("###");
                    if (st.length>=4){
                        SourceVo soco = new SourceVo();
                        soco.setSource(st[0]);
                        soco.setOwnerCoding(st[3]);
                        if (st.length>=5) {
                            soco.setOwnerName(st[4]);
                        }
                        sourceList.add(soco);
                    }
                }
                // Each reply passes a new list holding only its own sources.
                mRequstCallBack.result(sourceList);
            }
        }
    }
    public void getSOCO(String codeStyle, String code, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("组织架构", SysSetConfig.getInstance().getOrganization());
        gwMessage.add("来源类型", codeStyle);
        gwMessage.add("来源编码", code);
        gwMessage.setMsgName("Stock.PamaBLL.GetTranInSoco");
        NetWork.getInstance().sendMessage(gwMessage);
    }
}
