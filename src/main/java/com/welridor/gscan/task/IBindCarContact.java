/*
 * Declares the view–presenter pair for binding a car: the presenter sends a task id and the
 * current pick bill, and the view receives the raw MsgBean reply.
 */
package com.welridor.gscan.task;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IBindCarContact {
    interface View extends BaseView<Presenter> {
        void addBudingDetailBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {

        void addBudingDetail(String taskId, String curPickBill);

        void onDestroy();
    }

    interface Model {

    }
}
