/*
 * Loads the list of pack box bill numbers and hands it to the list view. start() asks the model
 * for data. A normal reply is split on "&&&" and each piece becomes an InBill holding only that
 * number. A reply with empty data shows an empty list.
 */
package com.welridor.gscan.wareinside.packbox.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.wareinside.packbox.IPackBoxContract;
import com.welridor.gscan.wareinside.packbox.model.PackBoxListModel;

import java.util.ArrayList;

public class PackBoxPresenter implements IPackBoxContract.Presenter {

    IPackBoxContract.View mView;
    /**
     * The same list instance is refilled on each load and handed to the view every time.
     */
    private ArrayList<InBill> inList;


    PackBoxListModel packBoxListModel;

    public PackBoxPresenter(IPackBoxContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        inList = new ArrayList<>();

        packBoxListModel = new PackBoxListModel();
    }

    @Override
    public void start() {
        packBoxListModel.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;

                if(msgBean != null && msgBean.getNormalStatus()) {
                    // Example: "A&&&B" gives two InBill entries, numbers A and B.
                    String[] strings = msgBean.convertExt("&&&");
                    // Clearing first keeps a repeated start() from adding the same numbers twice.
                    inList.clear();
                    for(int i = 0; i < strings.length; i ++) {
                        InBill inBill = new InBill();
                        inBill.setInBillNum(strings[i]);
                        inList.add(inBill);
                    }

                    mView.setData(inList);
                }else if(msgBean != null && TextUtils.isEmpty(msgBean.getData())){
                    inList.clear();
                    mView.setData(inList);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the list model when the screen ends.
        packBoxListModel.onDestroy();
    }
}
