/*
 * Connects the new second-sort screen to the AddSecondNo model. The constructor registers this
 * presenter with the view and creates the model. addTwoSecondNo forwards the bill and mode and
 * passes the reply back to the view as a MsgBean, and onDestroy releases the model.
 */
package com.welridor.gscan.out.twosort.presenter;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.twosort.ITwoSortNewContract;
import com.welridor.gscan.out.twosort.model.AddSecondNo;

public class AddSecondPresenter implements ITwoSortNewContract.Presenter {
    private ITwoSortNewContract.View mView;
    private AddSecondNo addSecondNo;

    public AddSecondPresenter(ITwoSortNewContract.View mView) {
        this.mView = mView;
        // Because it registers here, the view's presenter field is set as soon as the constructor
        // returns.
        this.mView.setPresenter(this);
        addSecondNo=new AddSecondNo();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        addSecondNo.onDestroy();
    }

    @Override
    public void addTwoSecondNo(String secondNo,String mode) {
        addSecondNo.addTwoSecondNo(secondNo,mode, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.addTwoSecondNoBack((MsgBean) object);
            }
        });
    }


}
