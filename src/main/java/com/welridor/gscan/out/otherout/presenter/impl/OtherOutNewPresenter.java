/*
 * Backs the new other-out bill screen: start fetches the business types with GetOtherOutType, and
 * addOtherOutBill submits a bill header through AddOtherOutBill. Both replies arrive as MsgBean
 * objects through callbacks and go to the view; onDestroy releases both models.
 */
package com.welridor.gscan.out.otherout.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.otherout.IOtheOutNewContract;
import com.welridor.gscan.out.otherout.model.AddOtherOutBill;
import com.welridor.gscan.out.otherout.model.GetOtherOutType;

public class OtherOutNewPresenter implements IOtheOutNewContract.Presenter {

    IOtheOutNewContract.View mView;
    GetOtherOutType getOtherOutType;
    AddOtherOutBill addOtherOutBill;

    public OtherOutNewPresenter(IOtheOutNewContract.View view) {
        mView = view;
        mView.setPresenter(this);
        getOtherOutType = new GetOtherOutType();
        addOtherOutBill = new AddOtherOutBill();
    }

    @Override
    public void start() {
        getOtherOutType.getOtherOutType(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Only a reply whose getNormalStatus is true reaches the view; any other reply is
                // dropped here.
                if (msgBean.getNormalStatus()) {
                    mView.getBusinessTypeBack(msgBean);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        getOtherOutType.onDestroy();
        addOtherOutBill.onDestroy();
    }

    /**
     * Forwards all nine fields to the model in the same order. The model call takes them by
     * position, so reordering the parameters here would silently swap values, for example
     * storageCoding and ownerCoding.
     */
    @Override
    public void addOtherOutBill(String bill,
                                String sourceType,
                                String sourceBill,
                                String busyType,
                                String storageCoding,
                                String ownerCoding,
                                String operator,
                                String group,
                                String loantype) {
        addOtherOutBill.addOtherOutBill(bill,
                sourceType,
                sourceBill,
                busyType,
                storageCoding,
                ownerCoding,
                operator,
                group,
                loantype,
                new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        // Unlike start, this passes the reply on whatever its status, so the view
                        // has to decide whether the bill was added.
                        MsgBean msgBean = (MsgBean) object;
                        mView.addOtherOutBillBack(msgBean);
                    }
                });
    }
}
