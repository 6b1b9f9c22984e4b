/*
 * MVP contract for the transfer-out detail screen: the presenter fetches a bill's information and
 * submits approval. Raw server replies return to the view through detailBack and reviewBack, and
 * the presenter keeps the last parsed detail for getTranOutDetailVo.
 */
package com.welridor.gscan.tran.tranout;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.tran.tranout.model.TranOutDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ITranOutDetailContract {
    interface Model {
    }

    interface View extends BaseView<Presenter> {
        void setData();

        void update();

        void reviewBack(MsgBean msgBean);

        void detailBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {


        void onDestroy();

        /**
         * Takes the bill number plus the fields that make up a TranOutDetailVo; the reply comes
         * back through View.detailBack.
         */
        void getTranoutInfo(String number, String fromType, String from, String storageCoding, String handle, String ownerCoding);

        TranOutDetailVo getTranOutDetailVo();

        /**
         * 审核
         *
         * @param bill
         */
        void review(String bill);
    }

}
