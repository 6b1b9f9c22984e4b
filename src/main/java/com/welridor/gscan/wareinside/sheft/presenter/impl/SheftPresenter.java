/*
 * Presenter for the list of unfinished sheft bills: start asks SheftBillList for the data and
 * passes the returned list to the view's setData, and onDestroy tears the model down.
 */
package com.welridor.gscan.wareinside.sheft.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.sheft.ISheftContract;
import com.welridor.gscan.wareinside.sheft.model.SheftBillList;

import java.util.ArrayList;

public class SheftPresenter implements ISheftContract.Presenter {

    private ISheftContract.View mView;
    private SheftBillList sheftBillList;


    public SheftPresenter(ISheftContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The model is assigned only after setPresenter returns, so the view must wait for the
        // constructor to finish before calling start, or loadData dereferences a null model.
        sheftBillList = new SheftBillList();
    }

    @Override
    public void onDestroy() {
        sheftBillList.onDestroy();
    }

    private void loadData() {
        sheftBillList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                // Raw ArrayList cast; the element type is whatever the model produced, and
                // SheftActivity reads the elements as OutBill.
                mView.setData((ArrayList) object);
            }
        });
    }

    @Override
    public void start() {
        loadData();

    }
}
