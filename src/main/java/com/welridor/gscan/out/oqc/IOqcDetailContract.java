/*
 * Contract for the outbound review detail screen. The Presenter issues requests keyed by bill, and
 * each is answered through a View callback. Every callback carries a MsgBean except setPoinData,
 * which takes an OutDetailVo. Model declares nothing.
 */
package com.welridor.gscan.out.oqc;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.out.stockout.model.OutDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * 出库复核明细契约类
 *
 */

public interface IOqcDetailContract {

    interface Model {
    }

    interface View extends BaseView<Presenter> {

        void getBainWhidBack(MsgBean MsgBean);

        void setPoinData(OutDetailVo backMsgBean);

        void setOqcData(MsgBean backMsgBean);

        void detailBack(MsgBean MsgBean);

        void reviewBack(MsgBean MsgBean);
    }

    interface Presenter extends BasePresenter {


        void getBainWhid(String bill);

        void getUnCheck(String bill);

        void addDetail(String detailBill, String goodCode, String sum, String scanSN, String snWaters, String codeStyle);

        void review(String bill);

        void onDestroy();
    }

}
