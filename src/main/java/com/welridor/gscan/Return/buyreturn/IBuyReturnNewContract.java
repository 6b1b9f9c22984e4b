/*
 * Contract for creating a bill. The presenter's addBill takes bill, source and storageCoding
 * strings, and the view receives the server's MsgBean reply through addBillBack.
 */
package com.welridor.gscan.Return.buyreturn;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IBuyReturnNewContract {
    interface Model {
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void addBill(String bill, String source, String storageCoding);
    }

    interface View extends BaseView<IBuyReturnNewContract.Presenter> {
        void addBillBack(MsgBean msg);
    }
}
