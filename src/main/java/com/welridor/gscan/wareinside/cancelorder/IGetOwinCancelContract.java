/*
 * Contract where the presenter loads a list and signals the view through update; the view can then
 * read that list with getOwinList.
 */
package com.welridor.gscan.wareinside.cancelorder;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetOwinCancelContract {

    interface View extends BaseView<Presenter> {

        void update();


    }

    interface Presenter extends BasePresenter {

        List getOwinList();

        //关闭页面时，注销所有model
        void onDestroy();
    }

    interface Model {

    }


}
