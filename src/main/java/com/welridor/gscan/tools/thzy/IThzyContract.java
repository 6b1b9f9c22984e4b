/*
 * Contract for a list screen: the presenter loads rows in start and hands the whole list to the
 * view through setData.
 */
package com.welridor.gscan.tools.thzy;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface IThzyContract {

    public interface View extends BaseView<Presenter> {

        void setData(ArrayList list);


    }

    public interface Presenter extends BasePresenter {

        void onDestroy();
    }

    public interface Model {

    }
}
