/*
 * Loads source records as SourceVo. loadData stores the callback, makes a new list, subscribes and
 * sends In.OimaBLL.GetSoco. receive fills the list from the reply and then passes the string "OK"
 * to the callback, so callers read the data through getSourceList, not from the callback argument.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SourceList implements BaseModel,IMessageObserver {


    private RequstCallBack mRequstCallBack;
    private List<SourceVo> sourceList;
    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        sourceList=new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "In.OimaBLL.GetSoco");
        getSOCO();
    }

    public List<SourceVo> getSourceList(){
        return sourceList;
    }
    @Override
    public void receive(MsgBean msgBean) {

        if(!msgBean.getNormalStatus()){
            return;
        }
        // Confirms through the NetWork id map that this reply answers a GetSoco request before the
        // list is touched.
        GwMessage gwMessage=(GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("In.OimaBLL.GetSoco")) {
            String[] items = msgBean.convertExt("&&&");
            for(String s:items){
                // Each record is split on ### into fields, and the field order depends on how many
                // fields there are.
                String[] fileds= s.split("###");
                if(fileds.length<3){
                    continue;
                }
                SourceVo soco=new SourceVo();
                // With four or more fields the order is source, owner code, owner name, storage
                // code, plus storage name when a fifth field exists. For example,
                // "S1###O1###Owner###W1" leaves storageName null.
                if(fileds.length>3){
                    soco.setSource(fileds[0]);
                    soco.setOwnerCoding(fileds[1]);
                    soco.setOwnerName(fileds[2]);
                    soco.setStorageCoding(fileds[3]);
                    if(fileds.length>4){
                        soco.setStorageName(fileds[4]);
                    }
                }else{
                    // With exactly three fields the owner name comes before the owner code, the
                    // reverse of the longer layout.
                    soco.setSource(fileds[0]);
                    soco.setOwnerName(fileds[1]);
                    soco.setOwnerCoding(fileds[2]);
                }

                sourceList.add(soco);
            }
            // The list is filled in place, so the string only signals that parsing finished.
            mRequstCallBack.result("OK");

        }
    }
    public void getSOCO() {
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("In.OimaBLL.GetSoco");
        NetWork.getInstance().sendMessage(gwMessage);

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.OimaBLL.GetSoco");
    }
    
}
