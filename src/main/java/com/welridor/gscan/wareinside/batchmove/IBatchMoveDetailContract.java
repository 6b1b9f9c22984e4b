/*
 * Links the batch-move screen's presenter and view: the presenter sends a move from an origin
 * location to a new location, and the view gets the reply as a MsgBean through moveBack.
 */
package com.welridor.gscan.wareinside.batchmove;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IBatchMoveDetailContract {

    interface Presenter extends BasePresenter {

        void move(String originLocation,String newLocation);

        void onDestroy();
    }

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void moveBack(MsgBean msgBean);
    }


}
