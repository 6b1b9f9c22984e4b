/*
 * Loads the list of other-out bills: start asks OutBillList to load and hands the result, cast to
 * ArrayList, to the view's setData. onDestroy releases the model.
 */
package com.welridor.gscan.out.otherout.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.otherout.IOtheOutContract;
import com.welridor.gscan.out.otherout.model.OutBillList;

import java.util.ArrayList;

public class OtherOutPresenter implements IOtheOutContract.Presenter {

    private IOtheOutContract.View mView;
    private OutBillList outBillList;

    public OtherOutPresenter(IOtheOutContract.View view) {
        mView = view;
        mView.setPresenter(this);
        outBillList = new OutBillList();
    }


    @Override
    public void start() {
        outBillList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The callback payload must be an ArrayList, or this cast fails.
                mView.setData((ArrayList) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        outBillList.onDestroy();
    }

}
