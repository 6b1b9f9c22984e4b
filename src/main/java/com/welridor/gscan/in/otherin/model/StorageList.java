/*
 * Loads code-and-name pairs as OwinVo entries. loadData stores the callback, makes a fresh list,
 * subscribes and sends Sys.WahoBLL.GetMoveWhidByUser with no fields. receive splits the reply on
 * &&& into records and on ### into fields, then passes the filled list to the callback; that is
 * the same list getStorageInfoList returns.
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

public class StorageList implements BaseModel,IMessageObserver {


    private RequstCallBack mRequstCallBack;
    /**
     * Reuses OwinVo; coltCode stays null for these entries.
     */
    private List<OwinVo> storageInfoList;

    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        storageInfoList =new ArrayList<>();
        // Subscription happens on each load rather than at construction.
        MessageSubject.getInstance().addObserver(this, "Sys.WahoBLL.GetMoveWhidByUser");
        getOwnInfo();
    }

    public List<OwinVo> getStorageInfoList(){
        return storageInfoList;
    }
    private void getOwnInfo(){
        GwMessage gwMessage=new GwMessage();
        gwMessage.setMsgName("Sys.WahoBLL.GetMoveWhidByUser");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        if(!msgBean.getNormalStatus()){
            return;
        }
        GwMessage gwMessage=(GwMessage) NetWork.getInstance().getObsMap().get(msgBean.getMsgid());
        if (gwMessage.getMsgName().equals("Sys.WahoBLL.GetMoveWhidByUser")) {
            String[] dataArray = msgBean.convertExt("&&&");
            int len = dataArray.length;
            for (int i=0;i<len;i++){
                OwinVo owinVo=new OwinVo();
                // Field 0 becomes the code and field 1 the name. For example, "W01###Main" gives
                // code W01 and name Main.
                String[] strings = dataArray[i].split("###");
                owinVo.setOwinCoding(strings[0]);
                owinVo.setOwinName(strings[1]);
                storageInfoList.add(owinVo);
            }
            mRequstCallBack.result(storageInfoList);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.WahoBLL.GetMoveWhidByUser");

    }
}
