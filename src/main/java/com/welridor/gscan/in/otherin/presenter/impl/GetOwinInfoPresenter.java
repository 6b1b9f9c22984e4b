/*
 * Presenter for the owner picker: start asks an OwinInfoList model to load, and when the load
 * callback fires it tells the view to update, after which the view pulls the list back through
 * getOwinList.
 */
package com.welridor.gscan.in.otherin.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.IGetOwinfoContract;
import com.welridor.gscan.in.otherin.model.OwinInfoList;

import java.util.List;

public class GetOwinInfoPresenter implements IGetOwinfoContract.Presenter {

    IGetOwinfoContract.View mView;
    OwinInfoList owinInfoList;

    public GetOwinInfoPresenter(IGetOwinfoContract.View mView) {
        this.mView = mView;
        // Registering with the view inside the constructor is what sets the view's presenter field
        // before the view calls start on it.
        mView.setPresenter(this);
        owinInfoList = new OwinInfoList();
    }

    @Override
    public void onDestroy() {
        // Releases the model when the screen is destroyed.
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
            public void result(Object msgBean) {
                mView.update();
            }
        });
    }
}
