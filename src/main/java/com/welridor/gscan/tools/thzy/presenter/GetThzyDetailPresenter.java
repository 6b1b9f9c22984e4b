/*
 * Drives the bill detail screen with three models built in the constructor: GetThzyDetail loads
 * the header in start, ThzyReview sends approvals, and AddThzyDetail adds a scanned code. Each
 * reply goes to its own view method, and onDestroy detaches all three models.
 */
package com.welridor.gscan.tools.thzy.presenter;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tools.thzy.IThzyAddDetailContract;
import com.welridor.gscan.tools.thzy.model.AddThzyDetail;
import com.welridor.gscan.tools.thzy.model.GetThzyDetail;
import com.welridor.gscan.tools.thzy.model.ThzyDetailVo;
import com.welridor.gscan.tools.thzy.model.ThzyReview;

public class GetThzyDetailPresenter implements IThzyAddDetailContract.Presenter {
    private IThzyAddDetailContract.View mView;
    /**
     * Bill number from the constructor; start uses it only to decide whether to load.
     */
    private String mNumber;
    private GetThzyDetail getThzyDetail;
    ThzyReview review;
    AddThzyDetail addThzyDetail;

    public GetThzyDetailPresenter(IThzyAddDetailContract.View mView, String number) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.mNumber = number;
        review = new ThzyReview();
        addThzyDetail = new AddThzyDetail();
        getThzyDetail = new GetThzyDetail();
    }

    @Override
    public void onDestroy() {
        review.onDestroy();
        addThzyDetail.onDestroy();
        getThzyDetail.onDestroy();
    }

    @Override
    public void review(String number) {
        review.review(number, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // A null reply is dropped; a non-null one goes to the view whatever its status.
                if (msgBean != null) {
                    mView.reviewBack(msgBean);
                }

            }
        });
    }

    @Override
    public ThzyDetailVo getThzyDetailVo() {
        return getThzyDetail.getThzyDetailVo();
    }

    @Override
    public void addThzyDetail(String bill, String goodCode) {
        addThzyDetail.addThzyDetail(bill, goodCode, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // Unlike review, this passes the reply on even when it is null.
                mView.detailBack((MsgBean) object);
            }
        });
    }


    @Override
    public void start() {
        // A null or empty number skips the load, so the view gets no update and getThzyDetailVo
        // stays null.
        if (!TextUtils.isEmpty(mNumber)) {
            getThzyDetail.loadData(mNumber, new RequstCallBack() {
                @Override
                public void result(Object object) {

                    // The parsed object is ignored here; the view reads it back through
                    // getThzyDetailVo.
                    mView.update();
                }
            });
        }


    }

}
