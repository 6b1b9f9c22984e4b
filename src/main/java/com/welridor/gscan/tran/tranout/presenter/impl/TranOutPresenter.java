/*
 * Loads the list of transfer-out bill numbers and shows them. start asks TranOutBillList for data.
 * On a normal reply the extension text is split on "&&&" and each piece becomes an InBill holding
 * just that number. The same inList is cleared and refilled on each reply before being passed to
 * the view.
 */
package com.welridor.gscan.tran.tranout.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.tran.tranout.ITranOutContract;
import com.welridor.gscan.tran.tranout.model.TranOutBillList;

import java.util.ArrayList;

public class TranOutPresenter implements ITranOutContract.Presenter {

    ITranOutContract.View mView;

    private ArrayList<InBill> inList;

    TranOutBillList tranOutBillList;

    public TranOutPresenter(ITranOutContract.View view){
        mView = view;
        mView.setPresenter(this);

        inList = new ArrayList<>();

        tranOutBillList = new TranOutBillList();
    }

    @Override
    public void start() {
        tranOutBillList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    String[] strings = msgBean.convertExt("&&&");
                    InBill item = null;
                    // Clearing first keeps a repeated start from duplicating rows; a reply
                    // "B1&&&B2" yields exactly two items.
                    inList.clear();
                    for (int i=0;i<strings.length;i++) {
                        item = new InBill();
                        item.setInBillNum(strings[i]);

                        inList.add(item);
                    }
                    mView.setData(inList);
                } else if (msgBean != null && TextUtils.isEmpty(msgBean.getData())) {
                    inList.clear();
                    mView.setData(inList);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        tranOutBillList.onDestroy();
    }
}
