/*
 * Contract pairing the card-board query screen with its presenter: the view asks the presenter for
 * a result by number and type code, and the reply comes back through getResultBack.
 */
package com.welridor.gscan.out.query;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * 功能描述:卡板信息查询接口
 */

public interface ICardQueryContract {
    interface View extends BaseView<Presenter> {
        void getResultBack(MsgBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The number is the scanned text and the code is the type key chosen on the screen.
         */
        void getResult(String number, String code);

        void onDestroy();
        
    }
}
