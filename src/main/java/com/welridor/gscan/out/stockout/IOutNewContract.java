/*
 * Declares the contract for creating a new stock-out bill: the presenter's addinBill sends the
 * bill fields, and the view receives the server reply in addinBillBack.
 */
package com.welridor.gscan.out.stockout;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IOutNewContract {
    interface Model{

    }

    interface View extends BaseView<Presenter>{
        void addinBillBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter{
        void addinBill(String number, String soNub, String ackName, String connect);

        void onDestroy();
    }
}
