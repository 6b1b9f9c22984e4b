/*
 * Pairs a presenter that returns the list through getStorageList with a view that is only told to
 * update. The view therefore has to pull the data from the presenter itself.
 */
package com.welridor.gscan.out.otherout;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

/**
 * 获取仓库列表
 */

public interface IGetStorageContract {

    interface View extends BaseView<Presenter> {
        public void update();
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        public List getStorageList();
        void onDestroy();
    }
}
