/*
 * Loads the list of in-processing bill numbers for a list screen. start asks InProcessingListModel
 * to load. On a normal MsgBean reply, it turns each "&&&" entry of the extension into an InBill
 * holding only its number and passes inList to the view. A null or failed reply leaves the view
 * untouched.
 */
package com.welridor.gscan.wareinside.inprocessing.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.wareinside.inprocessing.InProcessingContract;
import com.welridor.gscan.wareinside.inprocessing.model.InProcessingListModel;

import java.util.ArrayList;

public class InProcessingPresenter implements InProcessingContract.Presenter {


  InProcessingContract.View mView;
  InProcessingListModel inProcessingListModel;

  private ArrayList<InBill> inList;

  public InProcessingPresenter(InProcessingContract.View mView) {
    this.mView = mView;
    this.mView.setPresenter(this);

    this.inList = new ArrayList<>();

    inProcessingListModel = new InProcessingListModel();
  }

  @Override
  public void start() {

    inProcessingListModel.loadData(
      new RequstCallBack() {
        @Override
        public void result(Object result) {

          MsgBean msgBean = (MsgBean) result;
          if (msgBean != null && msgBean.getNormalStatus()) {


            String[] strings = msgBean.convertExt("&&&");
            // The list is cleared rather than replaced, so the view receives the same instance on
            // every load.
            inList.clear();

            for (int i = 0; i < strings.length; i++) {

              InBill inBill = new InBill();

              inBill.setInBillNum(strings[i]);

              inList.add(inBill);
            }

            mView.setData(inList);
          }
        }
      }
    );
  }


  @Override
  public void onDestroy() {
    inProcessingListModel.onDestroy();
  }

}
