/*
 * Drives a detail screen for one bill using three models: one loads the bill's header, one adds a
 * scanned line and one reviews the bill. start loads the bill given at construction and reads the
 * reply's "###" extension fields into an InProcessingVo holding owner, storage, source number and
 * an optional source type. add and review send their replies to the view as MsgBean, and onDestroy
 * releases all three models.
 */
package com.welridor.gscan.wareinside.inprocessing.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.inprocessing.IInProcessingDetailContract;
import com.welridor.gscan.wareinside.inprocessing.model.AddInProcessingDetail;
import com.welridor.gscan.wareinside.inprocessing.model.InProcessingDetail;
import com.welridor.gscan.wareinside.inprocessing.model.InProcessingReview;
import com.welridor.gscan.wareinside.inprocessing.model.InProcessingVo;

public class InProcessingDetaiPresenter implements IInProcessingDetailContract.Presenter {

  IInProcessingDetailContract.View mView;
  String mBill;
  InProcessingDetail inProcessingDetail;
  AddInProcessingDetail addInProcessingDetail;
  InProcessingReview inProcessingReview;

  InProcessingVo inProcessingVo;

  public InProcessingDetaiPresenter(IInProcessingDetailContract.View mView,
                                    String bill) {
    this.mView = mView;
    this.mView.setPresenter(this);
    this.mBill = bill;
    inProcessingDetail = new InProcessingDetail();
    addInProcessingDetail = new AddInProcessingDetail();
    inProcessingReview = new InProcessingReview();
  }

  @Override
  public void start() {
    inProcessingDetail.loadData(mBill,
      new RequstCallBack() {
        @Override
        public void result(Object result) {

          MsgBean msgBean = (MsgBean) result;
          // On a null or non-normal reply the vo is not rebuilt, so setData below gets the
          // previous vo, or null on the first load.
          if( msgBean!=null && msgBean.getNormalStatus() ){

            // Fields are read by index: indexes 0 to 3 are required, and fewer than four fields
            // raises ArrayIndexOutOfBoundsException. Index 4 is read only when present.
            String[] strings = msgBean.convertExt("###");
            inProcessingVo = new InProcessingVo();
            inProcessingVo.setOwnerCoding(strings[0]);
            inProcessingVo.setOwnerName(strings[1]);
            inProcessingVo.setStorageCoding(strings[2]);
            inProcessingVo.setSourceNumber(strings[3]);

            if( strings.length>=5 )
              inProcessingVo.setSourceType(strings[4]);
          }

          mView.setData(inProcessingVo);
        }
      }
    );
  }

  @Override
  public void onDestroy() {
    inProcessingDetail.onDestroy();
    addInProcessingDetail.onDestroy();
    inProcessingReview.onDestroy();
  }

  @Override
  public void review(String bill) {
    inProcessingReview.review(bill,
      new RequstCallBack() {
        @Override
        public void result(Object result) {
          mView.reviewBack((MsgBean) result);
        }
      }
    );
  }

  @Override
  public void add(String bill, String barcode, String barcodeType,
                  String sum, String type, String batch) {
    addInProcessingDetail
      .add(bill, barcode, barcodeType, sum, type, batch,
        new RequstCallBack() {
          @Override
          public void result(Object result) {
            mView.detailBack((MsgBean) result);
          }
        });
  }

}
