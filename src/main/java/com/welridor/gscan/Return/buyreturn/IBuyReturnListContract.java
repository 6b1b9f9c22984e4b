/*
 * Contract pairing a presenter that adds only onDestroy to BasePresenter with a view that takes an
 * untyped ArrayList of rows.
 */
package com.welridor.gscan.Return.buyreturn;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface IBuyReturnListContract {
    interface Model {
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }

    interface View extends BaseView<IBuyReturnListContract.Presenter> {
        void setData(ArrayList dataList);
    }
}
