/*
 * Presenter that loads a list through OwinInfoList and tells the view to refresh once the load
 * calls back; the view then reads the list through getOwinList. onDestroy releases the model.
 */
package com.welridor.gscan.wareinside.cancelorder.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.OwinInfoList;
import com.welridor.gscan.wareinside.cancelorder.IGetOwinCancelContract;

import java.util.List;

public class GetOwinCancelPresenter implements IGetOwinCancelContract.Presenter {

    IGetOwinCancelContract.View mView;

    OwinInfoList owinInfoList;

    public GetOwinCancelPresenter(IGetOwinCancelContract.View view) {
        mView = view;
        mView.setPresenter(this);
        owinInfoList = new OwinInfoList();
    }

    @Override
    public void onDestroy() {
        owinInfoList.onDestroy();
    }

    @Override
    public List getOwinList() {
        return owinInfoList.getOwinInfoList();
    }

    @Override
    public void start() {
        owinInfoList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The callback argument is ignored; update only signals that the data is ready.
                mView.update();
            }
        });
    }
}
