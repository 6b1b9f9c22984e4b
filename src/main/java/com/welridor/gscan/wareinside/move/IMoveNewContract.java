/*
 * Groups the interfaces for creating a move order: the presenter creates the order with
 * addMoveOptOrder and adds lines with add. The view's only callback, addMoveOptOrderBack, receives
 * the order creation reply as a MsgBean.
 */
package com.welridor.gscan.wareinside.move;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IMoveNewContract {

    interface Model{

    }
    interface View extends BaseView<Presenter>{


        void addMoveOptOrderBack(MsgBean msg);
    }
    interface Presenter extends BasePresenter{
        void addMoveOptOrder(String orderNumber,String warehouseName,String sourceOrderNumber,String moveMode);
        void add(String billNum,String shelfId,String barcode,String sum);
        void onDestroy();
    }

}
