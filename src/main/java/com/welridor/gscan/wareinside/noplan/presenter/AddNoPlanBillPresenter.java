/*
 * Forwards a request to create an unplanned count bill from the view to an AddNoPlanBill model,
 * and hands the model's MsgBean reply back to the view. The constructor registers itself with the
 * view, so the view's presenter reference is set once construction returns.
 */
package com.welridor.gscan.wareinside.noplan.presenter;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.noplan.INoPlanNewContract;
import com.welridor.gscan.wareinside.noplan.model.AddNoPlanBill;

public class AddNoPlanBillPresenter implements INoPlanNewContract.Presenter{
    private INoPlanNewContract.View mView;
    private AddNoPlanBill addNoPlanBill;
    public AddNoPlanBillPresenter(INoPlanNewContract.View view) {
        mView=view;
        mView.setPresenter(this);
        addNoPlanBill= new AddNoPlanBill();
    }
    @Override
    public void onDestroy() {
        addNoPlanBill.onDestroy();
    }

    @Override
    public void start() {

    }

    @Override
    public void addNoPlanBill(String number, String type, String store, String ownerCoding) {
        addNoPlanBill.addNoPlanBill(number, type, store, ownerCoding, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply is passed on unchanged; the view's addNoPlanBillBack moves its own
                // work onto the UI thread.
                mView.addNoPlanBillBack((MsgBean) object);
            }
        });
    }
}
