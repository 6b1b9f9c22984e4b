/*
 * Presenter for the list of other-inbound bills. start asks InBillList to load, splits the
 * returned MsgBean into bill numbers, wraps each one in an InBill and hands the list to the view
 * through setData. The same inBillArr instance is cleared and refilled on each load, so the view
 * always receives one shared list object.
 */
package com.welridor.gscan.in.otherin.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.otherin.IOtheInContract;
import com.welridor.gscan.in.otherin.model.InBillList;

import java.util.ArrayList;

public class OtheInPresenter implements IOtheInContract.Presenter {

    private IOtheInContract.View mView;
    private InBillList inBillList;
    /**
     * Reused across loads rather than replaced; the view keeps a reference to this same object.
     */
    private ArrayList<InBill> inBillArr = new ArrayList<>();

    public OtheInPresenter(IOtheInContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        inBillList = new InBillList();
    }

    @Override
    public void start() {
        inBillList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    // 切割字符串，处理数据
                    String[] containers = msgBean.convertExt("&&&");
                    // Clearing first keeps a repeated start from appending duplicates. For
                    // example, if the split yields {"A1","B2"}, the list ends up holding exactly
                    // two InBills with those numbers.
                    inBillArr.clear();
                    for (int i = 0; i < containers.length; i++) {
                        InBill inBill = new InBill();
                        inBill.setInBillNum(containers[i]);
                        inBillArr.add(inBill);
                    }
                    // 显示数据
                    mView.setData(inBillArr);
                } else {
                    // A failed status with empty data is shown as an empty list. A null bean, or a
                    // failure that still carries data, leaves the view's current list untouched.
                    if (msgBean != null && TextUtils.isEmpty(msgBean.getData())) {
                        inBillArr.clear();
                        mView.setData(inBillArr);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        inBillList.onDestroy();
    }

}
