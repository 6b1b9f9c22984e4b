/*
 * Presenter for creating an inbound bill: it looks up a source by code and adds a bill, forwarding
 * both raw replies to the view. Both models are created in the constructor, where GetArriveSource
 * also registers its observer, and onDestroy tears both down. start does nothing, so work begins
 * only when the view calls getArriveSource or addinBill.
 */
package com.welridor.gscan.in.arrive.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.arrive.IArriveNewContract;
import com.welridor.gscan.in.arrive.model.AddArriveBill;
import com.welridor.gscan.in.arrive.model.GetArriveSource;

public class ArriveNewPresenter implements IArriveNewContract.Presenter {
    IArriveNewContract.View mView;
    AddArriveBill addArriveBill;
    GetArriveSource getArriveSource;

    public ArriveNewPresenter(IArriveNewContract.View view) {
        mView = view;
        mView.setPresenter(this);
        addArriveBill = new AddArriveBill();
        getArriveSource = new GetArriveSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        addArriveBill.onDestroy();
        getArriveSource.onDestroy();
    }

    @Override
    public void getArriveSource(String code) {
        getArriveSource.getArriveSource(code, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The reply is cast and passed on unparsed, without a null or status check, so
                // reading it is left to the view.
                mView.getArriveSourceBack((MsgBean) object);
            }
        });
    }

    /**
     * 添加入库单
     *
     * @param bill        来源单号
     * @param source      来源
     * @param ownerCoding 货主编码
     */
    @Override
    public void addinBill(String bill, String source, String ownerCoding) {
        addArriveBill.addinBill(bill, source, ownerCoding, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // Same pattern as above: the view gets the raw MsgBean from AddArriveBill.
                mView.addinBillBack((MsgBean) object);
            }
        });
    }
}
