package com.welridor.gscan.Return.salereturn;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.in.poin.model.PoinDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * Contract between the sale-return detail screen and its presenter. The bill header arrives parsed
 * into a PoinDetailVo; add and review replies come back as raw MsgBean objects.
 */
public interface ISaleReturnDetailContract {

    interface View extends BaseView<Presenter> {
        void setPoinData(PoinDetailVo inDetailVo);

        void reviewBack(MsgBean msgBean);

        void detailBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void review(String bill);

        void addInfo(String bill, String goodCode, String sum, String storage, String codeStyle,
                     String scanSN, String boxCode, String snWaters, String scanLN, String productionBatch);
    }

    interface Model {

    }
}
