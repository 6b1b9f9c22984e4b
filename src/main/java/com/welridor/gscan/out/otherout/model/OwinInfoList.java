/*
 * Loads the owner list from "Sys.OwinBLL.GetOwinInfo" as code/name pairs of the otherin package's
 * OwinVo type and passes it to the callback. loadData stores the callback, starts a fresh list,
 * subscribes and sends the request. receive parses a normal reply whose request matches this name,
 * and getOwinInfoList returns the same list afterwards; onDestroy unsubscribes.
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
 * 模型：货主数据
 */
public class OwinInfoList implements BaseModel,IMessageObserver {
    private List<com.welridor.gscan.in.otherin.model.OwinVo> owinInfoList;
    RequstCallBack mRequstCallBack;

    public OwinInfoList(){
    }

    public void loadData(RequstCallBack requstCallBack){
        mRequstCallBack=requstCallBack;
        // getOwinInfoList returns null before the first loadData and an empty list between sending
        // and the reply.
        this.owinInfoList=new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Sys.OwinBLL.GetOwinInfo");
        getOwnInfo();
    }

    public List<com.welridor.gscan.in.otherin.model.OwinVo> getOwinInfoList(){
        return owinInfoList;
    }

    /**
     * 请求货主信息
     */
    private void getOwnInfo() {
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.OwinBLL.GetOwinInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            // The reply id is matched to the sent request through the network's observer map, so
            // only replies to this request name are parsed.
            if (NetWork.getInstance().getObsMap().get(msgBean.getMsgid())
                    .getMsgName().equals("Sys.OwinBLL.GetOwinInfo")) {
                String[] dataArray = msgBean.convertExt("&&&");
                int len = dataArray.length;
                for (int i = 0; i < len; i++) {
                    com.welridor.gscan.in.otherin.model.OwinVo owinVo = new com.welridor.gscan.in.otherin.model.OwinVo();
                    // Each "&&&" record holds the code, then the name, separated by "###"; the
                    // first piece becomes the code and the second the name.
                    String[] ele = dataArray[i].split("###");
                    owinVo.setOwinCoding(ele[0]);
                    owinVo.setOwinName(ele[1]);
                    owinInfoList.add(owinVo);
                }
                mRequstCallBack.result(owinInfoList);
            }
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.OwinBLL.GetOwinInfo");
    }
}
