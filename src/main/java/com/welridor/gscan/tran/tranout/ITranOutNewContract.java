/*
 * MVP contract for creating a transfer-out bill. The presenter looks up a source bill and then
 * submits the new bill, and each raw server reply returns to the view through its matching Back
 * method.
 */
package com.welridor.gscan.tran.tranout;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ITranOutNewContract {
    interface Model {
    }

    interface View extends BaseView<Presenter> {

        void getTranOutSocoBack(MsgBean msgBean);

        void addTranOutBillBack(MsgBean msgBean);

    }

    interface Presenter extends BasePresenter {


        void onDestroy();

        /**
         * The reply comes back through View.getTranOutSocoBack.
         */
        void getTranOutSoco(String sourceBill);

        /**
         * 添加调拨出库单
         *
         * @param bill
         * @param sourceBill
         * @param operator
         * @param sourceType
         * @param outStorage
         * @param storage
         * @param owner
         */
        void addTranOutBill(String bill, String sourceBill, String operator, String sourceType, String outStorage, String storage, String owner);
    }

}
