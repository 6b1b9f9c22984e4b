/*
 * Loads the list of inbound bill numbers and shows them on the view. start asks ArriveListModel
 * for the data, and the callback splits the reply into bill numbers, each wrapped in an InBill and
 * kept in one list that is reused across loads.
 */
package com.welridor.gscan.in.arrive.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.arrive.IArriveContract;
import com.welridor.gscan.in.arrive.model.ArriveListModel;

import java.util.ArrayList;

public class ArriveListPresenter implements IArriveContract.Presenter {
    IArriveContract.View mView;
    ArriveListModel arriveListModel;
    private ArrayList<InBill> inList;


    public ArriveListPresenter(IArriveContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // A single list instance is cleared and refilled on each reply, so the view is handed the
        // same object every time.
        inList = new ArrayList<>();
        arriveListModel = new ArriveListModel();
    }

    @Override
    public void onDestroy() {
        arriveListModel.onDestroy();
    }

    @Override
    public void start() {
        arriveListModel.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    // Each "&&&" record becomes one bill number as a whole; for example
                    // "A01&&&A02" gives two InBill entries.
                    String[] strings = msgBean.convertExt("&&&");
                    inList.clear();
                    for (int i = 0; i < strings.length; i++) {
                        InBill inBill = new InBill();
                        inBill.setInBillNum(strings[i]);
                        inList.add(inBill);
                    }
                    mView.setData(inList);
                } else if (msgBean != null && TextUtils.isEmpty(msgBean.getData())) {
                    inList.clear();
                    mView.setData(inList);
                }
            }
        });
    }
}
