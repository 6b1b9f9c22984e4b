/*
 * Loads the list of OQC review bills and hands it to the view as InBill entries, reusing one
 * ArrayList that is cleared before each fill.
 */
package com.welridor.gscan.out.oqc.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.out.oqc.OqcListContract;
import com.welridor.gscan.out.oqc.model.OqcListModel;

import java.util.ArrayList;

public class OqcListPresenter implements OqcListContract.Presenter {
    OqcListContract.View view ;
    private ArrayList< InBill> inList;
    OqcListModel oqcListModel;
    public OqcListPresenter(OqcListContract.View view ){
        this.view = view;
        this.view.setPresenter(this);
        inList = new ArrayList<>();
        oqcListModel = new OqcListModel();
    }
    @Override
    public void onDestroy() {
        oqcListModel.onDestroy();
    }



    @Override
    public void start() {
        oqcListModel.loadData(new RequstCallBack(){
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    // Records are split on "&&&" and fields on "###". Data "R1###S1&&&R2" gives
                    // two entries, (R1, S1) and (R2, ""), because a missing source field becomes
                    // an empty string.
                    String[] data_s = msgBean.convertExt("&&&");
                    inList.clear();
                    for (int i = 0; i < data_s.length; i++) {
                        String[] datas = data_s[i].split("###");
                        InBill inBill = new InBill();
                        inBill.setInBillNum(datas[0]);
                        inBill.setSourceBill(datas.length > 1 ? datas[1] : "");
                        inList.add(inBill);
                    }
                    // The view receives the presenter's own list, which every later load clears
                    // and refills.
                    view.setData(inList);
                } else {
                    // A failed reply that still carries data leaves the previous list and the view
                    // untouched; only a null reply or empty data clears them.
                    if (msgBean == null || TextUtils.isEmpty( msgBean.getData())==true){
                        inList.clear();
                        view.setData(inList);
                    }
                }
            }
        });
    }
}
