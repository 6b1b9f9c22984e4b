/*
 * Loads the unpack-box bill list for the list screen and turns the reply into InBill objects that
 * carry only a bill number. The same inList instance is cleared and refilled on each load and
 * handed to the view every time.
 */
package com.welridor.gscan.tools.unpackbox.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.tools.unpackbox.IUnBoxContract;
import com.welridor.gscan.tools.unpackbox.model.GetUnBoxList;

import java.util.ArrayList;

public class UnBoxPresenter implements IUnBoxContract.Presenter {
    IUnBoxContract.View mView;
    private ArrayList<InBill> inList;
    GetUnBoxList getUnBoxList;

    public UnBoxPresenter(IUnBoxContract.View view) {
        mView = view;
        mView.setPresenter(this);
        inList = new ArrayList<>();
        getUnBoxList = new GetUnBoxList();
    }

    @Override
    public void onDestroy() {
        getUnBoxList.onDestroy();
    }

    @Override
    public void start() {
        getUnBoxList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    // Each element of the "&&&" split becomes one InBill, so a normal reply
                    // replaces the whole list.
                    String[] str = msgBean.convertExt("&&&");
                    inList.clear();
                    for (int i = 0; i < str.length; i++) {
                        InBill inBill = new InBill();
                        inBill.setInBillNum(str[i]);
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
