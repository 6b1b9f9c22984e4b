/*
 * Fetches a transfer-in bill's header by sending GetBiidInfo with the bill number, then parses the
 * reply into a TranInDetailVo, stores it and passes it to the callback. The stored object stays
 * readable through getTranInDetailVo after the callback, until the next successful reply replaces
 * it. The subscription runs from construction until onDestroy.
 */
package com.welridor.gscan.tran.tranin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class TranInDetail implements BaseModel ,IMessageObserver{
    RequstCallBack mRequstCallBack;
    /**
     * Null until the first successful reply that has at least eight fields.
     */
    private TranInDetailVo tranInDetailVo;
    public TranInDetail(){
        MessageSubject.getInstance().addObserver(this, "Stock.PamaBLL.GetBiidInfo");
    }
    public void loadData(String number,RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.PamaBLL.GetBiidInfo");
        gwMessage.add("单号",number);
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()){
            // Fields are positional: source type, source, storage code, storage name, person,
            // owner code, owner name and plan number sit at indexes 0 to 7. With nine fields the
            // ninth is ignored, and with seven nothing is built.
            String[] strings = msgBean.convertExt("###");
            if (strings.length>=8){
                tranInDetailVo = new TranInDetailVo();
                tranInDetailVo.setFromType(strings[0]);
                tranInDetailVo.setFrom(strings[1]);
                tranInDetailVo.setStorageCoding(strings[2]);
                tranInDetailVo.setStorageName(strings[3]);
                tranInDetailVo.setPerson(strings[4]);
                tranInDetailVo.setOwnerCoding(strings[5]);
                tranInDetailVo.setOwnerName(strings[6]);
                tranInDetailVo.setPlanNum(strings[7]);
                // Error replies and replies with fewer than eight fields never reach the callback.
                if (mRequstCallBack != null) {
                    mRequstCallBack.result(tranInDetailVo);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Stock.PamaBLL.GetBiidInfo");
    }
    public TranInDetailVo getTranInDetailVo() {
        return tranInDetailVo;
    }

}
