/*
 * Adds one counted line to an arrival bill over the socket and returns the server reply through a
 * callback. Creating the object subscribes to In.RgmaBLL.AddDetail, addDetail records the callback
 * and sends the message, receive passes each reply on, and onDestroy unsubscribes. addDetail must
 * run before any reply arrives, because receive calls the callback without a null check.
 */
package com.welridor.gscan.in.arrive.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * @Description:添加采购点验
 */
public class AddArriveDetail implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;

    public AddArriveDetail() {
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.AddDetail");
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.AddDetail");
    }

    /**
     * 新增到货清点单详情
     *
     * @param mTid          清点单号
     * @param sso           来源单号
     * @param goodCode      商品编码
     * @param sum           数量
     * @param storage       库位
     * @param codeStyle     码制
     * @param scanSN        SN码
     * @param requstCallBack callback
     */
    public void addDetail(String mTid, String sso, String goodCode, String sum, String storage, String codeStyle,String scanSN, RequstCallBack requstCallBack) {
        // This is overwritten on each call, so if requests overlap, all their replies reach the
        // most recent callback.
        this.mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("到货清点单号", mTid);
        gwMessage.add("来源单号", sso);
        gwMessage.add("商品编码", goodCode);
        // The location is always sent as the fixed value 01QC001; the storage argument does not
        // reach the message.
        gwMessage.add("库位", "01QC001");
        gwMessage.add("数量", sum);
        gwMessage.add("码制", codeStyle);
        gwMessage.add("SN码", scanSN);
        gwMessage.setMsgName("In.RgmaBLL.AddDetail");
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        mRequstCallBack.result(msgBean);
    }
}
