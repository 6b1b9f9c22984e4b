/*
 * Defines the presenter and view roles for creating a new unpack-box bill: the presenter sends the
 * bill request and the view receives the reply.
 */
package com.welridor.gscan.tools.unpackbox;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface INewUnBoxContract {
    interface Presenter extends BasePresenter{
        void onDestroy();
        void addinBill(String bill,String storageCoding,String packBox);
    }
    interface View extends BaseView<Presenter>{
        void addinBillBack(MsgBean msgBean);
    }
    interface Model {

    }
}
