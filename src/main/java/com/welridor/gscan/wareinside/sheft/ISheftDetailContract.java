/*
 * Contract for the detail screen. The presenter takes requests by owco, adds a line to a bill, and
 * reviews a bill. The view receives a SheftDetailVo plus three MsgBean callbacks that carry raw
 * server replies.
 */
package com.welridor.gscan.wareinside.sheft;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.wareinside.sheft.model.SheftDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ISheftDetailContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void setData(SheftDetailVo sheftDetailVo);

        void detailBack(MsgBean result);
        void getBainWhidByowcoBack(MsgBean result);
        void reviewBack(MsgBean result);
    }

    interface Presenter extends BasePresenter{

        void getBainWhidByowco(String owco);
        /**
         * Every value is passed as a String, including the quantity in sum, so no parsing is
         * implied by this signature.
         */
        void getSheftInfo(String bill, String goodCode, String storage, String sum, String codeStyle, String sn);

        void review(String bill);

        void onDestroy();
    }


}
