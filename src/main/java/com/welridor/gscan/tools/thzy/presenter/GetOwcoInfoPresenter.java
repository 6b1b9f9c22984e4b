/*
 * Wraps an OwinInfoList: start triggers its load and, on any reply, tells the view to update,
 * after which the view reads the data through getOwinList. onDestroy passes on to the list model.
 */
package com.welridor.gscan.tools.thzy.presenter;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.OwinInfoList;
import com.welridor.gscan.tools.thzy.IGetOwcoContract;

import java.util.List;

public class GetOwcoInfoPresenter implements IGetOwcoContract.Presenter {
    IGetOwcoContract.View mView;
    OwinInfoList owinInfoList;

    public GetOwcoInfoPresenter(IGetOwcoContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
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
                // The reply object is ignored; the view pulls the fresh data from getOwinList.
                mView.update();
            }
        });
    }
}
