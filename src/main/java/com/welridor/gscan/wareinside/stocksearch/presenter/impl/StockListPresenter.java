/*
 * Presenter for the stock list screen. It links itself to the view and owns one search model. Each
 * query becomes a model request whose reply goes back to the view as a MsgBean.
 */
package com.welridor.gscan.wareinside.stocksearch.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.stocksearch.IStockListContract;
import com.welridor.gscan.wareinside.stocksearch.model.GetStockSerach;

public class StockListPresenter implements IStockListContract.Presenter {
    IStockListContract.View mView;
    GetStockSerach getStockSerach;

    public StockListPresenter(IStockListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        getStockSerach = new GetStockSerach();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Removes the message registration that the model made in its constructor.
        getStockSerach.onDestroy();
    }

    @Override
    public void GetStockSerach(String goodCode, String whid, String codeStyle, String storage, String vagueStyle, String cout, String index) {
        // Each query passes a fresh callback, which replaces the one from the previous query
        // inside the model.
        getStockSerach.get(goodCode, whid, codeStyle, storage, vagueStyle, cout, index, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The model hands back the received MsgBean itself, so this cast matches.
                mView.GetStockSerachBack((MsgBean) object);
            }
        });
    }
}
