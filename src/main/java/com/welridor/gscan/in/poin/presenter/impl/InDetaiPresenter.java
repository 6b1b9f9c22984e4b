/*
 * Drives the detail screen for one inbound bill. start fetches the bill header, and the other four
 * methods each send one request (review, pack a box, create a box code, add a detail line) through
 * their own model and forward the reply to a matching view callback. The bill given to the
 * constructor is used only by start; the other methods take the bill as an argument. onDestroy
 * releases all five models.
 */
package com.welridor.gscan.in.poin.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.poin.IPoinListDetailContract;
import com.welridor.gscan.in.poin.model.AddPoinDetail;
import com.welridor.gscan.in.poin.model.ConfirmPackbox;
import com.welridor.gscan.in.poin.model.GenBoxCode;
import com.welridor.gscan.in.poin.model.PoInDetail;
import com.welridor.gscan.in.poin.model.PoInReview;
import com.welridor.gscan.in.poin.model.PoinDetailVo;

public class InDetaiPresenter implements IPoinListDetailContract.Presenter {

    IPoinListDetailContract.View mView;
    String mBill;
    PoInDetail poInDetail;
    AddPoinDetail addPoinDetail;
    PoInReview poInReview;
    GenBoxCode genBoxCode;
    ConfirmPackbox confirmPackbox;
    /**
     * Filled by start from the header reply and null until a reply with at least six fields
     * arrives; each later reply replaces it with a new object rather than updating it.
     */
    PoinDetailVo poinDetailVo;

    public InDetaiPresenter(IPoinListDetailContract.View view, String bill) {
        mView = view;
        mView.setPresenter(this);
        mBill = bill;
        this.poInDetail = new PoInDetail();
        this.addPoinDetail = new AddPoinDetail();
        this.poInReview = new PoInReview();
        this.genBoxCode = new GenBoxCode();
        this.confirmPackbox = new ConfirmPackbox();
    }

    @Override
    public void start() {
        poInDetail.loadData(mBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // A reply that is null or not in normal status is dropped without notifying the
                // view.
                if (msgBean != null && msgBean.getNormalStatus()) {
                    String[] result = msgBean.convertExt("###");
                    // Fields are taken by position: source form, storage coding, storage name,
                    // owner name, owner coding, box code, then an optional type. A reply yielding
                    // seven fields sets type from the seventh; one yielding exactly six leaves
                    // type unset.
                    if (result.length >= 6) {
                        poinDetailVo = new PoinDetailVo();
                        poinDetailVo.setSourceForm(result[0]);
                        poinDetailVo.setStorageCoding(result[1]);
                        poinDetailVo.setStorageName(result[2]);
                        poinDetailVo.setOwnerName(result[3]);
                        poinDetailVo.setOwnerCoding(result[4]);
                        poinDetailVo.setBoxCode(result[5]);
                        if (result.length>6){
                            poinDetailVo.setType(result[6]);
                        }
                        // When the split yields fewer than six fields, the view is not told.
                        mView.setPoinData(poinDetailVo);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        poInDetail.onDestroy();
        addPoinDetail.onDestroy();
        poInReview.onDestroy();
        genBoxCode.onDestroy();
        confirmPackbox.onDestroy();
    }

    @Override
    public void review(String bill) {
        // Any non-null reply goes to reviewBack whatever its status, so judging success is left to
        // the view.
        poInReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null)
                    mView.reviewBack(msgBean);
            }
        });
    }

    @Override
    public void packBox(String bill, String boxCode) {
        confirmPackbox.packBox(bill, boxCode, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null)
                    mView.packBoxBack(msgBean);
            }
        });
    }

    @Override
    public void addBoxCode(String bill, String storageCoding, String warehouseNo, String ownerCoding) {
        genBoxCode.addBoxCode(bill, storageCoding, warehouseNo, ownerCoding, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null)
                    mView.addBoxCodeBack(msgBean);
            }
        });
    }

    @Override
    public void addInfo(String bill, String goodCode, String sum, String storage, String codeStyle, String scanSN, String boxCode, String snWaters, String scanLN, String productionBatch) {
        // All ten values go to the model in the order received; the presenter does no validation
        // or trimming of them.
        addPoinDetail.addDetail(bill, goodCode, sum, storage, codeStyle, scanSN, boxCode, snWaters, scanLN, productionBatch, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null)
                    mView.detailBack(msgBean);
            }
        });
    }
}
