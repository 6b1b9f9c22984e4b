/*
 * Declares a screen that picks from a list that the presenter holds; the view's update() signals
 * that the list has changed and should be read again.
 */
package com.welridor.gscan.in.otherin;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetOwinfoContract {
    interface View extends BaseView<Presenter> {
        void update();
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        /**
         * Returns a raw List, so callers must know the element type.
         */
        List getOwinList();
        void onDestroy();
    }
}
