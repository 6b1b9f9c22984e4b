/*
 * Contract for creating a cancel-putaway bill: the presenter sends the bill number and cart, and
 * the server reply reaches the view through addCancelBillBack.
 */
package com.welridor.gscan.wareinside.cancelorder;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ICancelUpNewContract {

    interface View extends BaseView<Presenter> {
        void addCancelBillBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void addCancelBill(String theBill, String upGoods);
        //关闭页面时，注销所有model
        void onDestroy();
    }

    interface Model {

    }


}
