/*
 * Fetches one bill's storage pair by number through "Stock.SlmaBLL.GetBiidInfo". A normal reply is
 * split on "###", and its first two parts become the source storage and the storage of a new
 * SheftDetailVo, which is passed to the callback. The object is registered from construction until
 * onDestroy.
 */
package com.welridor.gscan.wareinside.sheft.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class SheftDetail implements BaseModel,IMessageObserver {

    private SheftDetailVo sheftDetailVo ;
    RequstCallBack mRequstCallBack;


    public SheftDetail() {
        MessageSubject.getInstance().addObserver(this, "Stock.SlmaBLL.GetBiidInfo");
    }



    public void loadData(String number, RequstCallBack requstCallBack) {
        // 获取回调函数实例
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.SlmaBLL.GetBiidInfo");
        gwMessage.add("单号",number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.SlmaBLL.GetBiidInfo");
    }

    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()){
            String[] strings = msgBean.convertExt("###");
            // A non-normal status or fewer than two parts produces no callback at all. Any parts
            // after the second are ignored.
            if (strings.length>1){
                // A new object is made for each reply, so results already handed out are not
                // changed later.
                sheftDetailVo = new SheftDetailVo();
                sheftDetailVo.setSourceStorage(strings[0]);
                sheftDetailVo.setStorage(strings[1]);
                mRequstCallBack.result(sheftDetailVo);
            }
        }
    }




}
