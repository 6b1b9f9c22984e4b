/*
 * Declares the view–presenter pair for creating a task from an order: createTask takes an order id
 * and a second string, and createTaskBack receives the raw MsgBean reply.
 */
package com.welridor.gscan.task;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IGetTaskByOrderContact {
    interface View extends BaseView<Presenter> {
        void createTaskBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {

        void createTask(String orderId, String toString);

        void onDestroy();
    }

    interface Model {

    }
}
