/*
 * Backs the detail screen of one unplanned count bill with three models: GetPemaInfo loads the
 * bill's information, AddNoPlanDetail submits scanned lines and NoPlanReview submits the bill for
 * review. Results come back through callbacks that call the view. The loaded information is not
 * passed with update but is exposed through getPemaInfoVo. onDestroy releases all three models.
 */
package com.welridor.gscan.wareinside.noplan.presenter;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.noplan.INoPlanDetailContract;
import com.welridor.gscan.wareinside.noplan.model.AddNoPlanDetail;
import com.welridor.gscan.wareinside.noplan.model.GetPemaInfo;
import com.welridor.gscan.wareinside.noplan.model.NoPlanReview;
import com.welridor.gscan.wareinside.noplan.model.PemaInfoVo;

public class NoPlanDetailPresenter implements INoPlanDetailContract.Presenter {
    private INoPlanDetailContract.View mView;
    NoPlanReview review;
    private GetPemaInfo getPemaInfo;
    private AddNoPlanDetail addNoPlanDetail;
    private String mNumber;

    /**
     * 构造器
     *
     * @param mView
     */
    public NoPlanDetailPresenter(INoPlanDetailContract.View mView, String mNumber) {
        this.mView = mView;
        this.mNumber= mNumber;
        this.mView.setPresenter(this);
        review= new NoPlanReview();
        getPemaInfo = new GetPemaInfo();
        addNoPlanDetail = new AddNoPlanDetail();

    }

    @Override
    public void onDestroy() {
        review.onDestroy();
        getPemaInfo.onDestroy();
        addNoPlanDetail.onDestroy();
    }

    @Override
    public void review(String number) {
        review.review(number, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msg=(MsgBean)object;
                // A null reply is dropped, so the view gets no reviewBack call in that case.
                if(msg!=null){

                   mView.reviewBack(msg);
                }
            }
        });

    }

    @Override
    public PemaInfoVo getPemaInfoVo() {
        // Reads the state held by GetPemaInfo; the load started in start signals that it has
        // finished by calling update on the view.
        return getPemaInfo.getPemaInfoVo();
    }

    @Override
    public void addDetail(String number, String goodCode, String storage,String sum,String codeStyle,String onlybaco) {
        addNoPlanDetail.addDetail(number, goodCode, storage,sum,codeStyle,onlybaco,new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply is cast and passed to the view as it is, with no null or status check
                // here.
                mView.detailBack((MsgBean)object);
            }
        });
    }

    @Override
    public void start() {
        // Without a bill number no load is made, so update is never called.
        if(!TextUtils.isEmpty(mNumber))
        getPemaInfo.loadData(mNumber, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.update();
            }
        });
    }

}
