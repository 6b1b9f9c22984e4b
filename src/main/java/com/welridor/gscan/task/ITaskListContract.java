/*
 * Declares the view–presenter pair for the task list. The presenter loads tasks, binds a car to a
 * bill id and validates a task bill id by key. The view receives the loaded list as a raw
 * ArrayList and the other replies as MsgBean.
 */
package com.welridor.gscan.task;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface ITaskListContract {
    interface View extends BaseView<ITaskListContract.Presenter> {
        void setData(ArrayList data);

        void bindCarBack(MsgBean msgBean);

        void validationTaskBiidBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void load();

        void bindCar(String biid, String cId);

        void onDestroy();

        void validationTaskBiid(String key);
    }

    interface Model {

    }
}
