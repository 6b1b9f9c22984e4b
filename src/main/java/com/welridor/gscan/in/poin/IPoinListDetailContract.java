/*
 * Declares the presenter calls for a single-item detail screen: review, addBoxCode, addInfo and
 * packBox, all taking only strings. It also declares the view callbacks, which take either a
 * PoinDetailVo or a MsgBean; view implementations receive results through them. onDestroy releases
 * the presenter.
 */
package com.welridor.gscan.in.poin;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.in.poin.model.PoinDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IPoinListDetailContract {
    interface View extends BaseView<Presenter> {

        void setPoinData(PoinDetailVo poinDetail);

        void addBoxCodeBack(MsgBean bean);

        void detailBack(MsgBean bean);

        void reviewBack(MsgBean bean);

        void packBoxBack(MsgBean bean);
    }

    interface Presenter extends BasePresenter {

        void onDestroy();

        void review(String poinNo);

        void addBoxCode(String mInTaskNo, String boxCode, String deviceId, String packInfo);

        void addInfo(String poinNo, String mBidCode, String sOCOGoodsWord, String boxCode, String tiHuoShu, String ownerCoding, String sendStorage, String source, String remark, String tempDeviceId);

        void packBox(String poinNo, String deviceId);
    }

    interface Model {

    }
}
