/*
 * Loads a list of OwinVo for the configured organization. loadData must run first: it stores the
 * callback, creates the list and subscribes, then sends Sys.OwinBLL.GetOwinInfo. receive splits
 * the reply into records on &&& and each record into fields on ###, keeping records that have at
 * least three fields. The callback gets the same list object that getOwinInfoList returns.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OwinInfoList implements BaseModel, IMessageObserver {


    private RequstCallBack mRequstCallBack;
    /**
     * Null until loadData runs; each loadData call swaps in a new empty list.
     */
    private List<OwinVo> owinInfoList;

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        owinInfoList =new ArrayList<>();
        // Subscription happens here rather than in a constructor, so replies are observed only
        // after the first loadData.
        MessageSubject.getInstance().addObserver(this, "Sys.OwinBLL.GetOwinInfo");
        getOwnInfo();
    }

    public List<OwinVo> getOwinInfoList(){
        return owinInfoList;
    }
    private void getOwnInfo(){
        GwMessage gwMessage=new GwMessage();
        // The organization is read from the global config at send time.
        gwMessage.add("\u7ec4\u7ec7\u67b6\u6784",SysSetConfig.getInstance().getOrganization());
        gwMessage.setMsgName("Sys.OwinBLL.GetOwinInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if(!msgBean.getNormalStatus()){
            return;
        }
        GwMessage gwMessage=(GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("Sys.OwinBLL.GetOwinInfo")) {
            String[] dataArray = msgBean.convertExt("&&&");
            int len = dataArray.length;
            for (int i=0;i<len;i++){
                OwinVo owinVo=new OwinVo();
                String[] strings = dataArray[i].split("###");
                // Records with fewer than three fields are skipped. For example, "A###B" adds
                // nothing, while "A###B###C###D" keeps A, B and C and drops D.
                if(strings.length>=3){
                    owinVo.setOwinCoding(strings[0]);
                    owinVo.setOwinName(strings[1]);
                    owinVo.setColtCode(strings[2]);
                    owinInfoList.add(owinVo);
                }

            }
            mRequstCallBack.result(owinInfoList);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.OwinBLL.GetOwinInfo");

    }
}
