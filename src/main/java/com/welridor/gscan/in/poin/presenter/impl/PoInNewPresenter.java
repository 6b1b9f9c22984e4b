/*
 * Backs the new-bill screen: getPoinSource looks up a source by code and addinBill creates the
 * inbound bill, each forwarding the model's reply to a view callback. start does nothing, so no
 * data loads until the view calls one of these two methods.
 */
package com.welridor.gscan.in.poin.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.poin.IPoinNewContract;
import com.welridor.gscan.in.poin.model.AddinBill;
import com.welridor.gscan.in.poin.model.GetPoinSource;

public class PoInNewPresenter implements IPoinNewContract.Presenter {

    IPoinNewContract.View mView;

    AddinBill addinBill;
    GetPoinSource getPoinSource;

    public PoInNewPresenter(IPoinNewContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.addinBill = new AddinBill();
        this.getPoinSource = new GetPoinSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        addinBill.onDestroy();
        getPoinSource.onDestroy();
    }

    @Override
    public void getPoinSource(String code) {
        getPoinSource.getPoinSource(code, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // Unlike the detail presenter, this passes the reply on without a null check;
                // casting null yields null, so a null result reaches the view as null.
                mView.getPoinSourceBack((MsgBean) object);
            }
        });
    }

    @Override
    public void addinBill(String bill, String source, String busyType, String storageCoding, String operator, String group, String ownerCoding, String fromType) {
        addinBill.addinBill(bill, source, busyType, storageCoding, operator, group, ownerCoding, fromType, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addinBill((MsgBean) object);
            }
        });
    }
}
