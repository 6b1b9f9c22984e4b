/*
 * Passes a create request to AddThzyOptBill and hands the raw reply to the view's addThzyOptBack.
 * start does nothing, so no request goes out until the view calls addThzyOpt.
 */
package com.welridor.gscan.tools.thzy.presenter;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tools.thzy.IThzyNewContract;
import com.welridor.gscan.tools.thzy.model.AddThzyOptBill;

public class NewThzyPresenter implements IThzyNewContract.Presenter {
    IThzyNewContract.View mView;
    AddThzyOptBill addThzyOptBill;

    public NewThzyPresenter(IThzyNewContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        addThzyOptBill = new AddThzyOptBill();
    }

    @Override
    public void onDestroy() {
        // Removes the model's observer so replies stop reaching this presenter's view.
        addThzyOptBill.onDestroy();
    }

    @Override
    public void addThzyOpt(String biid, String ownerCoding, String fromType) {
        addThzyOptBill.addThzyOpt(biid, ownerCoding, fromType, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addThzyOptBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {

    }
}
