/*
 * Defines the MVP contract for listing arrival source bills. getOwinList takes a cvCode, and the
 * resulting SourceVo list goes to the view's setData.
 */
package com.welridor.gscan.in.arrive;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetArriveSourceContract {

    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void setData(List<SourceVo> data);
    }

    interface Presenter extends BasePresenter {
        void getOwinList(String cvCode);

        void onDestroy();
    }
}
