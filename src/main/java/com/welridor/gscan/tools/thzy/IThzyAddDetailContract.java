/*
 * Pairs a detail screen with its presenter: the presenter loads a ThzyDetailVo, sends review and
 * add-detail requests, and answers through update, reviewBack and detailBack on the view.
 */
package com.welridor.gscan.tools.thzy;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.tools.thzy.model.ThzyDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IThzyAddDetailContract {
    public interface View extends BaseView<Presenter> {

        void update();//更新信息

        void reviewBack(MsgBean msgBean);

        void detailBack(MsgBean msgBean);
    }

    public interface Presenter extends BasePresenter {

        void review(String bill);

        void onDestroy();

        ThzyDetailVo getThzyDetailVo();

        void addThzyDetail(String bill, String goodCode);
    }

    public interface Model {

    }
}
