/*
 * Gives the view an untyped list callback and gives the presenter only a teardown method beyond
 * BasePresenter; the model role has no members.
 */
package com.welridor.gscan.out.otherout;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface IOtheOutContract {

    interface View extends BaseView<Presenter> {
        void setData(ArrayList list);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }
}
