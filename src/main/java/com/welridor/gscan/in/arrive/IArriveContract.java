/*
 * Defines the MVP contract for the arrival-bill list. The view receives the bills as a raw
 * ArrayList, and the presenter offers only teardown.
 */
package com.welridor.gscan.in.arrive;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

/**
 * @Description: 到货单据
 */
public interface IArriveContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void setData(ArrayList inBills);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }
}
