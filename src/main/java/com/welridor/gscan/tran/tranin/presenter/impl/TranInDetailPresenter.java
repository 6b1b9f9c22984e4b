/*
 * Loads, extends and reviews one transfer-in bill, identified by the number passed at
 * construction. start loads the bill's details into the TranInDetail model and then tells the view
 * to refresh, and the view reads the loaded data back through getTranInDetailVo. addInfo posts one
 * detail line and review submits the bill, and each forwards its MsgBean reply to the view.
 * onDestroy releases all three models.
 */
package com.welridor.gscan.tran.tranin.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tran.tranin.ITranInDetailContract;
import com.welridor.gscan.tran.tranin.model.AddTranInDetail;
import com.welridor.gscan.tran.tranin.model.TranInDetail;
import com.welridor.gscan.tran.tranin.model.TranInDetailVo;
import com.welridor.gscan.tran.tranin.model.TranInReview;

public class TranInDetailPresenter implements ITranInDetailContract.Presenter{

    private ITranInDetailContract.View mView;
    private TranInDetail tranInDetail;
    AddTranInDetail addTranInDetail;
    TranInReview review;
    private String mNumber;


    public TranInDetailPresenter(ITranInDetailContract.View view, String tranNumber) {
        this.mView = view;
        mView.setPresenter(this);
        this.mNumber = tranNumber;
        tranInDetail = new TranInDetail();
        addTranInDetail = new AddTranInDetail();
        review = new TranInReview();
    }

    @Override
    public void onDestroy() {
        tranInDetail.onDestroy();
        addTranInDetail.onDestroy();
        review.onDestroy();
    }

    @Override
    public void review(String tranBillNum) {
        review.review(tranBillNum, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Null replies are dropped here, whereas addInfo forwards its reply even when it
                // is null.
                if (msgBean != null) {
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public TranInDetailVo getTranInDetailVo() {
        // Returns whatever the model currently holds, so it reflects the bill only after the load
        // started in start has called back.
        return tranInDetail.getTranInDetailVo();
    }

    @Override
    public void addInfo(String billNum, String batchNum, String large, String count, String sn, String socoNum, String socoLine) {
        addTranInDetail.add(billNum, batchNum, large, count, sn, socoNum, socoLine, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.detailBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {
        // A null or empty bill number skips the load, so the view never receives an update call.
        if (!TextUtils.isEmpty(mNumber)) {
            tranInDetail.loadData(mNumber, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    mView.update();
                }
            });
        }
    }
}
