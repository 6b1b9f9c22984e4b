/*
 * Declares the view–presenter pair for an overflow task. Its requests cover review, skipping, bill
 * id and detail lookup, adding pick details and bills, and a lookup by key. The View methods,
 * named after the requests with a Back suffix, receive each reply as a raw MsgBean.
 */
package com.welridor.gscan.task;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IOverFlowContract {
    interface View extends BaseView<Presenter> {

        void reviewBack(MsgBean msgBean);

        void skipPickBack(MsgBean msgBean);

        void getPickBiidBack(MsgBean msgBean);

        void getDetailInfoBack(MsgBean msgBean);

        void addPickDetailBack(MsgBean msgBean);

        void getBainWhidByowcoBack(MsgBean msgBean);

        void addBillBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void review(String pickId);

        void skipCurrentPick(String taskId, String currentPick, String toPickId, String toPickBiid);

        void getPickBiid(String orderId);

        void geDetailInfo(String pickId);

        void addPickDetail(String taskId, String pickid, String biid, String remark, String _voyid, String yxqDate, String yxqDate1);

        /**
         * Has the same parameter list as addPickBill in the pick task contract, but its reply goes
         * to addBillBack.
         */
        void addBill(String taskId, String qty, String ItemId, String BSID);

        void getBainWhidByowco(String key);

        void onDestroy();
    }

    interface Model {

    }
}
