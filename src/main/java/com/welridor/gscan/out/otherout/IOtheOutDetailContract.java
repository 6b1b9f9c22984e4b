/*
 * The presenter queries one outbound bill's detail with getOtheroutInfo and can review a bill by
 * its number. Replies reach the view as detailBack and reviewBack with the raw MsgBean. setData
 * takes no arguments, so the view reads the parsed result from getOtherOutDetailVo.
 */
package com.welridor.gscan.out.otherout;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.out.otherout.model.OtherOutDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * 出库单子明细
 */
public interface IOtheOutDetailContract {
    interface View extends BaseView<Presenter> {
        void setData();
        void detailBack(MsgBean bean);
        void reviewBack(MsgBean bean);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        void getOtheroutInfo(String outBillNum, String businessMsg, String owner, String from, String standByField3, String batchNumber);
        OtherOutDetailVo getOtherOutDetailVo();
        void review(String outBillNum);
        void onDestroy();
    }
}
