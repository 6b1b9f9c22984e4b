/*
 * Presenter for the source picker: start asks a SourceList model to load, and its callback calls
 * updata on the view, which then reads the loaded list through getSourceList.
 */
package com.welridor.gscan.in.otherin.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.IGetSourceContract;
import com.welridor.gscan.in.otherin.model.SourceList;

import java.util.List;

public class GetSourcePresenter implements IGetSourceContract.Presenter {
    IGetSourceContract.View mView;
    SourceList sourceList;

    public GetSourcePresenter(IGetSourceContract.View mView) {
        this.mView = mView;
        // The constructor hands itself to the view here, so the view's presenter field is set
        // before it calls start.
        this.mView.setPresenter(this);
        sourceList = new SourceList();
    }

    @Override
    public void onDestroy() {
        // Releases the model when the screen is destroyed.
        sourceList.onDestroy();
    }

    @Override
    public List getSourceList() {
        return sourceList.getSourceList();
    }

    @Override
    public void start() {
        sourceList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.updata();
            }
        });
    }
}
