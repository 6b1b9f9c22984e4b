/*
 * Presenter for the stock search screen that links itself to the view and owns a search model but
 * issues no queries of its own. onDestroy only unregisters that model's message observer.
 */
package com.welridor.gscan.wareinside.stocksearch.presenter.impl;

import com.welridor.gscan.wareinside.stocksearch.IStockSearchContract;
import com.welridor.gscan.wareinside.stocksearch.model.GetStockSerach;

public class StockSearchPresenter implements IStockSearchContract.Presenter {
    IStockSearchContract.View mView;
    GetStockSerach getStockSerach;

    public StockSearchPresenter(IStockSearchContract.View view) {
        mView = view;
        mView.setPresenter(this);
        getStockSerach = new GetStockSerach();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        getStockSerach.onDestroy();
    }
}
