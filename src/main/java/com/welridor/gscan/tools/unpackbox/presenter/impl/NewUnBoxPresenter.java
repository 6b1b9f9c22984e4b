/*
 * Connects the new-bill view to the bill-adding model. It registers itself with the view, forwards
 * add requests and relays each reply to the view as a MsgBean, and onDestroy removes the model's
 * observer.
 */
package com.welridor.gscan.tools.unpackbox.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tools.unpackbox.INewUnBoxContract;
import com.welridor.gscan.tools.unpackbox.model.AddUnBoxBill;

public class NewUnBoxPresenter implements INewUnBoxContract.Presenter {
    INewUnBoxContract.View mView;
    AddUnBoxBill addUnBoxBill;

    public NewUnBoxPresenter(INewUnBoxContract.View view) {
        mView = view;
        mView.setPresenter(this);
        addUnBoxBill=new AddUnBoxBill();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        addUnBoxBill.removeObserver();
    }

    /**
     * The reply is cast to MsgBean before it reaches the view. start does no loading for this
     * screen.
     */
    @Override
    public void addinBill(String bill, String storageCoding, String packBox) {
        addUnBoxBill.addinBill(bill, storageCoding, packBox, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addinBillBack((MsgBean)object);
            }
        });
    }
}
