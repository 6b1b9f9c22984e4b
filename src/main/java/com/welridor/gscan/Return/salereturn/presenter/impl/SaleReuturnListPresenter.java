/*
 * Loads the pending sale return bill numbers and turns each one into an InBill for the view. start
 * fetches the list, and onDestroy releases the model.
 */
package com.welridor.gscan.Return.salereturn.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.salereturn.SaleReturnListContract;
import com.welridor.gscan.Return.salereturn.model.SaleReturnListModel;
import com.welridor.gscan.in.InBill;

import java.util.ArrayList;

public class SaleReuturnListPresenter implements SaleReturnListContract.Presenter{
    SaleReturnListContract.View mView;
    SaleReturnListModel saleReturnListModel;
    /**
     * One list instance is kept and reused across loads, so the view receives the same object each
     * time and sees it change on the next load.
     */
    private ArrayList<InBill> inList;

    public SaleReuturnListPresenter(SaleReturnListContract.View view){
        this.mView = view;
        view.setPresenter(this);
        inList = new ArrayList<>();
        saleReturnListModel = new SaleReturnListModel();
    }

    @Override
    public void start() {
        saleReturnListModel.loadData(new RequstCallBack() {
            @Override
            public void result(Object obj) {
                MsgBean msgBean = (MsgBean) obj;
                // A null or failed reply leaves the previous list untouched and does not update
                // the view.
                if(msgBean != null && msgBean.getNormalStatus()){
                    String[] strings = msgBean.convertExt("&&&");

                    // Clearing first makes a repeated start replace the list rather than append to
                    // it. For example, a three-field reply after an earlier five-field one leaves
                    // three bills, not eight.
                    inList.clear();

                    for(int i = 0; i < strings.length; i++){
                        InBill bill = new InBill();
                        bill.setInBillNum(strings[i]);
                        inList.add(bill);
                    }

                    mView.setData(inList);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        saleReturnListModel.onDestroy();
    }
}
