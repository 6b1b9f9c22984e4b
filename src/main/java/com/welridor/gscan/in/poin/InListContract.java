/*
 * Contract whose view receives a raw ArrayList with no element type fixed; the presenter adds only
 * onDestroy.
 */
package com.welridor.gscan.in.poin;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface InListContract {
    interface View extends BaseView<Presenter> {

        void setData(ArrayList arr);
    }

    interface Presenter extends BasePresenter {

        void onDestroy();
    }

    interface Model {

    }
}
