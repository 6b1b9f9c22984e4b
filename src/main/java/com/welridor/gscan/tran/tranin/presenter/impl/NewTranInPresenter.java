/*
 * Connects the new transfer-in screen to two models: one looks up a source for a department and
 * source string, and the other adds a transfer-in order. Each call passes a callback that casts
 * the response to MsgBean and forwards it unchecked, null included, to the matching view method.
 * start does nothing, so no request runs until the view calls getTranInSoco or addinBill.
 */
package com.welridor.gscan.tran.tranin.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tran.tranin.ITranInNewContract;
import com.welridor.gscan.tran.tranin.model.AddTranInOptOrder;
import com.welridor.gscan.tran.tranin.model.GetTranInSource;

public class NewTranInPresenter implements ITranInNewContract.Presenter{

    ITranInNewContract.View mView;
    GetTranInSource getTranInSource;
    AddTranInOptOrder addTranInOptOrder;

    public NewTranInPresenter(ITranInNewContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        getTranInSource = new GetTranInSource();
        addTranInOptOrder = new AddTranInOptOrder();
    }

    @Override
    public void start() {

    }
    @Override
    public void onDestroy() {
        // Releases both models; both are created in the constructor, so neither is null here.
        getTranInSource.onDestroy();
        addTranInOptOrder.onDestroy();
    }

    @Override
    public void getTranInSoco(String depId, String source) {
        getTranInSource.loadData(depId, source, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getTranInSocoBack((MsgBean) object);
            }
        });
    }

    @Override
    public void addinBill(String depID, String source, String pdID, String sourceCode) {
        addTranInOptOrder.addTranInOpt(depID, source, pdID, sourceCode, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addinBillBack((MsgBean) object);
            }
        });
    }
}
