/*
 * Loads the warehouse list from "Sys.WahoBLL.GetMoveWhidByUser" as code/name pairs, reusing the
 * otherin OwinVo type with its owner-named fields for the warehouse code and name. loadData stores
 * the callback, starts a fresh list, subscribes and sends. receive parses a normal reply whose
 * sent request matches this name and passes the list on; onDestroy unsubscribes.
 */
package com.welridor.gscan.out.otherout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型：获取仓库数据
 */
public class StorageList implements BaseModel,IMessageObserver {
    /**
     * Null before the first loadData and empty between sending and the reply; getStorageInfoList
     * returns the same object the callback receives.
     */
    private List<com.welridor.gscan.in.otherin.model.OwinVo> storageInfoList;
    RequstCallBack mRequstCallBack;

    public StorageList(){
    }

    public void loadData(RequstCallBack requstCallBack){
        this.mRequstCallBack=requstCallBack;
        storageInfoList=new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Sys.WahoBLL.GetMoveWhidByUser");
        // getOwnInfo sends the warehouse request defined below, not the owner request.
        getOwnInfo();
    }

    public List<com.welridor.gscan.in.otherin.model.OwinVo> getStorageInfoList(){
        return storageInfoList;
    }

    /**
     * 请求仓库信息
     */
    private void getOwnInfo() {
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.WahoBLL.GetMoveWhidByUser");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            // Replies are checked against the request stored under their message id, so replies to
            // other request names reaching this observer are ignored.
            if (NetWork.getInstance().getObsMap().get(msgBean.getMsgid())
                    .getMsgName().equals("Sys.WahoBLL.GetMoveWhidByUser")) {
                String[] dataArray = msgBean.convertExt("&&&");
                int len = dataArray.length;
                for (int i = 0; i < len; i++) {
                    com.welridor.gscan.in.otherin.model.OwinVo storageVo = new com.welridor.gscan.in.otherin.model.OwinVo();
                    // Each record splits on "###" into the warehouse code first and its name
                    // second.
                    String[] ele = dataArray[i].split("###");
                    storageVo.setOwinCoding(ele[0]);
                    storageVo.setOwinName(ele[1]);
                    storageInfoList.add(storageVo);
                }
                mRequstCallBack.result(storageInfoList);
            }
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.WahoBLL.GetMoveWhidByUser");
    }
}
