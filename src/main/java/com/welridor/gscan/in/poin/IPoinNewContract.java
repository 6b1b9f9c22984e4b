/*
 * Contract for a new-bill screen: the presenter's getPoinSource and addinBill take only strings.
 * The view receives MsgBean results through getPoinSourceBack and its own addinBill; onDestroy
 * releases the presenter.
 */
package com.welridor.gscan.in.poin;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IPoinNewContract {
    interface View extends BaseView<Presenter> {

        void getPoinSourceBack(MsgBean bean);

        void addinBill(MsgBean bean);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void getPoinSource(String inTaskNo);

        void addinBill(String inTaskNo, String no, String ownerCoding, String storage, String inBillCodeStyle, String sum, String inBillStorage, String deviceId);

    }

    interface Model {
    }
}
