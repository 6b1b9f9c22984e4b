/*
 * Pairs a view that shows a list of source records with a presenter whose only added duty is
 * releasing resources in onDestroy.
 */
package com.welridor.gscan.Return.salereturn;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface ISaleReturnSoContract {

    interface View extends BaseView<Presenter> {

        void setData(List<SourceVo> sourceList);

    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }

    interface Model {

    }
}
