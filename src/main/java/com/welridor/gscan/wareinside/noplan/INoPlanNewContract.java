/*
 * Contract for creating a no-plan stock-count bill: the presenter forwards bill number, adjustment
 * flag, storage location and owner code, and the view receives the server's raw reply.
 */
package com.welridor.gscan.wareinside.noplan;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface INoPlanNewContract {

    interface View extends BaseView<Presenter>{

        void addNoPlanBillBack(MsgBean msgBean);
    }
    interface Model {

    }
    interface Presenter extends BasePresenter{
        void onDestroy();

        //新建无计划盘点单
        void addNoPlanBill(String noPlanBill, String dety, String storage, String ownerCoding);

    }
}
