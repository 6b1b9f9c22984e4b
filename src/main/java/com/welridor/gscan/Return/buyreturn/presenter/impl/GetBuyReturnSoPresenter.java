/*
 * Presenter that loads the purchase orders a return can be based on: start() asks its model for
 * them and hands the result to the view as a list. onDestroy releases the model.
 */
package com.welridor.gscan.Return.buyreturn.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.buyreturn.IGetBuyReturnSoContract;
import com.welridor.gscan.Return.buyreturn.model.BuyReturnSourceList;

import java.util.List;

public class GetBuyReturnSoPresenter implements IGetBuyReturnSoContract.Presenter {
    IGetBuyReturnSoContract.View mView;

    BuyReturnSourceList sourceList;//获取可退货采购集合
    public GetBuyReturnSoPresenter( IGetBuyReturnSoContract.View view) {
        mView = view;
        mView.setPresenter ( this );
        sourceList=new BuyReturnSourceList ();
    }

    @Override
    public void onDestroy() {
        sourceList.onDestroy ();
    }

    @Override
    public void start() {
          sourceList.loadData ( new RequstCallBack () {
              @Override
              public void result(Object object) {
                  // The reply is cast to a raw List with no null or type check, so the model must
                  // deliver a List or null.
                  mView.setData ( (List) object );
              }
          } );
    }
}
