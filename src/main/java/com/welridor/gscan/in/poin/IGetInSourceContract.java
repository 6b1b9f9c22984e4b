/*
 * Contract for a screen showing a list of SourceVo: the presenter hands the list to setData, and
 * onDestroy releases the presenter.
 */
package com.welridor.gscan.in.poin;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetInSourceContract {
    interface View extends BaseView<IGetInSourceContract.Presenter> {

        void setData(List<SourceVo> sources);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

    }

    interface Model {
    }
}
