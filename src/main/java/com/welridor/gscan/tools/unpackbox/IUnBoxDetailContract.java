/*
 * Defines the presenter and view roles for one unpack-box bill. The presenter adds detail lines
 * and requests approval, and the view gets each reply plus the parsed bill header.
 */
package com.welridor.gscan.tools.unpackbox;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.tools.unpackbox.model.UnBoxDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IUnBoxDetailContract {
    interface Presenter extends BasePresenter {
        void onDestroy();

        void addDetail(String bill, String socoCode, String goodCode, String sum, String codeStyle);

        void review(String bill);//审核

    }

    interface View extends BaseView<Presenter> {
        void detailBack(MsgBean msgBean);

        void reviewBack(MsgBean msgBean);

        void setPackBoxData(UnBoxDetailVo unBoxDetailVo);

    }

    interface Model {

    }
}
