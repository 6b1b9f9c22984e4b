/*
 * Declares the other-inbound bill detail screen. The presenter fetches a bill's details and
 * reviews a bill, keeping the parsed result as an OtherInDetailVo, and the view gets the raw
 * replies from both requests plus a general refresh signal.
 */
package com.welridor.gscan.in.otherin;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.in.otherin.model.OtherInDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IOtheInDetailContract {
    interface View extends BaseView<Presenter> {
        void update();

        void detailBack(MsgBean msgBean);

        void reviewBack(MsgBean msgBean);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the bill number together with the header fields that are already known for the
         * bill, including storage, customer, provider, bill maker, date and barcode.
         */
        void getOtherInfo(String fmsgNo, String storageName, String fvipCustName, String fproviderName, String fbillMan, String fdate, String fbarCode);

        OtherInDetailVo getOtherInDetailVo();

        void onDestroy();

        void review(String fmsgNo);
    }
}
