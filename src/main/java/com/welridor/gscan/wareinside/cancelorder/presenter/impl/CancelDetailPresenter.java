/*
 * Presenter for the cancel-putaway detail screen. At construction it creates four models, each
 * subscribed to its own reply message, and maps each view action to one model call whose callback
 * forwards the reply to the matching view method. start loads the bill detail only when a bill
 * number was given. onDestroy must be called to release all four subscriptions.
 */
package com.welridor.gscan.wareinside.cancelorder.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.cancelorder.ICancelUpDetailContract;
import com.welridor.gscan.wareinside.cancelorder.model.AddCancelUpBill;
import com.welridor.gscan.wareinside.cancelorder.model.AddCancelUpDetail;
import com.welridor.gscan.wareinside.cancelorder.model.GetCancelDetailVo;
import com.welridor.gscan.wareinside.cancelorder.model.GetCancelUpDetail;
import com.welridor.gscan.wareinside.cancelorder.model.ReviewCancelUpBill;

public class CancelDetailPresenter implements ICancelUpDetailContract.Presenter {

    private ICancelUpDetailContract.View mView;

    private GetCancelUpDetail getCancelUpDetail;

    ReviewCancelUpBill review;

    AddCancelUpBill addCancelUpBill;

    AddCancelUpDetail addCancelUpDetail;

    /**
     * Bill number passed in by the caller; if it is empty or null, start skips the detail load.
     */
    private String mNumber;


    public CancelDetailPresenter(ICancelUpDetailContract.View view, String number) {
        mView = view;
        mNumber = number;
        // Registers this presenter on the view before the models are created.
        mView.setPresenter(this);
        review = new ReviewCancelUpBill();
        addCancelUpBill = new AddCancelUpBill();
        addCancelUpDetail = new AddCancelUpDetail();
        getCancelUpDetail = new GetCancelUpDetail();

    }

    @Override
    public void onDestroy() {
        review.onDestroy();
        addCancelUpBill.onDestroy();
        addCancelUpDetail.onDestroy();
        getCancelUpDetail.onDestroy();
    }

    @Override
    public void addCancelBill(String theBill, String upGoods) {
        addCancelUpBill.addCancelBill(theBill, upGoods, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // Casts the reply to MsgBean and forwards it without a null check, unlike review.
                mView.addCancelBillBack((MsgBean) object);
            }
        });
    }

    @Override
    public void review(String theBill) {
        review.reviewCancelUpBill(theBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // A null reply is not forwarded to the view.
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public void getAddCancelUpDetail(String theBill, String sourceBill, String articleCode, String orderStyle, String sum) {
        addCancelUpDetail.getAddCancelUpDetail(theBill, sourceBill, articleCode, orderStyle, sum, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.detailBack(((MsgBean) object));
            }
        });
    }


    @Override
    public void start() {
        if (!TextUtils.isEmpty(mNumber)) {
            getCancelUpDetail.loadData(mNumber, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    // The object is the GetCancelDetailVo built by GetCancelUpDetail; it can be
                    // null when the reply yielded no parts and nothing was loaded before.
                    mView.setData((GetCancelDetailVo) object);
                }
            });
        }


    }
}
