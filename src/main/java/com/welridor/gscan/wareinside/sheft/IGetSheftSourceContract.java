/*
 * Pairs a view that receives a list of SourceVo items with a presenter that must release its
 * resources in onDestroy. The Model interface declares nothing.
 */
package com.welridor.gscan.wareinside.sheft;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetSheftSourceContract {
    interface Model {

    }

    interface View extends BaseView<Presenter> {
        void setData(List<SourceVo> sourceList);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }
}
