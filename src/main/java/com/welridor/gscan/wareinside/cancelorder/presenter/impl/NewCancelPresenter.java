/*
 * Presenter for the new cancel-putaway bill screen, built on a single AddCancelUpBill.
 * addCancelBill sends the bill number and cart and forwards the reply to the view, and nothing is
 * loaded on start. onDestroy must be called to unsubscribe the model.
 */
package com.welridor.gscan.wareinside.cancelorder.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.cancelorder.ICancelUpNewContract;
import com.welridor.gscan.wareinside.cancelorder.model.AddCancelUpBill;

public class NewCancelPresenter implements ICancelUpNewContract.Presenter {

    ICancelUpNewContract.View mView;

    AddCancelUpBill addCancelUpBill;

    public NewCancelPresenter(ICancelUpNewContract.View view) {
        mView = view;
        mView.setPresenter(this);
        addCancelUpBill = new AddCancelUpBill();

    }

    @Override
    public void onDestroy() {
        addCancelUpBill.onDestroy();
    }

    @Override
    public void addCancelBill(String theBill, String upGoods) {
        addCancelUpBill.addCancelBill(theBill, upGoods, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply is cast to MsgBean and passed on unchanged.
                mView.addCancelBillBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {

    }
}
