/*
 * Declares the screen that lists other-inbound bills: the view receives an untyped list of bill
 * numbers, and the presenter offers only cleanup.
 */
package com.welridor.gscan.in.otherin;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface IOtheInContract {
    interface View extends BaseView<Presenter> {
        void setData(ArrayList fmsgNos);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }
}
