/*
 * Contract pairing three Presenter requests with three View callbacks: getOqcSOCO, addinBill and
 * review, each answered by its Back method with a MsgBean.
 */
package com.welridor.gscan.out.oqc;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * 装车出库契约类
 *
 */

public interface IOqcNewContract {

    interface Model {
    }

    interface View extends BaseView<Presenter> {

        void getOqcSOCOBack(MsgBean bean);

        void addinBillBack(MsgBean bean);

        void reviewBack(MsgBean bean);
    }

    interface Presenter extends BasePresenter {


        void getOqcSOCO(String kdd, String jhc);

        void addinBill(String bill, String order);

        void review(String bill);

        void onDestroy();
    }

}
