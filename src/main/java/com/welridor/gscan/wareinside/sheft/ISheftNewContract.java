/*
 * Contract for creating a bill. The presenter sends number, source and type strings through
 * addSheftBill, and the view gets the reply as a MsgBean in addSheftBillBack.
 */
package com.welridor.gscan.wareinside.sheft;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ISheftNewContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void addSheftBillBack(MsgBean result);
    }

    interface Presenter extends BasePresenter{

        void addSheftBill(String number, String source, String type);
        void onDestroy();
    }


}
