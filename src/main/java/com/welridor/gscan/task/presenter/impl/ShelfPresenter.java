/*
 * Serves the view with eight request models: GetShelfDetailInfo, AddShelfBill and GetMcidInfo,
 * plus DoPickGetPickBiid, DoPickReview, GetBainWhidByowco, AddPickDetail and DoPickSkip shared
 * with the other task presenters. Each public method forwards its arguments unchanged to one model
 * and relays the reply, cast to MsgBean, to the view's matching ...Back method; no state survives
 * between calls. The constructor registers the presenter with its view and onDestroy releases
 * every model.
 */
package com.welridor.gscan.task.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.task.IShelefContract;
import com.welridor.gscan.task.model.AddPickDetail;
import com.welridor.gscan.task.model.AddShelfBill;
import com.welridor.gscan.task.model.DoPickGetPickBiid;
import com.welridor.gscan.task.model.DoPickReview;
import com.welridor.gscan.task.model.DoPickSkip;
import com.welridor.gscan.task.model.GetBainWhidByowco;
import com.welridor.gscan.task.model.GetMcidInfo;
import com.welridor.gscan.task.model.GetShelfDetailInfo;

public class ShelfPresenter implements IShelefContract.Presenter {
    IShelefContract.View mView;
    GetShelfDetailInfo getShelfDetailInfo;
    DoPickGetPickBiid getPickBiid;
    AddShelfBill addShelfBill;
    /**
     * A DoPickReview instance, so reviews here go through the same model as in the pick and
     * overflow presenters.
     */
    DoPickReview shelfReview;
    GetMcidInfo getMcidInfo;
    GetBainWhidByowco getBainWhidByowco;
    AddPickDetail addPickDetail;
    DoPickSkip doPickSkip;

    /**
     * setPresenter is called before the models are built; the view must not issue requests from
     * inside it.
     */
    public ShelfPresenter(IShelefContract.View view) {
        mView = view;
        mView.setPresenter(this);
        getShelfDetailInfo = new GetShelfDetailInfo();
        getPickBiid = new DoPickGetPickBiid();
        addShelfBill = new AddShelfBill();
        shelfReview = new DoPickReview();
        getMcidInfo = new GetMcidInfo();
        getBainWhidByowco = new GetBainWhidByowco();
        addPickDetail = new AddPickDetail();
        doPickSkip = new DoPickSkip();
    }


    @Override
    public void onDestroy() {
        getShelfDetailInfo.onDestroy();
        getPickBiid.onDestroy();
        addShelfBill.onDestroy();
        shelfReview.onDestroy();
        getMcidInfo.onDestroy();
        getBainWhidByowco.onDestroy();
        addPickDetail.onDestroy();
        doPickSkip.onDestroy();
    }

    @Override
    public void addPickDetail(String currentBill, String whid, String clotheCode, String lot, String stock, String mcid, String pware) {
        addPickDetail.addPickDetail(currentBill, whid, clotheCode, lot, stock, mcid, pware, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addPickDetailBack((MsgBean) object);
            }
        });
    }

    @Override
    public void getMcidInfo(String cashierTaskBiid) {
        // Sends cashierTaskBiid to GetMcidInfo; only this presenter uses that model and
        // getMcidInfoBack.
        getMcidInfo.get(cashierTaskBiid, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getMcidInfoBack((MsgBean) object);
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
        // Detail requests use GetShelfDetailInfo, a different model from the pick and overflow
        // presenters, though every reply arrives at getDetailInfoBack.
        getShelfDetailInfo.get(bill, new RequstCallBack() {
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
    public void addBill(String gshe, String whid, String clotheCode, String pman) {
        // The contract's addBill maps to AddShelfBill.addPickBill, with gshe, whid, clotheCode and
        // pman passed in that order.
        addShelfBill.addPickBill(gshe, whid, clotheCode, pman, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addBillBack((MsgBean) object);
            }
        });
    }

    @Override
    public void review(String bill) {
        shelfReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.reviewBack((MsgBean) object);
            }
        });
    }

    @Override
    public void skipCurrentPick(String currentBill, String inco, String cashierTaskBiid, String currentWhid) {
        // Arguments are forwarded positionally to DoPickSkip.skip, exactly as OverFlowPresenter
        // does.
        doPickSkip.skip(currentBill, inco, cashierTaskBiid, currentWhid, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.skipPickBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {

    }
}
