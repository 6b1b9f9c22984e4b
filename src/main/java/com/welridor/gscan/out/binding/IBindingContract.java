/*
 * Defines the binding screen roles: the presenter sends getDefaultWhid and AddInfoInwh requests
 * for a card code, and the view receives each raw reply through the matching Back method.
 */
package com.welridor.gscan.out.binding;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * Describe:
 */

public interface IBindingContract  {
    interface View extends BaseView<Presenter> {
        void getDefaultWhidBack(MsgBean msgBean);
        void AddInfoInwhBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter{
        void onDestroy();

        void getDefaultWhid(String cardCode);

        void AddInfoInwh(String cardCode,String soco);
    }
    interface Model{

    }
}
