/*
 * Contract for choosing a source entry. The view receives a list of SourceVo objects, and the
 * presenter adds only onDestroy to BasePresenter.
 */
package com.welridor.gscan.Return.buyreturn;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetBuyReturnSoContract {
    interface Model {
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }

    interface View extends BaseView<IGetBuyReturnSoContract.Presenter> {
        void setData(List<SourceVo> source);
    }
}
