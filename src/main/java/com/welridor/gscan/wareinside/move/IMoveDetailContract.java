/*
 * Groups the interfaces for the move detail screen: the presenter sends a warehouse lookup by
 * shelf, a review of a bill, and an added detail line carrying both shelves, barcode, type and
 * quantity. The view shows a MoveVo through setData and gets MsgBean replies through
 * getBainWhidBack, detailBack and reviewBack.
 */
package com.welridor.gscan.wareinside.move;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.wareinside.move.model.MoveVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IMoveDetailContract {

    interface Model{


    }
    interface View extends BaseView<Presenter>{

        void setData(MoveVo moveVo);
        void getBainWhidBack(MsgBean msgBean);
        void detailBack(MsgBean msgBean);
        void reviewBack(MsgBean msgBean);
    }
    interface Presenter extends BasePresenter{

        void getBainWhid(String shelfId);
        void review(String billNum);
        void addInfo(String billNum,String shelfInId,String shelfOutId,String barcode,String type,String num,String temp);
        void onDestroy();
    }

}
