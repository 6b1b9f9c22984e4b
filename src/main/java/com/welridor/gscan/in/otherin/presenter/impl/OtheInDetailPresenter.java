/*
 * Presenter for the detail screen of one other-inbound bill, holding three models. OtherInDetail
 * loads the detail for the bill number passed in, Review submits a review, and OtherinInfo sends
 * the scan fields. Each method hands a callback to its model, and that callback forwards to the
 * matching view method: update, reviewBack or detailBack. After update, the view reads the loaded
 * detail through getOtherInDetailVo. onDestroy releases all three models.
 */
package com.welridor.gscan.in.otherin.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.IOtheInDetailContract;
import com.welridor.gscan.in.otherin.model.OtherInDetail;
import com.welridor.gscan.in.otherin.model.OtherInDetailVo;
import com.welridor.gscan.in.otherin.model.OtherinInfo;
import com.welridor.gscan.in.otherin.model.Review;

public class OtheInDetailPresenter implements IOtheInDetailContract.Presenter{
    private IOtheInDetailContract.View mView;
    /**
     * Bill number given at construction; start uses it as the key for loading the detail.
     */
    private String mNumber;
    private OtherInDetail otherInDetail;
    OtherinInfo otherinInfo;
    Review review;

    public OtheInDetailPresenter(IOtheInDetailContract.View mView,String number) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mNumber = number;
        otherInDetail = new OtherInDetail();
        otherinInfo = new OtherinInfo();
        review = new Review();
    }

    @Override
    public void start() {
        // TextUtils.isEmpty is true for both null and "", so with no bill number no load starts
        // and the view never gets update.
        if (!TextUtils.isEmpty(mNumber)) {
            otherInDetail.loadData(mNumber, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    mView.update();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        otherInDetail.onDestroy();
        review.onDestroy();
        otherinInfo.onDestroy();
    }

    @Override
    public void review(String billNumber) {
        review.review(billNumber, new RequstCallBack() {
            @Override
            public void result(Object msgBean) {
                MsgBean msgBean1 = (MsgBean) msgBean;
                // A null result is dropped here, so reviewBack only ever receives a non-null
                // MsgBean.
                if (msgBean1!=null){
                    mView.reviewBack(msgBean1);
                }
            }
        });
    }

    @Override
    public OtherInDetailVo getOtherInDetailVo() {
        // Reads straight from the model; the view calls this after update to get what the load
        // returned.
        return otherInDetail.getOtherInDetailVo();
    }

    @Override
    public void getOtherInfo(String bill,String code ,String scanSum ,String storageCode,String owinCode,String batchSerialNumber,String timingID) {
        // Unlike review, the result is cast and forwarded with no null check, so detailBack gets
        // whatever the model returns, null included.
        otherinInfo.getOtherinInfo(bill, code, scanSum, storageCode, owinCode, batchSerialNumber, timingID, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.detailBack((MsgBean)object);
            }
        });
    }


}
