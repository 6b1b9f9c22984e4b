/*
 * Loads one bill header by number. loadData sends In.OimaBLL.GetOtherIn with the number under a
 * single key. receive splits the reply's extension text on ### and copies the first eight fields
 * into a new OtherInDetailVo, which it hands to the callback. The parsed object is also kept for
 * getOtherInDetailVo, which returns null until a valid reply has arrived.
 */
package com.welridor.gscan.in.otherin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 获取其它入库主单信息
 */

public class OtherInDetail implements BaseModel,IMessageObserver {


    private RequstCallBack mRequstCallBack;
    /**
     * Replaced on each valid reply, so only the latest parsed header is kept.
     */
    private OtherInDetailVo otherInDetailVo;

    public OtherInDetail() {
        MessageSubject.getInstance().addObserver(this, "In.OimaBLL.GetOtherIn");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage=new GwMessage();
        gwMessage.setMsgName("In.OimaBLL.GetOtherIn");
        gwMessage.add("\u5355\u53f7",number);
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        // Replies with a non-normal status are ignored entirely.
        if(msgBean.getNormalStatus()){
            String[] strings = msgBean.convertExt("###");
            // Fields 0 through 7 go, in order, to bill, business type, storage code, storage name,
            // business name, owner name, from and owner code; any fields beyond the eighth are
            // ignored.
            if(strings.length>=8)  {
                otherInDetailVo=new OtherInDetailVo();
                otherInDetailVo.setOtherInBill(strings[0]);
                otherInDetailVo.setBusinessType(strings[1]);
                otherInDetailVo.setStorageCoding(strings[2]);
                otherInDetailVo.setStorageName(strings[3]);
                otherInDetailVo.setBusinessName(strings[4]);
                otherInDetailVo.setOwnerName(strings[5]);
                otherInDetailVo.setFrom(strings[6]);
                otherInDetailVo.setOwnerCoding(strings[7]);
                // When the record is short or the status is not normal, the callback is never
                // called.
                if(mRequstCallBack!=null){
                    mRequstCallBack.result(otherInDetailVo);
                }
            }
        }

    }


    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.OimaBLL.GetOtherIn");
    }
    public OtherInDetailVo getOtherInDetailVo(){return otherInDetailVo;}

}
