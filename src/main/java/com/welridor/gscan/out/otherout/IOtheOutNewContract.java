/*
 * The presenter creates an outbound bill from nine string fields. The view receives both the
 * business-type reply and the creation reply as raw MsgBean values, and the model role is empty.
 */
package com.welridor.gscan.out.otherout;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IOtheOutNewContract {

    interface View extends BaseView<Presenter> {
        void getBusinessTypeBack(MsgBean bean);
        void addOtherOutBillBack(MsgBean msg);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        /**
         * All parameters are plain strings, so nothing catches swapped arguments; callers must
         * pass them in the declared order.
         */
        public void addOtherOutBill(String Owner, String Source,
                                    String BusinessType, String outBillNum, String physicaiStorage,
                                    String billDate, String printNum, String userName,
                                    String standByField5);
        void onDestroy();
    }
}
