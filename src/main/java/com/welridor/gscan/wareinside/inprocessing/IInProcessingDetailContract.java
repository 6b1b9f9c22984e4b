/*
 * Contract for an in-processing bill detail screen: its presenter sends detail lines for a bill
 * (add) and sends a bill for review (review), and its view has callbacks for the bill data and for
 * the MsgBean replies.
 */
package com.welridor.gscan.wareinside.inprocessing;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.wareinside.inprocessing.model.InProcessingVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IInProcessingDetailContract {
    public interface View extends BaseView<Presenter> {
        //当数据拿回来 成功显示时的回调函数
        void setData(InProcessingVo vo);
        void detailBack(MsgBean msgBean);
        void reviewBack(MsgBean msgBean);
    }

    public interface Presenter extends BasePresenter {
        void add(String inProcessingBill,
                 String code,String codeType,String amount,String flag,String batch);
        void review(String inProcessingBill);
        void onDestroy();
    }

    public interface Model {

    }
}
