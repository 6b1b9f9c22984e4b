/*
 * MVP contract for the pack-box list screen: the View gets the list through setData, the Presenter
 * adds onDestroy, and Model declares nothing.
 */
package com.welridor.gscan.wareinside.packbox;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface IPackBoxContract {

    interface View extends BaseView<Presenter> {
        void setData(ArrayList mInfoList);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }

    interface Model {

    }
}
