/*
 * Contract between the cancel-putaway bill list screen and its presenter; the presenter pushes the
 * list of bill numbers into the view through setData.
 */
package com.welridor.gscan.wareinside.cancelorder;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface ICancelUpContract {

    interface View extends BaseView<Presenter> {
        //初始化单号列表
        void setData(ArrayList cancelList);
    }

    interface Presenter extends BasePresenter {

        //关闭页面时，注销所有model
        void onDestroy();
    }

    interface Model {

    }


}
