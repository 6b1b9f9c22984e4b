/*
 * Contract for a list screen: the view receives an untyped ArrayList through setData, and the
 * presenter adds only onDestroy to BasePresenter. Model is empty.
 */
package com.welridor.gscan.wareinside.sheft;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface ISheftContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void setData(ArrayList list);

    }

    interface Presenter extends BasePresenter{

        void onDestroy();
    }


}
