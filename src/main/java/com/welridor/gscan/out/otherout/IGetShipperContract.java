/*
 * Defines the view, model and presenter roles for loading shipper records. The presenter exposes
 * getShipperList and onDestroy, the view receives OwinVo results through setData, and the model
 * role has no members.
 */
package com.welridor.gscan.out.otherout;

import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface IGetShipperContract {

    interface View extends BaseView<Presenter> {
        public void setData(ArrayList<OwinVo> list);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        public List getShipperList();
        void onDestroy();
    }
}
