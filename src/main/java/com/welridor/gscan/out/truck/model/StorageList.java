/*
 * Loads the warehouses available to the current user and delivers them as a list of OwinVo. Unlike
 * most models here, it subscribes in loadData rather than in a constructor, so loadData must run
 * before any reply is handled; onDestroy removes the subscription.
 */
package com.welridor.gscan.out.truck.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class StorageList implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;
    private List<OwinVo> storageInfoList;


    public void loadData(RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        // A fresh list is made for each load, so getStorageInfoList returns only what the latest
        // load has gathered, and the list stays empty until that load's reply arrives.
        storageInfoList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Sys.WahoBLL.GetMoveWhidByUser");
        getOwnInfo();
    }


    public List<OwinVo> getStorageInfoList(){
        return storageInfoList;
    }

    // 请求用户对应的仓库信息
    private void getOwnInfo() {

        GwMessage mGwMessage = new GwMessage();
        mGwMessage.setMsgName("Sys.WahoBLL.GetMoveWhidByUser");
        NetWork.getInstance().sendMessage(mGwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {

        if (msgBean.getNormalStatus()) {
            // The sent message is looked up in NetWork's stored map by the reply's message id, and
            // only a reply to this request name is parsed.
            GwMessage save_gwMessage = (GwMessage) NetWork.getInstance().getObsMap()
                    .get(msgBean.getMsgid());
            if (save_gwMessage.getMsgName().equals("Sys.WahoBLL.GetMoveWhidByUser")) {
                // Each "&&&" item holds a code and a name split by "###"; "W1###A&&&W2###B" gives
                // two entries, (W1, A) and (W2, B).
                String[] result = msgBean.convertExt("&&&");
                int len = result.length;
                for (int i = 0; i < len; i++) {
                    OwinVo owinVo = new OwinVo();
                    String[] temp = result[i]
                            .split("###");
                    owinVo.setOwinCoding(temp[0]);
                    owinVo.setOwinName(temp[1]);
                    storageInfoList.add(owinVo);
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
