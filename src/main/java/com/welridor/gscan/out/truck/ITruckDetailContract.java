/*
 * Contract for the truck detail screen. Every presenter request takes string codes or bill numbers
 * and returns void, so results can reach the view only through its callbacks. Each callback
 * receives a MsgBean reply, except update, which takes a TruckOrderDetailVo. Model declares
 * nothing.
 */
package com.welridor.gscan.out.truck;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.out.truck.model.TruckOrderDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ITruckDetailContract {
    interface View extends BaseView<Presenter>{
        void update(TruckOrderDetailVo truckOrderDetailVo);
        void checkExBillBack(MsgBean msgBean);
        void updateLoadNum(MsgBean msgBean);
        void addTruckOptBillBack(MsgBean msgBean);
        void detailBack(MsgBean msgBean);
        void reviewBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter{
        void onDestroy();
        void checkExBill(String billNum, String storageCode);
        void getWaitLoadNum(String sourceTypeCode, String billNum);
        void addTruckOptBill(String billNum, String storageCode, String ownerCode);
        void addTruckDetail(String userCode, String optBillNum);
        void review(String optBillNum);
    }

    interface Model{
        
    }

}
