/*
 * Declares the screen that creates a new other-inbound bill. The presenter submits the bill, and
 * the view receives the raw server replies for the submission and for the business-type lookup.
 */
package com.welridor.gscan.in.otherin;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IOtheInNewContract {
    interface View extends BaseView<Presenter> {
        void addOtherinBillBack(MsgBean msgBean);

        void getBusinessTypeBack(MsgBean msgBean);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        /**
         * All fields are passed as strings, ids included, and the result comes back only through
         * addOtherinBillBack.
         */
        void addOtherinBill(String fvipcustId, String fproId, String fsourceId, String fremark, String fstorageId, String fstoreCode, String fbarCode, String shiftBy);

        void onDestroy();
    }
}
