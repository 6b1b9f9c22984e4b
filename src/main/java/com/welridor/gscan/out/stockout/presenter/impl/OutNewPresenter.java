/*
 * Creates a new outbound bill header through the AddOutBill model and passes the reply to the
 * view. start does nothing, so addinBill is the only request.
 */
package com.welridor.gscan.out.stockout.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.stockout.IOutNewContract;
import com.welridor.gscan.out.stockout.model.AddOutBill;

public class OutNewPresenter implements IOutNewContract.Presenter {
    IOutNewContract.View mView;
    AddOutBill addOutBill;
    public OutNewPresenter(IOutNewContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        addOutBill = new AddOutBill();
    }

    @Override
    public void onDestroy() {
        addOutBill.onDestroy();
    }

    @Override
    public void start() {

    }

    @Override
    public void addinBill(String inBill, String toUser, String toUserF, String createUser) {
        addOutBill.addinBill(inBill, toUser, toUserF, createUser, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply is cast and handed over without a check, so a null reply reaches
                // addinBillBack as null.
                mView.addinBillBack(((MsgBean)object));
            }
        });
    }
}
