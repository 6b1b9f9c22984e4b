/*
 * Fetches the numbers of the unfinished inbound bills and hands them to the view as InBill
 * objects. The presenter owns a single list that is cleared and refilled on each start, and the
 * same list object is passed to setData every time.
 */
package com.welridor.gscan.in.poin.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.poin.InListContract;
import com.welridor.gscan.in.poin.model.InListModel;

import java.util.ArrayList;

public class InListPresenter implements InListContract.Presenter {

    private ArrayList<InBill> inList;
    InListContract.View mView;
    InListModel inListModel;

    public InListPresenter(InListContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.inList = new ArrayList<>();
        inListModel = new InListModel();
    }

    @Override
    public void onDestroy() {
        inListModel.onDestroy();
    }

    @Override
    public void start() {
        inListModel.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    // Each element from convertExt becomes one InBill carrying only its number;
                    // empty elements are not filtered out.
                    String[] result = msgBean.convertExt("&&&");
                    inList.clear();
                    for (int i = 0; i < result.length; i++) {
                        InBill inBill = new InBill();
                        inBill.setInBillNum(result[i]);
                        inList.add(inBill);
                    }
                    mView.setData(inList);
                } else {
                    // A non-normal reply with empty data shows an empty list. A null reply, or a
                    // non-normal one that carries data, leaves the view untouched.
                    if (msgBean != null && TextUtils.isEmpty(msgBean.getData())) {
                        inList.clear();
                        mView.setData(inList);
                    }

                }

            }
        });
    }
}
