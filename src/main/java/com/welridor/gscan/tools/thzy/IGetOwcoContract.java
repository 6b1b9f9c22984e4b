/*
 * Declares the view and presenter for a screen that loads a list: the presenter fetches it, then
 * calls update so the view can read getOwinList.
 */
package com.welridor.gscan.tools.thzy;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetOwcoContract {
    public interface View extends BaseView<Presenter> {
        void update();
    }

    public interface Presenter extends BasePresenter {

        void onDestroy();

        List getOwinList();
    }

    public interface Model {

    }

}
