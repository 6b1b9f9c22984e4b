/*
 * Fetches the source orders and their owners for one move mode over the socket layer. loadData
 * must run first: it creates the result list and subscribes to the "Stock.MsmaBLL.GetMoveSoco"
 * reply. getSOCO then stores the callback and sends the request with the organization and move
 * mode. receive turns the reply into SourceVo records and hands the list to that callback, and
 * onDestroy unsubscribes.
 */
package com.welridor.gscan.wareinside.move.model;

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

/**
 * 获取货主和源单号
 */
public class MoveSourceList implements BaseModel, IMessageObserver {
    /**
     * Set by getSOCO and read by receive, so a request must be sent before its reply is handled.
     */
    RequstCallBack mRequstCallBack;
    private List<SourceVo> sourceList;

    public void loadData() {
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Stock.MsmaBLL.GetMoveSoco");//获取货主和源单号

    }

    @Override
    public void receive(MsgBean msg) {
        if (msg.getNormalStatus()) {
            // Matches the reply to the request it answers by looking up the sent message under the
            // reply's id and comparing its name.
            if (((GwMessage) NetWork.getInstance().getObsMap().get(msg.getMsgid())).getMsgName().equals("Stock.MsmaBLL.GetMoveSoco")) {//获取货主和源单号
                String[] array = msg.convertExt("&&&");
                for (String str : array) {
                    // The -1 limit keeps trailing empty fields, so a blank last field still counts
                    // toward the length test below.
                    String[] strVaryArray = str.split("###", -1);
                    SourceVo soco=new SourceVo();
                    if(strVaryArray.length>3){
                        soco.setSource(strVaryArray[0]);
                        soco.setOwnerCoding(strVaryArray[1]);
                        soco.setOwnerName(strVaryArray[2]);
                        soco.setStorageCoding(strVaryArray[3]);
                        soco.setStorageName(strVaryArray[4]);
                    }else{
                        soco.setSource(strVaryArray[0]);
                        soco.setOwnerName(strVaryArray[1]);
                        soco.setOwnerCoding(strVaryArray[2]);
                    }

                    sourceList.add(soco);
                }
                mRequstCallBack.result(sourceList);
            }
        }
    }

    public void getSOCO(String moveMode,RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage builder = new GwMessage();
        builder.add("组织架构",SysSetConfig.getInstance().getOrganization());
        builder.add("移库方式",moveMode);
        builder.setMsgName("Stock.MsmaBLL.GetMoveSoco");
        NetWork.getInstance().sendMessage(builder);

    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.MsmaBLL.GetMoveSoco");
    }


}
