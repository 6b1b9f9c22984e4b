/*
 * Pairs a list view that receives a raw ArrayList through setData with a presenter that adds only
 * onDestroy to BasePresenter; Model is empty.
 */
package com.welridor.gscan.wareinside.stockopt;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

/**
 * Model->契约接口类
 */

public interface IStockoptListContract {
    interface View extends BaseView<Presenter> {
        void setData(ArrayList data);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }

    interface Model {
    }
}
