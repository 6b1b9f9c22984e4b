/*
 * Loads the list of open count bill numbers and gives it to the view as InBill entries. start asks
 * the model for the list. The callback clears stockOptList and, on a normal reply, splits the
 * extension on "&&&" into one InBill per piece. Unlike the source picker, the view is updated even
 * when the reply is not normal, and in that case it gets an empty list.
 */
package com.welridor.gscan.wareinside.stockopt.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.wareinside.stockopt.IStockoptListContract;
import com.welridor.gscan.wareinside.stockopt.model.GetStockOptList;

import java.util.ArrayList;
import java.util.List;

public class StockoptListPresenter implements IStockoptListContract.Presenter {
    List<InBill> stockOptList;
    GetStockOptList getStockOptList;

    IStockoptListContract.View mView;

    public StockoptListPresenter(IStockoptListContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        stockOptList = new ArrayList<>();
        getStockOptList = new GetStockOptList();
    }

    @Override
    public void onDestroy() {
        getStockOptList.onDestroy();
    }

    @Override
    public void start() {
        getStockOptList.getStockOptList(new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // The list is cleared before the status check, so a failed reply shows an empty
                // list rather than stale bills.
                stockOptList.clear();
                if (msgBean.getNormalStatus()) {
                    String[] datas = msgBean.convertExt("&&&");
                    for (int i = 0; i < datas.length; i++) {
                        InBill bill = new InBill();
                        bill.setInBillNum(datas[i]);
                        stockOptList.add(bill);
                    }
                }
                // The cast holds because the constructor always assigns an ArrayList to
                // stockOptList.
                mView.setData((ArrayList<InBill>) stockOptList);
            }
        });
    }
}
