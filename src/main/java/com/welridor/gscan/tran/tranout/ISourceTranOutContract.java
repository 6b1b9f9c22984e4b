/*
 * MVP contract for picking a transfer-out source: the presenter runs a query from a string, and
 * the view receives the resulting SourceVo list.
 */
package com.welridor.gscan.tran.tranout;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface ISourceTranOutContract {
    interface Model {
    }

    interface View extends BaseView<Presenter> {

        void setData(List<SourceVo> sourceVos);
    }

    interface Presenter extends BasePresenter {

        /**
         * The result is delivered asynchronously through View.setData.
         */
        void getData(String s);

        void onDestroy();

    }

}
