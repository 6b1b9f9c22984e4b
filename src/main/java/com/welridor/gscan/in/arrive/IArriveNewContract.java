/*
 * Defines the MVP contract for creating an arrival bill. The presenter requests source bills for
 * an owner code and submits the new bill, and each server reply returns to the view as a MsgBean.
 */
package com.welridor.gscan.in.arrive;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * @Description:新的到货单contract
 */
public interface IArriveNewContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void getArriveSourceBack(MsgBean msgBean);

        void addinBillBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void getArriveSource(String ownerCoding);

        void addinBill(String binIdNumber, String source, String ownerCoding);

        void onDestroy();
    }
}
