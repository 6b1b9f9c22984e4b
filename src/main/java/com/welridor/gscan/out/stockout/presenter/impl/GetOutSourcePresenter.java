/*
 * Loads the outbound source list through the OutSourceList model and hands it to the view. The
 * constructor registers the presenter with the view, so the view holds it before calling start,
 * and onDestroy passes teardown on to the model.
 */
package com.welridor.gscan.out.stockout.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.out.stockout.IGetOutSourceContract;
import com.welridor.gscan.out.stockout.model.OutSourceList;

import java.util.List;

public class GetOutSourcePresenter implements IGetOutSourceContract.Presenter {
    IGetOutSourceContract.View mView;
    OutSourceList outSourceList;

    public GetOutSourcePresenter(IGetOutSourceContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        outSourceList = new OutSourceList();
    }

    @Override
    public void onDestroy() {
        outSourceList.onDestroy();
    }

    @Override
    public void start() {
        outSourceList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The callback's untyped object is cast to a SourceVo list and given to the view
                // as it is, including null.
                List<SourceVo> list = (List<SourceVo>) object;
                mView.setData(list);
            }
        });
    }
}
