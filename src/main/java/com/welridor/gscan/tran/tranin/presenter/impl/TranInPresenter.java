/*
 * Loads the list of transfer-in bill numbers and shows them as InBill objects. start asks the
 * model for the list. On a normal reply, each entry becomes one InBill that carries only its bill
 * number, and the same reused list instance is handed to the view.
 */
package com.welridor.gscan.tran.tranin.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.tran.tranin.ITranInContract;
import com.welridor.gscan.tran.tranin.model.TranInListModel;

import java.util.ArrayList;

public class TranInPresenter implements ITranInContract.Presenter {

    ITranInContract.View mView;
    TranInListModel tranInListModel;
    private ArrayList<InBill> tranList;

    public TranInPresenter(ITranInContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        tranList = new ArrayList<>();
        tranInListModel = new TranInListModel();
    }


    @Override
    public void onDestroy() {
        tranInListModel.onDestroy();
    }

    @Override
    public void start() {
        tranInListModel.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // A normal reply whose entries are {"A1","A2"} gives a list of two InBills. A
                // failed reply with empty data clears the list and shows it empty. A null reply,
                // or a failed one that has data, leaves both the list and the view untouched.
                if (msgBean != null&&msgBean.getNormalStatus()) {
                    String[] array;
                    array = msgBean.convertExt("&&&");
                    tranList.clear();
                    for (int i = 0; i < array.length; i++) {
                        InBill tranInVo = new InBill();
                        tranInVo.setInBillNum(array[i]);
                        tranList.add(tranInVo);
                    }
                    mView.setData(tranList);
                } else if (msgBean != null && TextUtils.isEmpty(msgBean.getData())) {
                    tranList.clear();
                    mView.setData(tranList);
                }
            }
        });
    }
}
