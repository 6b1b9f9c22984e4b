/*
 * Contract for creating a bill: the view calls addThzyOpt with three strings and later gets the
 * server reply in addThzyOptBack.
 */
package com.welridor.gscan.tools.thzy;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IThzyNewContract {
    public interface View extends BaseView<Presenter> {
        void addThzyOptBack(MsgBean msgBean);
    }

    public interface Presenter extends BasePresenter {
        void onDestroy();

        void addThzyOpt(String biid, String ownerCoding, String fromType);
    }

    public interface Model {

    }
}
