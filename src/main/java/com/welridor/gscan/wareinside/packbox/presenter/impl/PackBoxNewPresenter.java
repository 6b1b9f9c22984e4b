/*
 * Creates a new pack box bill header on the server for the new-bill screen. The constructor
 * registers this presenter with the view. addinBill forwards the seven header values to the model,
 * and the reply goes back to the view's addinBillBack. start has nothing to load.
 */
package com.welridor.gscan.wareinside.packbox.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.packbox.IPackBoxNewContract;
import com.welridor.gscan.wareinside.packbox.model.AddPackBoxBill;

public class PackBoxNewPresenter implements IPackBoxNewContract.Presenter{

    IPackBoxNewContract.View mView;
    AddPackBoxBill addPackBoxBill;

    public PackBoxNewPresenter(IPackBoxNewContract.View mView){
        this.mView = mView;
        // Registering here lets the view call start() right after building this presenter.
        mView.setPresenter(this);

        addPackBoxBill = new AddPackBoxBill();
    }

    /**
     * Nothing is loaded in advance; all input comes from the screen.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Detaches the model when the screen goes away.
        addPackBoxBill.removeObserver();
    }

    @Override
    public void addinBill(String bill, String busyType, String storageCoding, String storageOperator, String packBox, String ownerCoding, String bohc) {
        addPackBoxBill.addinBill(bill, busyType, storageCoding, storageOperator, packBox, ownerCoding, bohc,
                new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        MsgBean msgBean = (MsgBean) object;
                        // The reply is passed on without checks; the view judges success by
                        // whether the reply has an error.
                        mView.addinBillBack(msgBean);
                    }
        });
    }
}
