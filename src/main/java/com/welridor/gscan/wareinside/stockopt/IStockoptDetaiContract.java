/*
 * Pairs a presenter and view. Each presenter request takes a bill string, and replies come back to
 * the view as MsgBean through reviewBack, setData or detailBack. Model declares nothing.
 */
package com.welridor.gscan.wareinside.stockopt;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * Model->契约接口类
 */

public interface IStockoptDetaiContract {
    interface View extends BaseView<Presenter> {
        void reviewBack(MsgBean msgBean);

        void setData(MsgBean msgBean);

        void detailBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void review(String bill);

        void getPlanNoAndWhidByBiid(String bill);

        void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String snWaters);

        void onDestroy();
    }

    interface Model {
    }
}
