/*
 * Declares a source-selection screen; the presenter exposes its current list, and the view's
 * updata() is the hook for redrawing once that list changes.
 */
package com.welridor.gscan.in.otherin;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetSourceContract {
    interface View extends BaseView<Presenter> {
        void updata();
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        List getSourceList();

        void onDestroy();
    }
}
