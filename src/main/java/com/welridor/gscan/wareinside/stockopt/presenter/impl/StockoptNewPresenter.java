/*
 * Backs the new-count screen with three models: looking up a plan's warehouse location, adding a
 * count bill, and starting a recount. Each presenter method passes its arguments to one model
 * together with a callback that casts the reply to MsgBean and returns it to the matching view
 * method. Nothing is kept between calls. onDestroy destroys all three models so their message
 * registrations end with the screen.
 */
package com.welridor.gscan.wareinside.stockopt.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.stockopt.IStockoptNewContract;
import com.welridor.gscan.wareinside.stockopt.model.AddStockoptBill;
import com.welridor.gscan.wareinside.stockopt.model.GetWhidByPmmaBiid;
import com.welridor.gscan.wareinside.stockopt.model.ReStockOptBill;

public class StockoptNewPresenter implements IStockoptNewContract.Presenter {
    IStockoptNewContract.View mView;
    GetWhidByPmmaBiid getWhidByPmmaBiid;
    AddStockoptBill addStockoptBill;
    ReStockOptBill reStockOptBill;

    public StockoptNewPresenter(IStockoptNewContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        getWhidByPmmaBiid = new GetWhidByPmmaBiid();
        addStockoptBill = new AddStockoptBill();
        reStockOptBill = new ReStockOptBill();
    }

    @Override
    public void onDestroy() {
        getWhidByPmmaBiid.onDestroy();
        addStockoptBill.onDestroy();
        reStockOptBill.onDestroy();
    }

    @Override
    public void getWhidByPmmaBiid(String planNum) {
        // The plan number is the source text shown on the screen. The reply goes to
        // getWhidByPmmaBiidBack, which parses the location out of it.
        getWhidByPmmaBiid.getWhidByPmmaBiid(planNum, new RequstCallBack() {
            @Override
            public void result(Object o) {
                mView.getWhidByPmmaBiidBack((MsgBean) o);
            }
        });
    }

    @Override
    public void addinBill(String bill, String planNum, String whidCode) {
        // The view supplies the bill number it has just generated, along with the plan number and
        // the resolved location code.
        addStockoptBill.addinBill(bill, planNum, whidCode,new RequstCallBack() {
            @Override
            public void result(Object o) {
                mView.addinBillBack((MsgBean) o);
            }
        });
    }

    @Override
    public void reStockOpt(String soco, String newStorage) {
        // The source text and the recount location are passed through unchanged. The reply decides
        // whether the view closes.
        reStockOptBill.reStock(soco,newStorage, new RequstCallBack() {
            @Override
            public void result(Object o) {
                mView.reStockOptBack((MsgBean) o);
            }
        });
    }

    /**
     * No data is loaded on start. The view drives every request.
     */
    @Override
    public void start() {

    }
}
