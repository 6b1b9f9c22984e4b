/*
 * Drives the OQC review-detail screen. Each view request goes to one of five model objects, and
 * each reply comes back to the view through an anonymous callback. The bill number given to the
 * constructor is kept in mBill and used by start and getUnCheck. onDestroy must run when the
 * screen closes so that every model gets its own onDestroy.
 */
package com.welridor.gscan.out.oqc.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.oqc.IOqcDetailContract;
import com.welridor.gscan.out.oqc.model.AddOqcDetail;
import com.welridor.gscan.out.oqc.model.GetOqcInfo;
import com.welridor.gscan.out.oqc.model.GetOqcUnCheck;
import com.welridor.gscan.out.oqc.model.GetOqcUnCheckVo;
import com.welridor.gscan.out.oqc.model.OqcReview;
import com.welridor.gscan.out.stockout.model.OutDetailVo;
import com.welridor.gscan.wareinside.move.model.GetBainWhidByowco;

/**
 * 功能：oqc复核单详情界面
 */

public class OqcDetaiPresenter implements IOqcDetailContract.Presenter {
    IOqcDetailContract.View mView ;
    GetOqcInfo getOqcInfo;
    String mBill;
    OutDetailVo outDetailVo;
    OqcReview oqcReview;
    GetOqcUnCheckVo getOqcUnCheckVo ;
    GetOqcUnCheck getOqcUnCheck;
    GetBainWhidByowco getBainWhidByowco;
    AddOqcDetail addOqcDetail;
    public OqcDetaiPresenter(IOqcDetailContract.View view,String bill) {
        this.mView = view;
        mView.setPresenter(this);
        this.mBill = bill;

        getOqcInfo = new GetOqcInfo();
        getOqcUnCheck = new GetOqcUnCheck();
        getBainWhidByowco = new GetBainWhidByowco();
        addOqcDetail = new AddOqcDetail();
        oqcReview = new OqcReview();
    }

    @Override
    public void start() {
        getOqcInfo.loadData(mBill,new RequstCallBack(){
            @Override
            public void result(Object msgBean) {
                MsgBean bean = (MsgBean) msgBean;
                if (bean !=null && bean.getNormalStatus()){
                    // The header reply is split on "###". For "B1###O1###S1" the bill is B1, the
                    // out bill O1, the storage coding S1 and the storage name null, because any
                    // missing trailing field becomes null.
                    String s []= bean.convertExt("###");
                    if (s.length>0){
                        outDetailVo = new OutDetailVo();
                        outDetailVo.setBill(s[0]);
                        outDetailVo.setOutBill(s.length > 1 ? s[1] : null);
                        outDetailVo.setStorageCoding(s.length > 2 ? s[2] : null);
                        outDetailVo.setStorageName(s.length > 3 ? s[3] : null);
                    }
                    // This runs even when the split yields no parts; the view then gets the value
                    // built on an earlier load, which is null on a first load.
                    mView.setPoinData(outDetailVo);
                }
            }
        });
    }

    @Override
    public void getBainWhid(String shelfId) {
        getBainWhidByowco.GetBainWhid(shelfId,new RequstCallBack(){
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean!=null){
                    mView.getBainWhidBack(msgBean);
                }
            }
        });
    }

    @Override
    public void getUnCheck(String bill) {
        // The query uses mBill from the constructor, not the bill argument, and the reply goes
        // straight to the view, null included.
        getOqcUnCheck.loadData(mBill, new RequstCallBack(){
            @Override
            public void result(Object object) {
                mView.setOqcData((MsgBean) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        getOqcInfo.onDestroy();
        addOqcDetail.onDestroy();
        oqcReview.onDestroy();
        getOqcUnCheck.onDestroy();
        getBainWhidByowco.onDestroy();
    }

    @Override
    public void review(String bill) {
        // Only non-null replies reach the view; a null reply is dropped without notice.
        oqcReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean =(MsgBean) object;
                if (msgBean!=null){
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public void addDetail(String bill, String goodCode, String sum, String scanSN, String snWaters, String codeStyle) {
        // The reply is passed on without a null check, so detailBack has to cope with null.
        addOqcDetail.addDetail(bill, goodCode, sum, scanSN, snWaters, codeStyle, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.detailBack((MsgBean) object);
            }
        });
    }
}
