/*
 * Defines the MVP contract for the arrival-detail screen. The presenter submits a review or adds
 * one scanned detail line. The view gets header data through setData and each server reply as a
 * MsgBean through reviewBack or detailBack.
 */
package com.welridor.gscan.in.arrive;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.in.arrive.model.ArriveDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IArriveListDetailContract {
    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void setData(ArriveDetailVo arriveDetailVo);

        void reviewBack(MsgBean msgBean);

        void detailBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void review(String inBillNumber, String remark);

        void addDetail(String bill, String source, String goodCode, String sum, String storage, String codeStyle, String scanSN);

        void onDestroy();
    }
}
