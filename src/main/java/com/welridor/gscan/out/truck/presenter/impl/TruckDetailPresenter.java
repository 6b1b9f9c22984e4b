/*
 * Drives the truck loading bill detail screen. Each view action is forwarded to its own model
 * object, and each model's callback result is cast and handed to the matching view method. The
 * bill number given at construction is loaded in start. The constructor registers the presenter
 * with the view before it creates the models, and onDestroy releases every model, so the view must
 * call it when it is torn down.
 */
package com.welridor.gscan.out.truck.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.truck.ITruckDetailContract;
import com.welridor.gscan.out.truck.model.AddTruckBill;
import com.welridor.gscan.out.truck.model.CheckExpressAndBill;
import com.welridor.gscan.out.truck.model.FinishLoaded;
import com.welridor.gscan.out.truck.model.ReviewTruck;
import com.welridor.gscan.out.truck.model.TruckOrderDetail;
import com.welridor.gscan.out.truck.model.TruckOrderDetailVo;
import com.welridor.gscan.out.truck.model.TruckOrderInfo;
import com.welridor.gscan.out.truck.model.WaitLoading;

public class TruckDetailPresenter implements ITruckDetailContract.Presenter {

    private ITruckDetailContract.View mView;
    private String mNumber;//装车单号
    private TruckOrderDetail truckOrderDetail;
    /**
     * Each of these models handles one server operation. Each is created in the constructor and
     * released in onDestroy.
     */
    TruckOrderInfo truckOrderInfo;
    ReviewTruck reviewTruck;
    FinishLoaded finishLoaded;
    WaitLoading waitLoading;
    CheckExpressAndBill checkExpressAndBill;
    AddTruckBill addTruckBill;


    public TruckDetailPresenter(ITruckDetailContract.View view, String number) {
        mView=view;
        mNumber = number;
        // setPresenter runs before the models are created, so the view must not call back into the
        // presenter from inside setPresenter.
        mView.setPresenter(this);
        truckOrderDetail=new TruckOrderDetail();
        truckOrderInfo=new TruckOrderInfo();
        reviewTruck=new ReviewTruck();
        finishLoaded=new FinishLoaded();
        waitLoading=new WaitLoading();
        checkExpressAndBill=new CheckExpressAndBill();
        addTruckBill=new AddTruckBill();
    }
    @Override
    public void start() {
            // A null or empty number skips the load entirely, and the view then gets no update
            // call.
            if (!TextUtils.isEmpty(mNumber))
                truckOrderDetail.loadData(mNumber, new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        // The cast assumes the detail model reports a TruckOrderDetailVo; any
                        // other type throws ClassCastException here.
                        mView.update((TruckOrderDetailVo) object);
                    }
                });
    }

    @Override
    public void onDestroy() {
        truckOrderDetail.onDestroy();
        reviewTruck.onDestroy();
        truckOrderInfo.onDestroy();
        finishLoaded.onDestroy();
        waitLoading.onDestroy();
        checkExpressAndBill.onDestroy();
        addTruckBill.onDestroy();
    }

    @Override
    public void addTruckDetail(String loadingBill, String expressBill) {
        // The action methods below all follow one shape. The model call is asynchronous, and its
        // result is cast to MsgBean before it reaches the view, so each view callback runs on
        // whichever thread the model calls back on.
        truckOrderInfo.addTruckDetail(loadingBill, expressBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.detailBack((MsgBean) object);
            }
        });
    }

    @Override
    public void getWaitLoadNum(String carrierCode, String bill) {
        waitLoading.getWaitLoadNum(carrierCode, bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.updateLoadNum((MsgBean) object);
            }
        });
    }

    @Override
    public void checkExBill(String bill, String busyType) {
        checkExpressAndBill.checkExBill(bill, busyType, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.checkExBillBack((MsgBean) object);
            }
        });
    }

    @Override
    public void review(String bill) {
        reviewTruck.reviewTruck(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.reviewBack((MsgBean) object);
            }
        });
    }

    @Override
    public void addTruckOptBill(String bill, String carrierCode, String sourceBill) {
        // This is the same operation as TruckNewPresenter.addTruckOptBill, but the result goes
        // back to the detail view.
        addTruckBill.addTruckOptBill(bill, carrierCode, sourceBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addTruckOptBillBack((MsgBean) object);
            }
        });
    }
}
