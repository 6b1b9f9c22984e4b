/*
 * Groups the model, view and presenter interfaces for the move task list; the view receives the
 * tasks as an untyped ArrayList, and the presenter adds only onDestroy.
 */
package com.welridor.gscan.wareinside.move;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

/**
 * Function:移库任务列表契约类
 */

public interface IMoveContract {

    interface Model{

    }
    interface View extends BaseView<Presenter>{

        void setData(ArrayList taskList);
    }
    interface Presenter extends BasePresenter{

        void onDestroy();
    }
}
