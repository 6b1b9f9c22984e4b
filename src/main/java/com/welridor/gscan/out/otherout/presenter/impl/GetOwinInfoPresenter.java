/*
 * Fetches the shipper list: start has OwinInfoList load it, the callback passes the loaded
 * ArrayList to the view's setData, and getShipperList reads the same model's list afterwards.
 */
package com.welridor.gscan.out.otherout.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.otherout.IGetShipperContract;
import com.welridor.gscan.out.otherout.model.OwinInfoList;

import java.util.ArrayList;
import java.util.List;

public class GetOwinInfoPresenter implements IGetShipperContract.Presenter {

    IGetShipperContract.View mView;
    OwinInfoList owinInfoList;

    public GetOwinInfoPresenter(IGetShipperContract.View view) {
        this.mView = view;
        // Registers itself with the view before the model exists, so start must not run until this
        // constructor returns.
        mView.setPresenter(this);
        owinInfoList = new OwinInfoList();
    }

    @Override
    public void onDestroy() {
        owinInfoList.onDestroy();
    }

    @Override
    public List getShipperList() {
        return owinInfoList.getOwinInfoList();
    }

    @Override
    public void start() {
        owinInfoList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.setData((ArrayList) object);
            }
        });
    }
}
