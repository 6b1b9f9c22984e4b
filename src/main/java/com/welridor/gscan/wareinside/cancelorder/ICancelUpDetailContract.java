/*
 * Contract for the cancel-putaway detail screen. The view calls presenter actions to add a bill,
 * add a detail line or approve a bill, and each server reply comes back through the matching view
 * callback. setData receives the detail that is loaded when the presenter starts.
 */
package com.welridor.gscan.wareinside.cancelorder;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.wareinside.cancelorder.model.GetCancelDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ICancelUpDetailContract  {

    interface View extends BaseView<Presenter> {
        //界面初始化
        void setData(GetCancelDetailVo getCancelDetailVo);
        //回调添加单据数据
        void addCancelBillBack(MsgBean msgBean);
        //审核
        void reviewBack(MsgBean msgBean);
        //添加明细
        void detailBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {

        //添加单据
        void addCancelBill(String theBill, String upGoods);
        //审核单据
        void review(String theBill);
        //添加明细
        void getAddCancelUpDetail(String theBill, String sourceBill, String articleCode, String orderStyle, String sum);
        //关闭页面时，注销所有model
        void onDestroy();
    }

    interface Model {

    }



}
