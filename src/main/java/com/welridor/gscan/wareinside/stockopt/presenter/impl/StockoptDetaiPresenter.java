/*
 * Connects the count-detail screen to three models: plan/location lookup, adding a detail line,
 * and approving the bill. Each action forwards to its model with a callback that casts the reply
 * to MsgBean and hands it to the matching view method. The bill given to the constructor is kept
 * in mBill. onDestroy destroys all three models, which ends their message registrations.
 */
package com.welridor.gscan.wareinside.stockopt.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.stockopt.IStockoptDetaiContract;
import com.welridor.gscan.wareinside.stockopt.model.AddStockOptDetail;
import com.welridor.gscan.wareinside.stockopt.model.GetPlanNoAndWhidByBiid;
import com.welridor.gscan.wareinside.stockopt.model.StockoptReview;

public class StockoptDetaiPresenter implements IStockoptDetaiContract.Presenter {
    IStockoptDetaiContract.View mView;
    GetPlanNoAndWhidByBiid getPlanNoAndWhidByBiid;
    AddStockOptDetail addStockOptDetail;
    StockoptReview stockoptReview;
    String mBill;
    /**
     * The presenter registers itself with the view before the models are created, so the view
     * holds a presenter as soon as this constructor returns.
     */
    public StockoptDetaiPresenter(IStockoptDetaiContract.View mView, String bill) {
        this.mBill = bill;
        this.mView = mView;
        mView.setPresenter(this);
        getPlanNoAndWhidByBiid = new GetPlanNoAndWhidByBiid();
        addStockOptDetail = new AddStockOptDetail();
        stockoptReview = new StockoptReview();
    }

    @Override
    public void onDestroy() {
        getPlanNoAndWhidByBiid.onDestroy();
        addStockOptDetail.onDestroy();
        stockoptReview.onDestroy();
    }

    @Override
    public void review(String bill) {
        stockoptReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object o) {
                // The view receives the raw reply and decides for itself whether the approval
                // succeeded.
                mView.reviewBack((MsgBean) o);
            }
        });
    }

    @Override
    public void addDetail(String bill, String goodsCode, String goodsSum, String storageCode, String instoreDate, String proSerial) {
        addStockOptDetail.addDetail(bill, goodsCode, goodsSum, storageCode, instoreDate, proSerial, new RequstCallBack() {
            @Override
            public void result(Object o) {
                mView.detailBack((MsgBean) o);
            }
        });
    }

    @Override
    public void getPlanNoAndWhidByBiid(String bill) {
        // The lookup sends mBill from the constructor, not the bill argument.
        getPlanNoAndWhidByBiid.getPlanNoAndWhidByBiid(mBill, new RequstCallBack() {
            @Override
            public void result(Object o) {
                mView.setData((MsgBean) o);
            }
        });
    }

    /**
     * Nothing is requested on start. The view has to trigger each action itself.
     */
    @Override
    public void start() {

    }
}
