/*
 * Pairs a sale return list view, which takes an untyped list of rows, with a presenter that only
 * adds onDestroy cleanup.
 */
package com.welridor.gscan.Return.salereturn;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface SaleReturnListContract {
    interface View extends BaseView<Presenter> {
        void setData(ArrayList data);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }

    interface Model {

    }
}
