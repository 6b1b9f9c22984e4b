/*
 * MVP contract for the transfer-out list screen: the view receives an untyped ArrayList, and the
 * presenter adds only teardown to BasePresenter.
 */
package com.welridor.gscan.tran.tranout;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface ITranOutContract {
    interface Model {
    }

    interface View extends BaseView<Presenter> {

        void setData(ArrayList arrayList);

    }

    interface Presenter extends BasePresenter {


        void onDestroy();

    }

}
