package com.welridor.gscan.wareinside.stocksearch.presenter.impl;

import com.welridor.gscan.wareinside.stocksearch.ISearchDetailContract;

/**
 * Presenter of the stock row detail screen. The row comes in the screen's intent, so it sends no
 * request and holds no model.
 */
public class SearchDetailPresenter implements ISearchDetailContract.Presenter {
    ISearchDetailContract.View mView;

    public SearchDetailPresenter(ISearchDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
