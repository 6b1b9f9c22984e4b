/*
 * Presenter for the detail screen of one inbound bill: it loads the bill header, submits a review
 * and adds detail lines, each through its own model, and forwards the results to the view. The
 * constructor registers itself with the view and creates the three models. start loads the header
 * for the bill given at construction, while review and addDetail take their bill as an argument.
 * onDestroy passes destruction on to all three models.
 */
package com.welridor.gscan.in.arrive.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.arrive.IArriveListDetailContract;
import com.welridor.gscan.in.arrive.model.AddArriveDetail;
import com.welridor.gscan.in.arrive.model.ArriveDetail;
import com.welridor.gscan.in.arrive.model.ArriveDetailVo;
import com.welridor.gscan.in.arrive.model.ArriveReview;

public class ArriveDetaiPresenter implements IArriveListDetailContract.Presenter {
    IArriveListDetailContract.View mView;
    /**
     * Built from the latest header reply in start; stays null until a reply with at least seven
     * fields arrives.
     */
    ArriveDetailVo arriveDetailVo;
    String mBill;
    ArriveDetail arriveDetail;
    AddArriveDetail addArriveDetail;
    ArriveReview arriveReview;

    public ArriveDetaiPresenter(IArriveListDetailContract.View view, String bill) {
        this.mView = view;
        mView.setPresenter(this);
        mBill = bill;
        arriveDetail = new ArriveDetail();
        addArriveDetail = new AddArriveDetail();
        arriveReview = new ArriveReview();
    }

    /**
     * 详情  入库单信息
     */
    @Override
    public void start() {
        arriveDetail.loadData(mBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    // The header is one record split on "###" and needs at least seven fields,
                    // indexes 0 to 6, for example "B1###SO1###Sup###S01###Main###O1###Owner"; with
                    // fewer fields the view is not updated at all, and extra fields are ignored.
                    String[] strings = msgBean.convertExt("###");
                    if (strings.length > 6) {
                        arriveDetailVo = new ArriveDetailVo();
                        arriveDetailVo.setBill(strings[0]);
                        arriveDetailVo.setSourceForm(strings[1]);
                        arriveDetailVo.setSupplier(strings[2]);
                        arriveDetailVo.setStorageCoding(strings[3]);
                        arriveDetailVo.setStorageName(strings[4]);
                        arriveDetailVo.setOwnerCoding(strings[5]);
                        arriveDetailVo.setOwnerName(strings[6]);
                        mView.setData(arriveDetailVo);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        arriveDetail.onDestroy();
        addArriveDetail.onDestroy();
        arriveReview.onDestroy();
    }

    /**
     * 审核
     *
     * @param bill   入库单号
     * @param remark 备注
     */
    @Override
    public void review(String bill, String remark) {
        arriveReview.review(bill, remark, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Any non-null reply is forwarded, including one with abnormal status, so the view
                // decides how to report a failed review.
                if (msgBean != null) {
                    mView.reviewBack(msgBean);
                }
            }
        });


    }

    /**
     * @param bill         入库单号
     * @param sso          来源唯一单号
     * @param goodCode     商品编码
     * @param sum          数量
     * @param storage      库存
     * @param codeStyle    需要条码样式
     * @param scanSN       扫描单品码
     */
    @Override
    public void addDetail(String bill, String sso, String goodCode, String sum, String storage, String codeStyle, String scanSN) {
        addArriveDetail.addDetail(bill, sso, goodCode, sum, storage, codeStyle, scanSN, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    // As with review, the view receives the reply whatever its status.
                    mView.detailBack(msgBean);
                }
            }
        });

    }
}
