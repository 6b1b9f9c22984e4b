/*
 * Contract for the no-plan stock-count list screen: the view takes a raw list through setData, and
 * the presenter can be torn down by onDestroy.
 */
package com.welridor.gscan.wareinside.noplan;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface INoPlanContract {

    interface View extends BaseView<Presenter>{
        void setData(ArrayList datas);
    }
    interface Model {

    }
    interface Presenter extends BasePresenter {
        void onDestroy();
    }
}
