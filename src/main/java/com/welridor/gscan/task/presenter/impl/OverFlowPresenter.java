/*
 * Serves the view with seven request models, five shared with DoPickPresenter plus
 * GetOverFlowDetailInfo for details and AddOverFlowfBill for creating a bill. Each method forwards
 * its arguments unchanged to one model and relays the reply, cast to MsgBean, to the matching view
 * callback, keeping no state between calls. The presenter registers with the view on construction
 * and releases all seven models in onDestroy.
 */
package com.welridor.gscan.task.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.task.IOverFlowContract;
import com.welridor.gscan.task.model.AddOverFlowfBill;
import com.welridor.gscan.task.model.AddPickDetail;
import com.welridor.gscan.task.model.DoPickGetPickBiid;
import com.welridor.gscan.task.model.DoPickReview;
import com.welridor.gscan.task.model.DoPickSkip;
import com.welridor.gscan.task.model.GetBainWhidByowco;
import com.welridor.gscan.task.model.GetOverFlowDetailInfo;
import com.welridor.gwbase.view.BasePresenter;

public class OverFlowPresenter implements BasePresenter, IOverFlowContract.Presenter {
    IOverFlowContract.View mView;
    GetOverFlowDetailInfo getOverFlowDetailInfo;
    private GetBainWhidByowco getBainWhidByowco;
    private DoPickGetPickBiid getPickBiid;
    AddOverFlowfBill addOverFlowfBill;
    private AddPickDetail addPickDetail;
    DoPickReview doPickReview;
    private DoPickSkip doPickSkip;

    /**
     * The view gets this presenter before the models exist, so requests must not be issued from
     * setPresenter.
     */
    public OverFlowPresenter(IOverFlowContract.View view) {
        mView = view;
        mView.setPresenter(this);
        getOverFlowDetailInfo = new GetOverFlowDetailInfo();
        getBainWhidByowco = new GetBainWhidByowco();
        getPickBiid = new DoPickGetPickBiid();
        addOverFlowfBill = new AddOverFlowfBill();
        addPickDetail = new AddPickDetail();
        doPickReview = new DoPickReview();
        doPickSkip = new DoPickSkip();
    }

    @Override
    public void review(String bill) {
        // Uses the same DoPickReview model as DoPickPresenter, so both presenters send review
        // requests the same way.
        doPickReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.reviewBack((MsgBean) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        getOverFlowDetailInfo.onDestroy();
        getBainWhidByowco.onDestroy();
        getPickBiid.onDestroy();
        addOverFlowfBill.onDestroy();
        addPickDetail.onDestroy();
        doPickReview.onDestroy();
        doPickSkip.onDestroy();
    }

    @Override
    public void addPickDetail(String bill, String whid, String clotheCode, String lot, String stock, String mcid, String pware) {
        addPickDetail.addPickDetail(bill, whid, clotheCode, lot, stock, mcid, pware, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addPickDetailBack((MsgBean) object);
            }
        });
    }

    @Override
    public void getBainWhidByowco(String owco) {
        getBainWhidByowco.getBainWhidByowco(owco, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getBainWhidByowcoBack((MsgBean) object);
            }
        });
    }


    @Override
    public void geDetailInfo(String bill) {
        // Detail lookups go through GetOverFlowDetailInfo rather than the pick detail model, while
        // the reply still goes to getDetailInfoBack.
        getOverFlowDetailInfo.get(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getDetailInfoBack((MsgBean) object);
            }
        });
    }

    @Override
    public void getPickBiid(String billNo) {
        getPickBiid.getPickBiid(billNo, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getPickBiidBack((MsgBean) object);
            }
        });
    }

    @Override
    public void skipCurrentPick(String currentBill, String inco, String cashierTaskBiid, String currentWhid) {
        // currentBill, inco, cashierTaskBiid and currentWhid reach skip positionally, in the same
        // slots DoPickPresenter fills with billNo, whid, bxf1 and baco.
        doPickSkip.skip(currentBill, inco, cashierTaskBiid, currentWhid, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.skipPickBack((MsgBean) object);
            }
        });
    }

    @Override
    public void addBill(String cashierTaskBiid, String whid, String clotheCode, String onlyBaco) {
        // Sends cashierTaskBiid, whid, clotheCode and onlyBaco in that order; the reply goes to
        // addBillBack.
        addOverFlowfBill.addBill(cashierTaskBiid, whid, clotheCode, onlyBaco, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addBillBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {

    }
}
