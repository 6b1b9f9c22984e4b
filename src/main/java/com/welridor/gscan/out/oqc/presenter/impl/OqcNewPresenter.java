/*
 * Connects the new-OQC screen to three models. getOqcSOCO looks up the source for a bill and a
 * pick cart, addinBill creates a review bill header, and review runs a quick re-check through
 * QuickReview. Replies go back to the view via callbacks, and onDestroy releases all three models.
 */
package com.welridor.gscan.out.oqc.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.oqc.IOqcNewContract;
import com.welridor.gscan.out.oqc.model.AddOqcBill;
import com.welridor.gscan.out.oqc.model.GetOqcSOCO;
import com.welridor.gscan.out.oqc.model.QuickReview;

public class OqcNewPresenter implements IOqcNewContract.Presenter {
    IOqcNewContract.View mView;
    AddOqcBill addOqcBill;
    GetOqcSOCO getOqcSOCO;
    QuickReview quickReview;
    public OqcNewPresenter(IOqcNewContract.View view){
        this.mView = view;
        mView.setPresenter(this);
        addOqcBill = new AddOqcBill();
        getOqcSOCO = new GetOqcSOCO();
        quickReview = new QuickReview();
    }
    /**
     * Nothing is loaded here; each request starts from one of the methods below.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        addOqcBill.onDestroy();
        getOqcSOCO.onDestroy();
        quickReview.onDestroy();
    }

    @Override
    public void getOqcSOCO(String bill,String jhc) {
        getOqcSOCO.loadData(bill,jhc, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply is passed on unchecked, so getOqcSOCOBack handles a null reply itself.
                mView.getOqcSOCOBack((MsgBean) object);
            }
        });
    }

    @Override
    public void review(String bill) {
        quickReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Unlike the other two replies, a null review reply never reaches the view.
                if (msgBean!=null){
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public void addinBill(String bill ,String source) {
        addOqcBill.addinBill(bill,source, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addinBillBack((MsgBean) object);
            }
        });
    }
}
