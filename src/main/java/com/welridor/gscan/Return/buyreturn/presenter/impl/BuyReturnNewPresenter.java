/*
 * Presenter for the screen that creates a new purchase-return bill. addBill sends the bill number,
 * source and storage code through one model and forwards the reply to the view; start() does
 * nothing, and onDestroy detaches the model's observer.
 */
package com.welridor.gscan.Return.buyreturn.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.buyreturn.IBuyReturnNewContract;
import com.welridor.gscan.Return.buyreturn.model.AddBuyReturnBill;

public class BuyReturnNewPresenter implements IBuyReturnNewContract.Presenter {
    IBuyReturnNewContract.View mView;

    AddBuyReturnBill addBuyReturnBill;

    public BuyReturnNewPresenter( IBuyReturnNewContract.View view) {
        mView= view;
        mView.setPresenter ( this );
        addBuyReturnBill=new AddBuyReturnBill ();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        addBuyReturnBill.removeObserver ();
    }

    @Override
    public void addBill(String bill, String source, String storageCoding) {
        addBuyReturnBill.addinBill ( bill, source, storageCoding, new RequstCallBack () {
            @Override
            public void result(Object object) {
                // The cast result goes to the view even when it is null, unlike the detail
                // presenter, so the view must handle a missing reply.
                mView.addBillBack ( (MsgBean) object );
            }
        } );
    }
}
