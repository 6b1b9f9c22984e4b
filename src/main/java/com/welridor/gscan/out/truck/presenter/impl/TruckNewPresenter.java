/*
 * Presenter for creating a truck bill. It owns one AddTruckBill model, forwards the view's create
 * request to it and passes the MsgBean result back. start has no work here.
 */
package com.welridor.gscan.out.truck.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.truck.ITruckNewContract;
import com.welridor.gscan.out.truck.model.AddTruckBill;

public class TruckNewPresenter implements ITruckNewContract.Presenter {

    ITruckNewContract.View mView;
    AddTruckBill addTruckBill;

    public TruckNewPresenter(ITruckNewContract.View view) {

        mView = view;
        mView.setPresenter(this);
        addTruckBill = new AddTruckBill();
    }

    @Override
    public void start() {

    }


    @Override
    public void onDestroy(){
         addTruckBill.onDestroy();
    }

    @Override
    public void addTruckOptBill(String bill, String carrierCode, String sourceBill) {
        addTruckBill.addTruckOptBill(bill, carrierCode, sourceBill, new RequstCallBack() {
            @Override
            public void result(Object object) {

                // The result is passed on untouched. The view decides success or failure from its
                // data and error fields.
                mView.addTruckOptBillBack((MsgBean) object);
            }
        });
    }
}
