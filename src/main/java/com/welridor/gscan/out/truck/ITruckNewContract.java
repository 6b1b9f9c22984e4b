/*
 * Contract for creating a truck operation bill: addTruckOptBill takes source type, storage and
 * owner codes and returns nothing, so the outcome reaches the view as a MsgBean through
 * addTruckOptBillBack.
 */
package com.welridor.gscan.out.truck;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ITruckNewContract {
    interface View extends BaseView<Presenter>{
        void addTruckOptBillBack(MsgBean msgBean);

    }

    interface Presenter extends BasePresenter{
        void onDestroy();
        void addTruckOptBill(String sourceType, String storageCode, String ownerCode );
    }

    interface Model{

    }

}
