/*
 * Connects CardQueryActivity to GetQueryResult: it forwards each query to the model and hands the
 * reply message back to the view. It owns the model for its whole life and releases it through
 * onDestroy.
 */
package com.welridor.gscan.out.query.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.query.ICardQueryContract;
import com.welridor.gscan.out.query.model.GetQueryResult;

/**
 * 功能描述:卡板信息查询
 */

public class CardQueryPresenter implements ICardQueryContract.Presenter {

    ICardQueryContract.View mView;
    GetQueryResult getQueryResult;

    public CardQueryPresenter(ICardQueryContract.View mView) {
        this.mView = mView;
        // The presenter hands itself to the view here, so the view's presenter field is filled as
        // soon as the constructor runs.
        this.mView.setPresenter(this);
        getQueryResult = new GetQueryResult();
    }
    @Override
    public void onDestroy() {
        getQueryResult.onDestroy();
    }

    @Override
    public void start() {

    }

    @Override
    public void getResult(String number, String code) {
        // A new callback is made per query; it casts the reply to MsgBean before giving it to the
        // view.
        getQueryResult.getResult(number, code, new RequstCallBack() {
            @Override
            public void result(Object msg) {
                mView.getResultBack((MsgBean) msg);
            }
        });
    }

}
