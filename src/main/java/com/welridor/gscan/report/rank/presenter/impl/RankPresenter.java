/*
 * Connects the rank view to RankModel. The constructor registers itself with the view, then
 * creates the model, which starts listening for replies. getData forwards the time range and
 * passes each reply to view.setData unchanged. onDestroy lets the model unregister.
 */
package com.welridor.gscan.report.rank.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.report.rank.IrankContract;
import com.welridor.gscan.report.rank.model.RankModel;

public class RankPresenter implements IrankContract.Presenter {

    private IrankContract.View mView;
    RankModel rankModel;

    public RankPresenter(IrankContract.View mView) {
        this.mView = mView;
        // The view gets this presenter before the model exists. A getData call made from
        // setPresenter would therefore fail.
        this.mView.setPresenter(this);
        rankModel = new RankModel();
    }

    @Override
    public void start() {

    }


    @Override
    public void getData(String tar, String agv) {
        rankModel.getReportNum(new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The model always delivers a MsgBean, so the cast matches what RankModel.receive
                // passes.
                MsgBean msgBean = (MsgBean) object;
                mView.setData(msgBean);
            }
        }, tar, agv);
    }

    @Override
    public void onDestroy() {
        rankModel.onDestroy();
    }
}
