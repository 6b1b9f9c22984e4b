/*
 * Loads the list of truck bills through a TruckBillList model when start is called and hands the
 * result to the view's setData. onDestroy releases the model.
 */
package com.welridor.gscan.out.truck.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.truck.ITruckContract;
import com.welridor.gscan.out.truck.model.TruckBillList;

import java.util.ArrayList;

public class TruckPresenter implements ITruckContract.Presenter {

    private ITruckContract.View mView;
    private TruckBillList truckBillList;


    public TruckPresenter(ITruckContract.View view) {
        mView = view;
        mView.setPresenter(this);
        truckBillList = new TruckBillList();
    }

    @Override
    public void start() {

        truckBillList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The raw callback object is cast to ArrayList, so the model must deliver its
                // bills as that type.
                mView.setData((ArrayList) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        truckBillList.onDestroy();
    }
}
