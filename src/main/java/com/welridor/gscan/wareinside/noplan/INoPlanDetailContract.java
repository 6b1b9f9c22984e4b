/*
 * Contract for the stock-count bill detail screen. The presenter sends detail lines and approval
 * requests, and exposes the bill header it holds. The view receives the raw MsgBean reply for each
 * request and can be told to update.
 */
package com.welridor.gscan.wareinside.noplan;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.wareinside.noplan.model.PemaInfoVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface INoPlanDetailContract {

    interface View extends BaseView<Presenter>{

        void reviewBack(MsgBean msgBean);
        void detailBack(MsgBean msgBean);
        void update();
    }
    interface Model {

    }
    interface Presenter extends BasePresenter{
        void onDestroy();
        //添加盘点单详情
        void addDetail(String bill, String goodCode,String storage,String sum,String codeStyle,String onlybaco);
        //审核
        void review(String bill);

        PemaInfoVo getPemaInfoVo();
    }
}
