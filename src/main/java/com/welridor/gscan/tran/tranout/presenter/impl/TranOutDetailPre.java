/*
 * Drives the transfer-out detail screen through three models created in the constructor: one loads
 * the bill detail, one submits a review, and one posts scanned lines. start loads the detail only
 * when a bill number was given, then asks the view to refresh. The view reads the loaded values
 * back through getTranOutDetailVo. Review and scan replies reach the view as MsgBean objects, and
 * onDestroy releases all three models.
 */
package com.welridor.gscan.tran.tranout.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tran.tranout.ITranOutDetailContract;
import com.welridor.gscan.tran.tranout.model.ReviewTranOut;
import com.welridor.gscan.tran.tranout.model.TranOutDetail;
import com.welridor.gscan.tran.tranout.model.TranOutDetailVo;
import com.welridor.gscan.tran.tranout.model.TranoutInfo;

public class TranOutDetailPre implements  ITranOutDetailContract.Presenter {

    private ITranOutDetailContract.View mView;

    private String mNumber;

    private TranOutDetail tranOutDetail;

    ReviewTranOut review;
    TranoutInfo tranoutInfo;

    public TranOutDetailPre(ITranOutDetailContract.View view, String num) {
        mView = view;
        // The view receives this presenter before the models are built, so a call back into the
        // presenter from setPresenter would find them still null.
        mView.setPresenter(this);
        mNumber = num;

        tranOutDetail = new TranOutDetail();
        review = new ReviewTranOut();
        tranoutInfo = new TranoutInfo();
    }

    @Override
    public void start() {
        // A null or empty number skips loading, so the view gets no update call.
        if (!TextUtils.isEmpty(mNumber)) {
            tranOutDetail.loadData(mNumber, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    mView.update();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        tranOutDetail.onDestroy();
        review.onDestroy();
        tranoutInfo.onDestroy();
    }

    @Override
    public void review(String bill) {
        review.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean)object;
                // A null review reply is dropped rather than passed to the view.
                if (msgBean != null){
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public TranOutDetailVo getTranOutDetailVo() {
        return tranOutDetail.getTranOutDetailVo();
    }

    @Override
    public void getTranoutInfo(String bill, String goodCode, String storage, String sum, String codeStyle,
                               String sn) {
        tranoutInfo.getTranoutInfo(bill, goodCode, storage, sum, codeStyle, sn, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // No null check is needed here, because TranoutInfo only calls back with a
                // non-null reply.
                MsgBean msgBean= (MsgBean) object;
                mView.detailBack(msgBean);
            }
        });
    }
}
