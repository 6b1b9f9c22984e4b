/*
 * Links the source-selection view to TranOutSourceList. start calls loadData, which creates the
 * list and registers for replies. getData sends a query for the entered code, and the parsed list
 * reaches the view's setData through the callback given to getData. start must run before getData
 * so the reply is received; onDestroy unregisters.
 */
package com.welridor.gscan.tran.tranout.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tran.tranout.ISourceTranOutContract;
import com.welridor.gscan.tran.tranout.model.TranOutSourceList;

import java.util.List;

public class TranOutGetSourcePre implements ISourceTranOutContract.Presenter {

    ISourceTranOutContract.View mView;
    TranOutSourceList outSourceList;

    public TranOutGetSourcePre(ISourceTranOutContract.View view){
        mView = view;
        mView.setPresenter(this);

        outSourceList = new TranOutSourceList();
    }

    @Override
    public void getData(String code) {
        // Each call replaces the callback the model keeps, so only the latest getData callback
        // receives the next reply.
        outSourceList.getSOCO(code, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.setData((List) object);
            }
        });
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
                mView.setData((List)object);
            }
        });
    }
}
