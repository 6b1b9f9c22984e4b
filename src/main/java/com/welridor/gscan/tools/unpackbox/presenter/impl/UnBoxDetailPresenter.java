/*
 * Drives the detail screen of one unpack-box bill. The constructor stores the bill number and
 * creates the models, and each model registers its observer at once. start loads the bill header,
 * addDetail and review send their requests, and each of their replies is relayed to the view.
 * onDestroy unregisters all four models once the screen closes.
 */
package com.welridor.gscan.tools.unpackbox.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CheckArr;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tools.unpackbox.IUnBoxDetailContract;
import com.welridor.gscan.tools.unpackbox.model.AddUnBoxInfo;
import com.welridor.gscan.tools.unpackbox.model.GetUnBoxDetail;
import com.welridor.gscan.tools.unpackbox.model.UnBoxDetailVo;
import com.welridor.gscan.tools.unpackbox.model.UnBoxReview;
import com.welridor.gscan.wareinside.packbox.model.GetPackBoxOverInpa;

public class UnBoxDetailPresenter implements IUnBoxDetailContract.Presenter {
    IUnBoxDetailContract.View mView;
    String mBill;
    GetUnBoxDetail getUnBoxDetail;
    GetPackBoxOverInpa getPackBoxOverInpa;
    UnBoxReview unBoxReview;
    AddUnBoxInfo addUnBoxInfo;
    UnBoxDetailVo unBoxDetailVo;

    public UnBoxDetailPresenter(IUnBoxDetailContract.View view, String bill) {
        mView = view;
        mView.setPresenter(this);
        mBill = bill;
        getUnBoxDetail = new GetUnBoxDetail();
        getPackBoxOverInpa = new GetPackBoxOverInpa();
        unBoxReview = new UnBoxReview();
        addUnBoxInfo = new AddUnBoxInfo();
    }

    @Override
    public void start() {

        // The header reply is split on "###", and its positions map as 0 storage coding, 1 storage
        // name, 4 box code and 5 ctoco. Positions 2 and 3 are not read. Nothing reaches the view
        // if the reply is null or its status is not normal.
        getUnBoxDetail.loadData(mBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    String[] str = msgBean.convertExt("###");
                    // Missing trailing fields read as "".
                    if (str.length > 0) {
                        unBoxDetailVo = new UnBoxDetailVo();
                        unBoxDetailVo.setStorageCoding(str[0]);
                        unBoxDetailVo.setStorageName(CheckArr.check(str, 1));
                        unBoxDetailVo.setBoxCode(CheckArr.check(str, 4));
                        unBoxDetailVo.setCtoco(CheckArr.check(str, 5));
                    }
                    // When the split yields no elements, no new object is built, so the view gets
                    // the previous unBoxDetailVo, or null on the first load.
                    mView.setPackBoxData(unBoxDetailVo);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        getUnBoxDetail.onDestroy();
        getPackBoxOverInpa.onDestroy();
        unBoxReview.onDestroy();
        addUnBoxInfo.onDestroy();
    }

    @Override
    public void review(String bill) {
        unBoxReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.reviewBack((MsgBean) object);
            }
        });
    }

    /**
     * Each call replaces the model's single callback, so overlapping requests all report through
     * the latest one.
     */
    @Override
    public void addDetail(String bill, String socoCode, String goodCode, String sum, String codeStyle) {
        addUnBoxInfo.addDetail(bill, socoCode, goodCode, sum, codeStyle, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.detailBack((MsgBean) object);
            }
        });
    }
}
