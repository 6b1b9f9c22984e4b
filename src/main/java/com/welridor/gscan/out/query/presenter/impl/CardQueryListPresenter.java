package com.welridor.gscan.out.query.presenter.impl;

import com.welridor.gscan.out.query.ICardQueryListContract;

/**
 * Presenter for the query result list. The rows come with the intent (CardQueryActivity passes the
 * whole ScanHin reply), so there is nothing to load and no model to release.
 */
public class CardQueryListPresenter implements ICardQueryListContract.Presenter {
    private ICardQueryListContract.View mView;

    public CardQueryListPresenter(ICardQueryListContract.View view) {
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
