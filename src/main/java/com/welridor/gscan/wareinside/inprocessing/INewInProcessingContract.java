/*
 * Contract for creating an in-processing bill: the presenter's addBill takes the bill number,
 * locations, source bill, shift mode and warehouse number, and the view gets the server's MsgBean
 * reply through addBillBack.
 */
package com.welridor.gscan.wareinside.inprocessing;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface INewInProcessingContract {
    public interface View extends BaseView<Presenter> {
        //当数据拿回来 成功显示时的回调函数
        void addBillBack(MsgBean msgBean);
    }

    public interface Presenter extends BasePresenter {
        void addBill(String inProcessingBill,
                     String productLocation,
                     String sourceInProcessingBill,
                     String shiftMode,String warehouseNumber,String areaProductLocation);
        void onDestroy();
    }

    public interface Model {

    }
}
