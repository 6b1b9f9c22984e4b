/*
 * Loads the list through ThzyListModel, turns a normal reply into InBill rows kept in one reused
 * list, and passes that list to the view's setData. onDestroy detaches the model's observer.
 */
package com.welridor.gscan.tools.thzy.presenter;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.tools.thzy.IThzyContract;
import com.welridor.gscan.tools.thzy.model.ThzyListModel;

import java.util.ArrayList;

public class ThzyPresenter implements IThzyContract.Presenter {
    private IThzyContract.View mView;
    /**
     * The same instance is cleared and refilled on each reply, so the view always holds this one
     * shared list.
     */
    private ArrayList<InBill> thzyList;

    private ThzyListModel thzyListModel;


    public ThzyPresenter(IThzyContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        thzyList = new ArrayList<>();
        thzyListModel = new ThzyListModel();
    }

    @Override
    public void onDestroy() {
        thzyListModel.onDestroy();

    }


    @Override
    public void start() {

        thzyListModel.loadData(new RequstCallBack() {

            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    // Rows come from splitting on &&& and fields from splitting each row on ###,
                    // so A###X&&&B###Y gives bill A with source X and bill B with source Y; every
                    // row needs at least two parts because index 1 is read.
                    String[] thzyArr = msgBean.convertExt("&&&");
                    thzyList.clear();
                    for (int i = 0; i < thzyArr.length; i++) {
                        String[] totalStr = thzyArr[i].split("###");
                        InBill inBill = new InBill();
                        inBill.setInBillNum(totalStr[0]);
                        inBill.setSourceBill(totalStr[1]);
                        thzyList.add(inBill);
                    }
                    mView.setData(thzyList);
                } else {
                    // A reply that is not normal and has empty data clears the list shown in the
                    // view; one that carries data leaves the shown list as it is.
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        thzyList.clear();
                        mView.setData(thzyList);
                    }

                }
            }
        });
    }
}
