/*
 * Connects the batch-move view to a BatchMoveDetail model: the constructor hands itself to the
 * view and creates the model, move passes both locations on, and the reply is cast to MsgBean and
 * delivered to the view's moveBack.
 */
package com.welridor.gscan.wareinside.batchmove.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.batchmove.IBatchMoveDetailContract;
import com.welridor.gscan.wareinside.batchmove.model.BatchMoveDetail;

public class BatchMoveDetaiPresenter implements IBatchMoveDetailContract.Presenter {
    IBatchMoveDetailContract.View mView;
    BatchMoveDetail batchMoveDetail;

    public BatchMoveDetaiPresenter(IBatchMoveDetailContract.View view){
        mView=view;
        // setPresenter runs before the model below exists, so the view must not call move from
        // inside setPresenter.
        mView.setPresenter(this);
        batchMoveDetail=new BatchMoveDetail();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        batchMoveDetail.onDestroy();
    }

    @Override
    public void move(String originLocation,String newLocation) {
        batchMoveDetail.move(originLocation, newLocation, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // This runs on whatever thread delivers the message; the view's moveBack posts its
                // own work to the UI thread.
                mView.moveBack((MsgBean) object);
            }
        });
    }
}
