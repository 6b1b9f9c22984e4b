/*
 * MVP contract for creating a pack-box bill: the Presenter sends the form values through addinBill
 * and the View gets the server reply in addinBillBack.
 */
package com.welridor.gscan.wareinside.packbox;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IPackBoxNewContract {

    interface View extends BaseView<Presenter> {
        void addinBillBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void addinBill(String numberType, String yewu, String kucang, String kuwei, String number, String zhuma, String baoka);
    }

    interface Model {

    }
}
