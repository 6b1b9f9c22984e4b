/*
 * Contract for a screen showing a list of PackInfoVo: setData receives the list, and onDestroy
 * releases the presenter.
 */
package com.welridor.gscan.in.poin;

import com.welridor.gscan.in.poin.model.PackInfoVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IPackBoxInfoContract {
    interface View extends BaseView<Presenter> {
        void setData(List<PackInfoVo> packInfos);
    }
    
    interface Presenter extends BasePresenter {

        void onDestroy();
    }

    interface Model {

    }
}
