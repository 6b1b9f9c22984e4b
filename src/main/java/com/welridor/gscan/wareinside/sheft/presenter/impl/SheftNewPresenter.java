/*
 * Presenter for creating a new sheft bill. The constructor builds the AddSheftBill model and
 * registers itself with the view. addSheftBill passes bill number, storage and state to the model
 * and returns its MsgBean through addSheftBillBack. onDestroy tears the model down, and start does
 * nothing.
 */
package com.welridor.gscan.wareinside.sheft.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.sheft.ISheftNewContract;
import com.welridor.gscan.wareinside.sheft.model.AddSheftBill;

public class SheftNewPresenter implements ISheftNewContract.Presenter {

    ISheftNewContract.View mView;
    AddSheftBill addSheftBill;

    public SheftNewPresenter(ISheftNewContract.View mView) {
        this.mView = mView;
        // The model is built before setPresenter, so the view can call addSheftBill as soon as it
        // holds the presenter.
        addSheftBill = new AddSheftBill();
        this.mView.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        addSheftBill.onDestroy();
    }

    @Override
    public void addSheftBill(String mBill, String mBanWhid, String billstate) {
        addSheftBill.addSheftBill(mBill, mBanWhid, billstate, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                mView.addSheftBillBack(msgBean);
            }
        });
    }

    @Override
    public void start() {

    }
}
