/*
 * Drives the sale-return detail screen by holding three request models, one for loading the bill
 * header, one for adding detail lines and one for review, and passing their replies to the view.
 * start loads the header for the bill given at construction, while review and addInfo act on
 * whatever bill is passed to them. Replies reach the view through callbacks, and onDestroy tears
 * down all three models.
 */
package com.welridor.gscan.Return.salereturn.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.salereturn.ISaleReturnDetailContract;
import com.welridor.gscan.Return.salereturn.model.AddSaleReturnDetail;
import com.welridor.gscan.Return.salereturn.model.SaleReturnDetail;
import com.welridor.gscan.Return.salereturn.model.SaleReturnReview;
import com.welridor.gscan.in.poin.model.PoinDetailVo;

public class SaleReturnDetailPresenter implements ISaleReturnDetailContract.Presenter{
    ISaleReturnDetailContract.View mView;
    String mBill;
    SaleReturnDetail saleReturnDetail;
    AddSaleReturnDetail addSaleReturnDetail;
    SaleReturnReview saleReturnReview;
    /**
     * Stays null until start gets a normal reply with more than five fields, and each such reply
     * replaces it with a new object.
     */
    PoinDetailVo poinDetailVo;

    /**
     * The view receives this presenter before mBill and the models are assigned, so any call it
     * makes back from setPresenter would find them null.
     */
    public SaleReturnDetailPresenter(ISaleReturnDetailContract.View view, String bill){
        this.mView = view;
        view.setPresenter(this);
        this.mBill = bill;
        this.saleReturnDetail = new SaleReturnDetail();
        this.addSaleReturnDetail = new AddSaleReturnDetail();
        this.saleReturnReview = new SaleReturnReview();
    }

    @Override
    public void start() {
        saleReturnDetail.loadData(mBill, new RequstCallBack(){
            @Override
            public void result(Object obj) {
                MsgBean bean = (MsgBean)obj;
                // A null reply, or one without normal status, is dropped and the view hears
                // nothing.
                if(bean != null && bean.getNormalStatus()){
                    // Fields map by position: 0 is the source form, 1 the storage name, 3 the
                    // storage code, 4 the owner name, 5 the owner code and 6 the type when
                    // present. A seven-field reply therefore sets the type, and a six-field one
                    // leaves it unset.
                    String[] strings = bean.convertExt("###");
                    if(strings.length > 5){
                        poinDetailVo = new PoinDetailVo();
                        poinDetailVo.setSourceForm(strings[0]);
                        poinDetailVo.setStorageName(strings[1]);
                        poinDetailVo.setStorageCoding(strings[3]);
                        poinDetailVo.setOwnerName(strings[4]);
                        poinDetailVo.setOwnerCoding(strings[5]);
                        if(strings.length > 6){
                            poinDetailVo.setType(strings[6]);
                        }
                        mView.setPoinData(poinDetailVo);
                    }
                    // When fewer than six fields come back, the view is not told.
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        saleReturnDetail.onDestroy();
        addSaleReturnDetail.onDestroy();
        saleReturnReview.onDestroy();
    }

    @Override
    public void review(String bill) {
        // Unlike start, this forwards any non-null reply whatever its status, so reviewBack also
        // sees failures.
        saleReturnReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object obj) {
                MsgBean msgBean = (MsgBean)obj;
                if(msgBean != null){
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public void addInfo(String bill, String goodCode, String sum, String storage, String codeStyle, String scanSN, String boxCode, String snWaters, String scanLN, String productionBatch) {
        // The ten values are passed through unchanged and in the same order. A non-null reply goes
        // to detailBack regardless of its status.
        addSaleReturnDetail.addDetail(bill, goodCode, sum, storage, codeStyle, scanSN, boxCode, snWaters, scanLN, productionBatch, new RequstCallBack() {
            @Override
            public void result(Object obj) {
                MsgBean msgBean = (MsgBean)obj;
                if(msgBean != null){
                    mView.detailBack(msgBean);
                }
            }
        });
    }
}
