/*
 * Defines the rank screen's roles: the presenter requests data for a start and end time and
 * releases its resources, and the view receives the raw reply message.
 */
package com.welridor.gscan.report.rank;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IrankContract {


    interface Model {

    }

    interface Presenter extends BasePresenter {
        void getData(String startTime, String endTime);

        void onDestroy();
    }

    interface View extends BaseView<Presenter> {
        void setData(MsgBean msgBean);
    }
}
