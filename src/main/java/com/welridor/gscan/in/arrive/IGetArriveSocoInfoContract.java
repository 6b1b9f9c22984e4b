/*
 * Defines the MVP contract for the no-barcode item list of an arrival. The view receives
 * ArriveSocoInfoVo rows, and the presenter offers only onDestroy.
 */
package com.welridor.gscan.in.arrive;

import com.welridor.gscan.in.arrive.model.ArriveSocoInfoVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetArriveSocoInfoContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void setData(List<ArriveSocoInfoVo> data);

    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }
}
