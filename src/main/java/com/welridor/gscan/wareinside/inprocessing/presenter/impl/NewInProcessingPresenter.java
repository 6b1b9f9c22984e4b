/*
 * Creates a new in-processing bill. addBill passes order number, storage, source order, mode,
 * warehouse and cpStorage unchanged to AddInProcessingBill and returns its reply to the view
 * through addBillBack. start is empty, so nothing loads before the first addBill call, and
 * onDestroy releases the model.
 */
package com.welridor.gscan.wareinside.inprocessing.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.inprocessing.INewInProcessingContract;
import com.welridor.gscan.wareinside.inprocessing.model.AddInProcessingBill;

public class NewInProcessingPresenter implements INewInProcessingContract.Presenter {

  INewInProcessingContract.View mView;
  AddInProcessingBill addInProcessingBill;

  public NewInProcessingPresenter(INewInProcessingContract.View mView) {
    this.mView = mView;
    this.mView.setPresenter(this);
    addInProcessingBill = new AddInProcessingBill();
  }


  @Override
  public void start() {

  }

  @Override
  public void onDestroy() {
    addInProcessingBill.onDestroy();
  }


  @Override
  public void addBill(String orderNumber, String storage,
                      String sourceOrderNumber, String mode, String warehouse, String cpStorage) {

    addInProcessingBill.addBill(orderNumber, storage, sourceOrderNumber, mode, warehouse, cpStorage,
      new RequstCallBack() {
        @Override
        public void result(Object result) {
          // The reply is cast without a null check, so a null reply reaches the view as null.
          mView.addBillBack( (MsgBean)result );
        }
      }
    );
  }

}
