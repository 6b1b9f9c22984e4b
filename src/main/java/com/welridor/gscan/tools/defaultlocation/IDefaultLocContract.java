/*
 * Defines the contract for the default-location screen: the view gets each server reply through
 * one callback method, and the presenter offers one request per reply plus teardown.
 */
package com.welridor.gscan.tools.defaultlocation;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IDefaultLocContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {


        void getDefaultWhidBack(MsgBean msgBean);

        void AddInfoInwhBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {

        void getDefaultWhid(String barcode,String usercode,String ownerCoding);
        void AddInfoInwh(String sku,String coltCode,String ownerCode,String sl);
        void onDestroy();
    }
}
