/*
 * Presenter for the cancel-putaway bill list. start requests the list, and on a normal reply it
 * rebuilds cancelList with one InBill per part of the reply and passes it to the view. The same
 * list object is reused and handed to the view each time.
 */
package com.welridor.gscan.wareinside.cancelorder.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.wareinside.cancelorder.ICancelUpContract;
import com.welridor.gscan.wareinside.cancelorder.model.CancelUpBillList;

import java.util.ArrayList;

public class CancelUpPresenter implements ICancelUpContract.Presenter {

    private ICancelUpContract.View mView;

    /**
     * The same instance is passed to setData on every refresh.
     */
    private ArrayList<InBill> cancelList;

    private CancelUpBillList cancelUpBillList;



    public CancelUpPresenter(ICancelUpContract.View view) {
        mView = view;
        mView.setPresenter(this);
        cancelList = new ArrayList<>();
        cancelUpBillList = new CancelUpBillList();
    }

    @Override
    public void onDestroy() {
        cancelUpBillList.onDestroy();
    }

    @Override
    public void start() {
        cancelUpBillList.loadData(new RequstCallBack() {
            @Override
            public void result(Object msgBean) {
                MsgBean bean = (MsgBean) msgBean;
                if (bean != null && bean.getNormalStatus()) {
                    // Each element from convertExt with "&&&" becomes one bill number, in order;
                    // for example, three parts give three InBill entries.
                    final String strings[] = bean.convertExt("&&&");
                    // Cleared before refilling so that repeated start calls do not duplicate
                    // entries.
                    cancelList.clear();
                    for (int i = 0; i < strings.length; i++) {
                        InBill inBill = new InBill();
                        inBill.setInBillNum(strings[i]);
                        cancelList.add(inBill);
                    }
                    mView.setData(cancelList);
                } else {
                    // A missing reply, or one without normal status whose data is empty, clears the list;
                    // otherwise the shown list is kept.
                    if (bean == null || TextUtils.isEmpty(bean.getData())) {
                        cancelList.clear();
                        mView.setData(cancelList);
                    }
                }
            }
        });
    }
}
