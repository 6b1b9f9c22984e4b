/*
 * Contract for a list screen whose View receives the loaded rows as a raw ArrayList through
 * setData; Model is empty.
 */
package com.welridor.gscan.out.oqc;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

/**
 * 装车出库契约类
 */

public interface OqcListContract {

    interface Model {
    }

    interface View extends BaseView<Presenter> {

        void setData(ArrayList data);

    }

    interface Presenter extends BasePresenter {


        void onDestroy();
    }

}
