/*
 * Contract for creating a transfer-in execution bill: addinBill and getTranInSoco send requests,
 * and the view gets the raw MsgBean replies through addinBillBack and getTranInSocoBack.
 */
package com.welridor.gscan.tran.tranin;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ITranInNewContract {
    interface View extends BaseView<Presenter>{
        void addinBillBack(MsgBean msgBean);
        void getTranInSocoBack(MsgBean msgBean);
    }
    interface Model{

    }
    interface Presenter extends BasePresenter{
        void onDestroy();
        void addinBill(String biid, String source, String operator, String fromType);//新增执行计划单
        /**
         * Same parameter shape as GetTranInSource.loadData and TranInSourceList.getSOCO.
         */
        void getTranInSoco(String codeStyle, String code);
    }

}
