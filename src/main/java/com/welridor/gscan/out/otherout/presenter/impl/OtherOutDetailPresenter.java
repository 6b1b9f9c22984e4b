/*
 * Drives the detail screen for one other-out bill using three models: OtherOutDetail loads the
 * bill, ReviewOtherOut reviews it and OtheroutInfo submits a scanned line. Each request's callback
 * reports to the view; for the load this is only a signal, after which the view calls
 * getOtherOutDetailVo. The bill number is fixed at construction, and onDestroy tears down all
 * three models.
 */
package com.welridor.gscan.out.otherout.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.otherout.IOtheOutDetailContract;
import com.welridor.gscan.out.otherout.model.OtherOutDetail;
import com.welridor.gscan.out.otherout.model.OtherOutDetailVo;
import com.welridor.gscan.out.otherout.model.OtheroutInfo;
import com.welridor.gscan.out.otherout.model.ReviewOtherOut;

public class OtherOutDetailPresenter implements IOtheOutDetailContract.Presenter {

    private IOtheOutDetailContract.View mView;
    private OtherOutDetail otherOutDetail;
    ReviewOtherOut reviewOtherOut;
    /**
     * Bill number supplied by the caller; start loads nothing when it is null or empty.
     */
    private String mNumber;
    OtheroutInfo otheroutInfo;

    public OtherOutDetailPresenter(IOtheOutDetailContract.View view, String number) {
        mView = view;
        mView.setPresenter(this);
        mNumber = number;
        otherOutDetail = new OtherOutDetail();
        otheroutInfo = new OtheroutInfo();
        reviewOtherOut = new ReviewOtherOut();
    }

    @Override
    public void start() {
        if (!TextUtils.isEmpty(mNumber)) {
            otherOutDetail.loadData(mNumber, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    // The payload is not passed on; the view reads the loaded detail through
                    // getOtherOutDetailVo.
                    mView.setData();
                }
            });

        }

    }


    @Override
    public void onDestroy() {
        otherOutDetail.onDestroy();
        reviewOtherOut.onDestroy();
        otheroutInfo.onDestroy();
    }

    @Override
    public void review(String bill) {
        reviewOtherOut.reviewOtherOut(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply is cast to MsgBean and dropped when null, so reviewBack only ever
                // receives a real message.
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public OtherOutDetailVo getOtherOutDetailVo() {
        return otherOutDetail.getOtherOutDetailVo();
    }

    /**
     * Passes the six scan fields through unchanged and in the same order, and reports a non-null
     * MsgBean through detailBack.
     */
    @Override
    public void getOtheroutInfo(String bill, String goodCode, String storage, String sum, String codeStyle, String sn) {
        otheroutInfo.getOtheroutInfo(bill, goodCode, storage, sum, codeStyle, sn, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    mView.detailBack(msgBean);
                }
            }
        });
    }
}
