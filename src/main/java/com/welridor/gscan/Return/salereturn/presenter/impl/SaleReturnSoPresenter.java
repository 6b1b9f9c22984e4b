/*
 * Loads the source documents for one source type, fixed at construction, and hands them to the
 * view when start runs.
 */
package com.welridor.gscan.Return.salereturn.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.salereturn.ISaleReturnSoContract;
import com.welridor.gscan.Return.salereturn.model.SeleReturnSourceList;

import java.util.List;

public class SaleReturnSoPresenter implements ISaleReturnSoContract.Presenter{
    ISaleReturnSoContract.View mView;
    SeleReturnSourceList sourceList;
    String mSourceType;

    public SaleReturnSoPresenter(String sourceType, ISaleReturnSoContract.View view){
        this.mView = view;
        mSourceType = sourceType;
        view.setPresenter(this);
        sourceList = new SeleReturnSourceList();
    }

    @Override
    public void onDestroy() {
        sourceList.onDestroy();
    }

    @Override
    public void start() {
        sourceList.loadData(mSourceType, new RequstCallBack() {
            @Override
            public void result(Object obj) {
                // The reply is cast to a raw List without checks, so a null result reaches setData
                // as null.
                mView.setData((List) obj);
            }
        });

    }
}
