/*
 * Drives the outbound bill detail screen for one bill key given at construction. start loads the
 * bill header. getBainWhid, review and addInfo each send one request through their own model and
 * forward any non-null reply to a matching view callback. All models are built in the constructor
 * and torn down together in onDestroy. The constructor registers the presenter with the view, so
 * the view can call these methods afterwards.
 */
package com.welridor.gscan.out.stockout.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.stockout.IOutDetailContract;
import com.welridor.gscan.out.stockout.model.AddOutDetail;
import com.welridor.gscan.out.stockout.model.OutDetail;
import com.welridor.gscan.out.stockout.model.OutDetailVo;
import com.welridor.gscan.out.stockout.model.OutReview;
import com.welridor.gscan.wareinside.move.model.GetBainWhidByowco;

public class OutDetaiPresenter implements IOutDetailContract.Presenter {
    IOutDetailContract.View mView;
    /**
     * Header built by start, kept between loads, and null until a load returns at least one field.
     */
    OutDetailVo outDetailVo;
    OutDetail outDetail;
    /**
     * Bill key from the constructor, used only by start.
     */
    String mBill;
    GetBainWhidByowco getBainWhidByowco;
    AddOutDetail addOutDetail;
    OutReview outReview;
    public OutDetaiPresenter(IOutDetailContract.View mView, String mKey) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mBill = mKey;
        outDetail = new OutDetail();
        getBainWhidByowco = new GetBainWhidByowco();
        addOutDetail = new AddOutDetail();
        outReview = new OutReview();
    }

    @Override
    public void start() {
        outDetail.loadData(mBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    if (msgBean.getNormalStatus()) {
                        // convertExt with the ### separator yields the header fields in order:
                        // bill, out bill, storage code, storage name. Missing trailing fields
                        // become null; for example, two fields give a bill and an out bill, with a
                        // null storage code and name.
                        String[] strings = msgBean.convertExt("###");
                        if (strings.length > 0) {
                            outDetailVo = new OutDetailVo();
                            outDetailVo.setBill(strings[0]);
                            outDetailVo.setOutBill(strings.length > 1 ? strings[1] : null);
                            outDetailVo.setStorageCoding(strings.length > 2 ? strings[2] : null);
                            outDetailVo.setStorageName(strings.length > 3 ? strings[3] : null);
                        }
                        // Runs even when no fields came back, so the view then gets the previous
                        // header, or null before any load.
                        mView.setPoinData(outDetailVo);
                    }

                }
            }
        });
    }

    @Override
    public void getBainWhid(String aleCode) {
        getBainWhidByowco.GetBainWhid(aleCode, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    mView.getBainWhidBack(msgBean);
                }
            }
        });
    }

    /**
     * Tears down each of the four models built in the constructor.
     */
    @Override
    public void onDestroy() {
        outDetail.onDestroy();
        addOutDetail.onDestroy();
        outReview.onDestroy();
        getBainWhidByowco.onDestroy();
    }

    @Override
    public void review(String bill) {
        outReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean  != null) {
                    mView.reviewBack(msgBean);
                }
            }
        });
    }

    @Override
    public void addInfo(String bill, String goodsId, String goodsN, String nbr, String checkType , String barcode) {
        addOutDetail.addDetail(bill, goodsId, goodsN, nbr, checkType, barcode, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    mView.detailBack(msgBean);
                }
            }
        });
    }
}
