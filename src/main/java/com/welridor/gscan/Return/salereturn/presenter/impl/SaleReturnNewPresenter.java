/*
 * Backs the screen that creates a sale return bill. getSource looks up a source document by type,
 * and addBill submits the new bill with its header values. Each reply is handed straight to the
 * view, and onDestroy releases both models.
 */
package com.welridor.gscan.Return.salereturn.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.salereturn.ISaleReturnNewContract;
import com.welridor.gscan.Return.salereturn.model.AddSaleReturnBill;
import com.welridor.gscan.Return.salereturn.model.SeleReturnGetSource;

public class SaleReturnNewPresenter implements ISaleReturnNewContract.Presenter{
    ISaleReturnNewContract.View mView;
    SeleReturnGetSource getSource;
    AddSaleReturnBill  addSaleReturnBill;

    public SaleReturnNewPresenter(ISaleReturnNewContract.View view){
        this.mView = view;
        view.setPresenter(this);
        addSaleReturnBill = new AddSaleReturnBill();
        getSource = new SeleReturnGetSource();
    }

    /**
     * Nothing loads on start, so all work begins when the view calls getSource or addBill.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // The two models are released by different calls, onDestroy on one and removeObserver on
        // the other.
        getSource.onDestroy();
        addSaleReturnBill.removeObserver();
    }

    @Override
    public void addBill(String bill, String source, String sourceBill, String busyType, String storageCoding, String operator, String group, String ownerCoding, String kddh) {
        addSaleReturnBill.addinBill(bill, source, sourceBill, busyType,
                storageCoding, operator, group, ownerCoding, kddh, new RequstCallBack() {
            @Override
            public void result(Object obj) {
                // There is no null or status check, so the reply reaches addBillBack as it is,
                // null included.
                mView.addBillBack((MsgBean)obj);
            }
        });
    }

    @Override
    public void getSource(String sourceType, String source) {
        getSource.loadData(sourceType, source, new RequstCallBack() {
            @Override
            public void result(Object obj) {
                // As with addBill, getSourceBack receives null and failed replies too.
                mView.getSourceBack((MsgBean)obj);
            }
        });
    }
}
