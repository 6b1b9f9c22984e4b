/*
 * Connects the view to eight request models, one per operation: each public method passes its
 * arguments unchanged to one model call and, in that call's callback, casts the reply to MsgBean
 * and hands it to the view's matching ...Back method. The presenter keeps no state of its own
 * beyond the view and the models, so the view may issue calls in any order, and results come back
 * only through the view callbacks. The constructor registers the presenter with the view, and
 * onDestroy is where the models are released.
 */
package com.welridor.gscan.task.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.task.IDoPickTaskContract;
import com.welridor.gscan.task.model.AddPickBill;
import com.welridor.gscan.task.model.AddPickDetail;
import com.welridor.gscan.task.model.DoPickGetPickBiid;
import com.welridor.gscan.task.model.DoPickReview;
import com.welridor.gscan.task.model.DoPickSkip;
import com.welridor.gscan.task.model.GetBainWhidByowco;
import com.welridor.gscan.task.model.GetPickDetailInfo;
import com.welridor.gscan.task.model.OfflinePackBox;

public class DoPickPresenter implements IDoPickTaskContract.Presenter {
    /**
     * Set once in the constructor; every callback below reports through it.
     */
    private IDoPickTaskContract.View mView;
    private GetPickDetailInfo getPickDetailInfo;
    private DoPickGetPickBiid getPickBiid;
    private AddPickBill addPickBill;
    private GetBainWhidByowco getBainWhidByowco;
    private DoPickReview doPickReview;
    private DoPickSkip doPickSkip;
    private AddPickDetail addPickDetail;
    private OfflinePackBox offlinePackBox;

    /**
     * setPresenter is called before any model exists, so a view that calls back into the presenter
     * from setPresenter would reach null models.
     */
    public DoPickPresenter(IDoPickTaskContract.View view) {
        mView = view;
        mView.setPresenter(this);
        getPickDetailInfo = new GetPickDetailInfo();
        getPickBiid = new DoPickGetPickBiid();
        addPickBill = new AddPickBill();
        getBainWhidByowco = new GetBainWhidByowco();
        doPickReview = new DoPickReview();
        doPickSkip = new DoPickSkip();
        addPickDetail = new AddPickDetail();
        offlinePackBox = new OfflinePackBox();
    }


    @Override
    public void onDestroy() {
        getPickDetailInfo.onDestroy();
        getPickBiid.onDestroy();
        addPickBill.onDestroy();
        getBainWhidByowco.onDestroy();
        doPickReview.onDestroy();
        doPickSkip.onDestroy();
        addPickDetail.onDestroy();
        offlinePackBox.onDestroy();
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
    public void geDetailInfo(String bill) {
        // Uses GetPickDetailInfo, while the overflow and shelf presenters feed the same
        // getDetailInfoBack callback from their own detail models.
        getPickDetailInfo.get(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getDetailInfoBack((MsgBean) object);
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
    public void addPickBill(String taskBill, String gshe, String whid, String pman) {
        addPickBill.addPickBill(taskBill, gshe, whid, pman, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addPickBillBack((MsgBean) object);
            }
        });
    }

    @Override
    public void review(String bill) {
        doPickReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.reviewBack((MsgBean) object);
            }
        });
    }

    @Override
    public void skipCurrentPick(String billNo, String whid, String bxf1, String baco) {
        // Arguments are forwarded in the order received, so the parameter order of DoPickSkip.skip
        // decides which slot bxf1 and baco fill.
        doPickSkip.skip(billNo, whid, bxf1, baco, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.skipPickBack((MsgBean) object);
            }
        });
    }

    @Override
    public void addPickDetail(String bill, String whid, String clotheCode, String lot, String stock, String mcid, String pware) {
        // All seven values go straight to the model with no checks here; empty or null strings
        // reach AddPickDetail as they are.
        addPickDetail.addPickDetail(bill, whid, clotheCode, lot, stock, mcid, pware, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addPickDetailBack((MsgBean) object);
            }
        });
    }

    @Override
    public void packBox(String cashierMcid) {
        // Only cashierMcid is sent; the reply goes to packBoxBack, which no other task presenter
        // here uses.
        offlinePackBox.packBox(cashierMcid, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.packBoxBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {

    }
}
