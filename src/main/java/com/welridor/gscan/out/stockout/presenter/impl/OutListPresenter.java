/*
 * Loads the list of outbound bill numbers and shows them as InBill entries. start issues one
 * request, and its callback rebuilds the shared list and hands it to the view. The same ArrayList
 * instance is cleared and reused on every load and passed to the view each time.
 */
package com.welridor.gscan.out.stockout.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.out.stockout.OutListContract;
import com.welridor.gscan.out.stockout.model.OutListModel;

import java.util.ArrayList;

public class OutListPresenter implements OutListContract.Presenter {
    OutListContract.View mView;
    OutListModel outListModel;

    private ArrayList<InBill> inList;

    public OutListPresenter(OutListContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        inList = new ArrayList<>();
        outListModel = new OutListModel();

    }

    @Override
    public void onDestroy() {
        outListModel.onDestroy();
    }

    @Override
    public void start() {

        outListModel.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null) {
                    if (msgBean.getNormalStatus()) {
                        // The &&& separator yields one bill number per element; for example, three
                        // numbers give three InBill entries in that order.
                        String[] strings = msgBean.convertExt("&&&");
                        inList.clear();
                        for(int i = 0; i < strings.length; i++) {
                            InBill inBill = new InBill();
                            inBill.setInBillNum(strings[i]);
                            inList.add(inBill);
                        }
                        mView.setData(inList);
                    }else {
                        // On a failed status the list is emptied only when the reply carries no
                        // data; otherwise the view keeps showing the last list.
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            inList.clear();
                            mView.setData(inList);
                        }
                    }
                }
            }
        });


    }
}
