/*
 * Loads the plan sources a count can be based on and gives them to the view as SourceVo items.
 * start asks the model for the data. The callback clears the shared socoList, splits a normal
 * reply's extension on "&&&", wraps each piece and passes the list to the view. A reply that is
 * not normal only empties the list and never reaches the view, so the screen keeps whatever it
 * showed before.
 */
package com.welridor.gscan.wareinside.stockopt.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.wareinside.stockopt.IGetStockoptSocoContract;
import com.welridor.gscan.wareinside.stockopt.model.GetStockOptSoco;

import java.util.ArrayList;

public class GetStockSocoPresenter implements IGetStockoptSocoContract.Presenter {
    IGetStockoptSocoContract.View mView;
    GetStockOptSoco getStockOptSoco;
    ArrayList<SourceVo> socoList = new ArrayList<>();

    public GetStockSocoPresenter(IGetStockoptSocoContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        getStockOptSoco = new GetStockOptSoco();
    }

    @Override
    public void onDestroy() {
        getStockOptSoco.onDestroy();
    }

    @Override
    public void start() {
        getStockOptSoco.getStockOptSoco(new RequstCallBack() {
            @Override
            public void result(Object o) {
                MsgBean msg = (MsgBean) o;
                // Clearing first makes a repeated start replace the list instead of appending to
                // it. For example, a reply "P1&&&P2" always yields exactly two items.
                socoList.clear();
                if (msg.getNormalStatus()){
                    String[] datas = msg.convertExt("&&&");
                    for (int i = 0; i < datas.length; i++) {
                        SourceVo socoVo = new SourceVo();
                        socoVo.setSource(datas[i]);
                        socoList.add(socoVo);
                    }
                    mView.setData(socoList);
                }
            }
        });
    }
}
