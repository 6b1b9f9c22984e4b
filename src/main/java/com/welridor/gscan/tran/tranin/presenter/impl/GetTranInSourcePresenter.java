/*
 * Fetches transfer-in source entries and hands them to the view. The constructor registers the
 * presenter with the view and creates the model, and start triggers the model's load. getData
 * forwards a department id and code to the model and passes the callback result, cast to a list of
 * SourceVo, to the view's setData.
 */
package com.welridor.gscan.tran.tranin.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.tran.tranin.IGetTranInSourceContract;
import com.welridor.gscan.tran.tranin.model.TranInSourceList;

import java.util.List;

public class GetTranInSourcePresenter implements IGetTranInSourceContract.Presenter{

    IGetTranInSourceContract.View mView;
    TranInSourceList sourceList;

    public GetTranInSourcePresenter(IGetTranInSourceContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        sourceList = new TranInSourceList();
    }


    @Override
    public void getData(String depId,String code) {
        sourceList.getSOCO(depId, code, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.setData((List<SourceVo>) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        sourceList.onDestroy();
    }

    @Override
    public void start() {
        sourceList.loadData();
    }
}
