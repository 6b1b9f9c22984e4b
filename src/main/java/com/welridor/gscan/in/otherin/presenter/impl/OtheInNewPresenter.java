/*
 * Presenter for creating a new other-inbound bill. start fetches business types through
 * GetBusinessType, and addOtherinBill passes the form fields on to AddOtherBill. Both results come
 * back as MsgBean through callbacks, to getBusinessTypeBack and addOtherinBillBack on the view.
 * onDestroy detaches from both models, with removeObserver on the first and onDestroy on the
 * second.
 */
package com.welridor.gscan.in.otherin.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.IOtheInNewContract;
import com.welridor.gscan.in.otherin.model.AddOtherBill;
import com.welridor.gscan.in.otherin.model.GetBusinessType;

public class OtheInNewPresenter implements IOtheInNewContract.Presenter {
    IOtheInNewContract.View mView;
    GetBusinessType getBusinessType;
    AddOtherBill addOtherBill;

    public OtheInNewPresenter(IOtheInNewContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        getBusinessType = new GetBusinessType();
        addOtherBill = new AddOtherBill();
    }

    @Override
    public void onDestroy() {
        // The business-type model is released with removeObserver, while the bill model uses
        // onDestroy.
        getBusinessType.removeObserver();
        addOtherBill.onDestroy();
    }

    @Override
    public void addOtherinBill(String bill, String business, String businessTypeCoding, String storageCoding,
                               String ownerName, String ownerCoding, String storageName, String coltCode) {
        addOtherBill.addOtherinBill(bill, business, businessTypeCoding, storageCoding, ownerName,
                ownerCoding, storageName, coltCode, new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        // The result is forwarded whatever its status, so the view has to check
                        // success itself.
                        mView.addOtherinBillBack((MsgBean)object);
                    }
                });
    }

    @Override
    public void start() {
        getBusinessType.getBusinessType(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Only a result with normal status reaches the view; on any other status the view
                // gets no call. There is no null check before getNormalStatus.
                if (msgBean.getNormalStatus()){
                    mView.getBusinessTypeBack(msgBean);
                }
            }
        });
    }
}
