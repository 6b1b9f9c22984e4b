/*
 * Defines the presenter and view roles for the unpack-box bill list screen, where the view is
 * handed the loaded list through setData.
 */
package com.welridor.gscan.tools.unpackbox;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface IUnBoxContract {
    interface Presenter extends BasePresenter {
        void onDestroy();
    }

    interface View extends BaseView<Presenter> {
        void setData(ArrayList data);
    }

    interface Model {

    }
}
