/*
 * Presenter/view contract for the detail screen of a bill. The presenter sends review and
 * detail-add requests keyed by bill number. The view receives a BuReturnVo through setPoinData and
 * gets the raw MsgBean reply of each request through reviewBack and detailBack. Model declares
 * nothing.
 */
package com.welridor.gscan.Return.buyreturn;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.Return.buyreturn.model.BuReturnVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IBuyReturnDetailContract{
   interface Model {
   }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void review(String bill);

        void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String snWaters);
    }

    interface View extends BaseView<IBuyReturnDetailContract.Presenter> {
        void setPoinData(BuReturnVo buReturnVo);

        void reviewBack(MsgBean msg);

        void detailBack(MsgBean msg);
    }
}
