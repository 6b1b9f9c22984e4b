/*
 * Serves the new transfer-out bill screen with two models: one looks up a source by code and one
 * creates the bill. Each request passes a callback that casts the reply to MsgBean and hands it to
 * the matching view method, so the view decides how to read success or failure. start does
 * nothing, so no data is loaded until the view asks.
 */
package com.welridor.gscan.tran.tranout.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tran.tranout.ITranOutNewContract;
import com.welridor.gscan.tran.tranout.model.AddTranOutBill;
import com.welridor.gscan.tran.tranout.model.GetTranOutSource;

public class TranOutNewPresenter implements ITranOutNewContract.Presenter {

    ITranOutNewContract.View mView;

    AddTranOutBill addTranOutBill;
    GetTranOutSource getTranOutSource;

    public TranOutNewPresenter(ITranOutNewContract.View view){
        mView = view;
        mView.setPresenter(this);

        addTranOutBill = new AddTranOutBill();
        getTranOutSource = new GetTranOutSource();
    }

    @Override
    public void onDestroy() {
        addTranOutBill.onDestroy();
    }

    @Override
    public void start() {

    }

    @Override
    public void getTranOutSoco(String code) {
        getTranOutSource.loadData(code, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The cast assumes the model answers with a MsgBean; a null reply reaches the view
                // as null.
                mView.getTranOutSocoBack((MsgBean)object);
            }
        });
    }

    @Override
    public void addTranOutBill(String bill, String sourceBill, String operator, String sourceType, String outStorage, String storage, String owner) {
        addTranOutBill.AddTranOutOptBill(bill, sourceBill, operator, sourceType, outStorage, storage, owner, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply goes to the view unchanged, and the view is left to check its status.
                mView.addTranOutBillBack((MsgBean)object);
            }
        });
    }
}
