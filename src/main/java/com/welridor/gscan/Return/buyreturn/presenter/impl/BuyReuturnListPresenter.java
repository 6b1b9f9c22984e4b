/*
 * Presenter for the list of purchase-return bills; start() asks its model for the bill numbers and
 * turns the reply into InBill items for the view. The same list object is cleared and refilled on
 * each load, and onDestroy releases the model.
 */
package com.welridor.gscan.Return.buyreturn.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.buyreturn.IBuyReturnListContract;
import com.welridor.gscan.Return.buyreturn.model.BuyReturnListModel;
import com.welridor.gscan.in.InBill;

import java.util.ArrayList;

public class BuyReuturnListPresenter implements IBuyReturnListContract.Presenter {
    IBuyReturnListContract.View mView;

    public BuyReuturnListPresenter( IBuyReturnListContract.View view) {
        mView = view;
        mView.setPresenter ( this );
        inList=new ArrayList<> (  );
        buyReturnListModel=new BuyReturnListModel ();
    }

    @Override
    public void onDestroy() {
        buyReturnListModel.onDestroy ();
    }

    /**
     * One list shared with the view across loads; it is cleared in place, not replaced.
     */
    private ArrayList<InBill> inList;
    BuyReturnListModel buyReturnListModel;

    @Override
    public void start() {
        buyReturnListModel.loadData ( new RequstCallBack () {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus ()) {
                    // Bill numbers arrive joined by "&&&", so "R1&&&R2" becomes two InBill
                    // entries, each holding only its number.
                    String[]  data = msgBean.convertExt ( "&&&" );
                    inList.clear ();
                    for (int i = 0; i < data.length; i++) {
                        InBill inBill = new InBill ();
                        inBill.setInBillNum ( data[i] );
                        inList.add ( inBill );
                    }
                    mView.setData ( inList );
                } else if (msgBean != null && TextUtils.isEmpty ( msgBean.getData () )) {
                    inList.clear ();
                    mView.setData ( inList );
                }
            }
        } );

    }


}
