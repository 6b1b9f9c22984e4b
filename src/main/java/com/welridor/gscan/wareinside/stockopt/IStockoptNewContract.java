/*
 * Pairs a presenter and view in which each of the three presenter requests has a view callback of
 * the same name plus "Back" that takes the MsgBean reply. onDestroy ends the presenter, and Model
 * declares nothing.
 */
package com.welridor.gscan.wareinside.stockopt;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * Model->契约接口类
 */

public interface IStockoptNewContract {
    interface View extends BaseView<Presenter> {
        void getWhidByPmmaBiidBack(MsgBean msgBean);

        void reStockOptBack(MsgBean msgBean);

        void addinBillBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void getWhidByPmmaBiid(String soco);

        void reStockOpt(String soco, String whid);

        void addinBill(String bill, String source, String whid);

        void onDestroy();
    }

    interface Model {
    }
}
