/*
 * Contract linking a source-list screen to its presenter: the presenter's getData takes a shift
 * mode, and the view gets back a list of SourceVo through setData.
 */
package com.welridor.gscan.wareinside.inprocessing;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetInProcessingSourceContract {
    public interface View extends BaseView<Presenter> {
        //当数据拿回来 成功显示时的回调函数
        void setData(List<SourceVo> list);
    }

    public interface Presenter extends BasePresenter {
        void getData(String shiftMode);
        void onDestroy();
    }

    public interface Model {

    }
}
