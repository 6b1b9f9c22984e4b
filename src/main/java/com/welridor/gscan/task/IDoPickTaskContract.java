/*
 * Declares the view–presenter pair for carrying out a pick task: reviewing, skipping, looking up
 * bill ids and details, adding pick details and bills, and packing boxes. The View methods, named
 * after these requests with a Back suffix, each take the server reply as a raw MsgBean. onDestroy
 * has no View callback.
 */
package com.welridor.gscan.task;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IDoPickTaskContract {
    interface View extends BaseView<Presenter> {
        void reviewBack(MsgBean msgBean);

        void skipPickBack(MsgBean msgBean);

        void getPickBiidBack(MsgBean msgBean);

        void getDetailInfoBack(MsgBean msgBean);

        void addPickDetailBack(MsgBean msgBean);

        void getBainWhidByowcoBack(MsgBean msgBean);

        void addPickBillBack(MsgBean msgBean);

        void packBoxBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void review(String pickId);

        void skipCurrentPick(String taskId, String currentPick, String toPickId, String toPickBiid);

        void getPickBiid(String orderId);

        void geDetailInfo(String pickId);

        /**
         * The seven strings are positional and share one type, so the compiler cannot catch
         * callers that pass them in the wrong order.
         */
        void addPickDetail(String taskId, String pickid, String biid, String remark, String _voyid, String yxqDate, String yxqDate1);

        void onDestroy();

        void getBainWhidByowco(String key);

        void addPickBill(String taskId, String qty, String ItemId, String bsid);

        void packBox(String data);
    }

    interface Model {

    }
}
