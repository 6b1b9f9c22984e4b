/*
 * Declares the view–presenter pair for creating a task by task type and order user id; the view's
 * createTaskBack receives the server reply as a raw MsgBean.
 */
package com.welridor.gscan.task;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IGetTaskContact {
    interface View extends BaseView<Presenter> {
        void createTaskBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {

        void createTask(String taskType, String orderUserId);

        void onDestroy();
    }

    interface Model {

    }
}
