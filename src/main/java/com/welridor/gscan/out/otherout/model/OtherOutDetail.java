/*
 * Loads the header details of one other-outbound bill by its number and turns the reply into an
 * OtherOutDetailVo. The constructor subscribes to "Out.OomaBLL.GetBiidInfo", and loadData stores
 * the callback and sends the bill number. receive parses a normal reply, keeps the result for
 * getOtherOutDetailVo and passes it to the callback; onDestroy unsubscribes.
 */
package com.welridor.gscan.out.otherout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.CheckArr;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 模型：其它出库单详情数据
 */
public class OtherOutDetail implements BaseModel, IMessageObserver {
    /**
     * Holds the last parsed detail; it stays null until a normal reply with at least one field
     * arrives.
     */
    private OtherOutDetailVo otherOutDetailVo;
    RequstCallBack mRequstCallBack;

    public OtherOutDetail() {
        MessageSubject.getInstance().addObserver(this, "Out.OomaBLL.GetBiidInfo");
    }

    public void loadData(String number, RequstCallBack requstCallBack) {
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Out.OomaBLL.GetBiidInfo");
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {

        if (msgBean.getNormalStatus()) {
            // Fields come back split on "###" in a fixed order: storage code, owner code, business
            // type, loan way, business name, owner name, storage name; each index is read through
            // CheckArr.check rather than direct array access.
            String[] dataArray = msgBean.convertExt("###");
            // When the reply is not normal or splits into no pieces, the callback is not called
            // and any previously stored detail is kept.
            if (dataArray.length > 0) {
                otherOutDetailVo = new OtherOutDetailVo();
                otherOutDetailVo.setStorageCoding(CheckArr.check(dataArray, 0));
                otherOutDetailVo.setOwnerCoding(CheckArr.check(dataArray, 1));
                otherOutDetailVo.setBusinessType(CheckArr.check(dataArray, 2));
                otherOutDetailVo.setLoanWay(CheckArr.check(dataArray, 3));
                otherOutDetailVo.setBusinessName(CheckArr.check(dataArray, 4));
                otherOutDetailVo.setOwnerName(CheckArr.check(dataArray, 5));
                otherOutDetailVo.setStorageName(CheckArr.check(dataArray, 6));
                mRequstCallBack.result(otherOutDetailVo);
            }
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Out.OomaBLL.GetBiidInfo");
    }

    public OtherOutDetailVo getOtherOutDetailVo() {
        return otherOutDetailVo;
    }

}
