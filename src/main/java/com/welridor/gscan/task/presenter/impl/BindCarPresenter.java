/*
 * Passes carSn and mcid to an AddBudingDetail model's addBind call and hands the reply, cast to
 * MsgBean, to the view's addBudingDetailBack; the presenter registers itself with its view when
 * built, and onDestroy releases the model.
 */
package com.welridor.gscan.task.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.task.IBindCarContact;
import com.welridor.gscan.task.model.AddBudingDetail;

public class BindCarPresenter implements IBindCarContact.Presenter {
    IBindCarContact.View mView;
    AddBudingDetail addBudingDetail;

    /**
     * setPresenter runs before the model is created, so the view must not call addBudingDetail
     * from inside setPresenter.
     */
    public BindCarPresenter(IBindCarContact.View view) {
        mView = view;
        mView.setPresenter(this);
        addBudingDetail = new AddBudingDetail();
    }

    @Override
    public void onDestroy() {
        addBudingDetail.onDestroy();
    }


    @Override
    public void addBudingDetail(String carSn, String mcid) {
        addBudingDetail.addBind(carSn, mcid, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addBudingDetailBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {

    }
}
