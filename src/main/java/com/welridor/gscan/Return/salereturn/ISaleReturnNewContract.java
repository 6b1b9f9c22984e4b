/*
 * Declares the contract for creating a sale return bill. The presenter takes the bill fields and a
 * source lookup request, and the view receives each server reply as a raw message bean through the
 * matching callback.
 */
package com.welridor.gscan.Return.salereturn;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * @Description 销售退货添加
 */
public interface ISaleReturnNewContract {
    interface View extends BaseView<Presenter> {

        void addBillBack(MsgBean bean);
        void getSourceBack(MsgBean bean);

    }

    interface Presenter extends BasePresenter {
        /**
         * The fields are passed through as plain strings, with kddh last, so an implementation
         * maps them to the request by position.
         */
        void addBill(String sourceType, String source, String sourceBill,
                     String busyType, String storageCoding, String operator,
                     String group, String ownerCoding, String kddh);

        void getSource(String sourceType, String baseStorage);


        void onDestroy();
    }

    interface Model {

    }
}
