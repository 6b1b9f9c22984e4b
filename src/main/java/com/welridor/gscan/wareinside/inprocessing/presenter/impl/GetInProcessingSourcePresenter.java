/*
 * Connects the source-picking view to an InProcessingSourceList model: the constructor registers
 * itself with the view, start asks the model to load, and getData passes a shift mode to getSOCO
 * and forwards the callback's result to the view. onDestroy hands teardown to the model.
 */
package com.welridor.gscan.wareinside.inprocessing.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.inprocessing.IGetInProcessingSourceContract;
import com.welridor.gscan.wareinside.inprocessing.model.InProcessingSourceList;

import java.util.List;

public class GetInProcessingSourcePresenter implements IGetInProcessingSourceContract.Presenter {

  IGetInProcessingSourceContract.View mView;
  InProcessingSourceList sourceList;

  public GetInProcessingSourcePresenter(IGetInProcessingSourceContract.View mView) {
    this.mView = mView;
    this.mView.setPresenter(this);
    this.sourceList = new InProcessingSourceList();
  }

  @Override
  public void getData(String shiftMode) {
    sourceList.getSOCO(shiftMode,
      new RequstCallBack() {
        @Override
        public void result(Object data) {
          // The result is cast unchecked to a raw List, so a non-list value throws
          // ClassCastException here.
          GetInProcessingSourcePresenter.this.mView.setData(
            (List) data
          );
        }
      }
    );
  }

  @Override
  public void onDestroy() {
    sourceList.onDestroy();
  }

  @Override
  public void start() {
    sourceList.loadData();
  }

}
