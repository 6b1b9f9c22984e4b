/*
 * Presenter for a sheft bill's detail screen. It forwards each view request to one of four model
 * objects and hands each callback result back to the matching view method. The constructor
 * registers itself with the view through setPresenter and builds all four models before returning.
 * start loads the detail for the number given at construction, and onDestroy passes teardown to
 * every model. No thread switching happens here, so each view method is called on whatever thread
 * the model's callback runs.
 */
package com.welridor.gscan.wareinside.sheft.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.move.model.GetBainWhidByowco;
import com.welridor.gscan.wareinside.sheft.ISheftDetailContract;
import com.welridor.gscan.wareinside.sheft.model.ReviewSheft;
import com.welridor.gscan.wareinside.sheft.model.SheftDetail;
import com.welridor.gscan.wareinside.sheft.model.SheftDetailVo;
import com.welridor.gscan.wareinside.sheft.model.SheftInfo;

public class SheftDetailPresenter implements ISheftDetailContract.Presenter {

    private ISheftDetailContract.View mView;
    private SheftDetail sheftDetail;
    /**
     * Bill number whose detail is loaded; a null or empty value makes loadData send no request, so
     * the view never receives setData.
     */
    private String mNumber;
    SheftInfo sheftInfo;
    ReviewSheft reviewSheft;
    GetBainWhidByowco getBainWhidByowco;

    public SheftDetailPresenter(ISheftDetailContract.View mView, String number) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.mNumber = number;

        sheftInfo = new SheftInfo();
        sheftDetail = new SheftDetail();
        reviewSheft = new ReviewSheft();
        getBainWhidByowco = new GetBainWhidByowco();
    }

    private void loadData() {
        if (!TextUtils.isEmpty(mNumber)) {
            sheftDetail.loadData(mNumber, new RequstCallBack() {
                @Override
                public void result(Object objectVo) {
                    // The result must be a SheftDetailVo, because any other type throws
                    // ClassCastException inside the callback.
                    mView.setData((SheftDetailVo) objectVo);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        sheftInfo.onDestroy();
        sheftDetail.onDestroy();
        reviewSheft.onDestroy();
        getBainWhidByowco.onDestroy();
    }

    @Override
    public void review(String mbill) {
        reviewSheft.reviewSheft(mbill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // A null result is dropped here, so the view gets no reviewBack call at all for
                // that request.
                if (msgBean != null) {
                    mView.reviewBack(msgBean);
                }
            }

        });
    }

    @Override
    public void getSheftInfo(String mBill, String mMBillItemGuid, String mgoodStorage, String mgoodNumber, String mgoodCodeStyle, String mAutoBill) {
        sheftInfo.add(mBill, mMBillItemGuid, mgoodStorage, mgoodNumber, mgoodCodeStyle, mAutoBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Unlike review, there is no null check, so the MsgBean goes to detailBack
                // whatever its value.
                mView.detailBack(msgBean);
            }
        });
    }

    @Override
    public void getBainWhidByowco(String storage) {
        getBainWhidByowco.GetBainWhid(storage, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // The storage string passed in is sent through GetBainWhid, and the raw MsgBean
                // reply goes to getBainWhidByowcoBack.
                mView.getBainWhidByowcoBack(msgBean);
            }
        });
    }

    @Override
    public void start() {
        loadData();
    }
}
