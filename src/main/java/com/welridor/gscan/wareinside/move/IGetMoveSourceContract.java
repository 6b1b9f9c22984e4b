/*
 * Groups the model, view and presenter interfaces for fetching move sources: the presenter's
 * getData takes one query string, and the view receives the resulting list of SourceVo through
 * setData.
 */
package com.welridor.gscan.wareinside.move;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

/**
 * Function:获取移库来源契约类
 */

public interface IGetMoveSourceContract {

    interface Model{

    }
    interface View extends BaseView<Presenter>{

        void setData(List<SourceVo> sourceVo);
    }
    interface Presenter extends BasePresenter{

        void getData(String str);
        void onDestroy();
    }

}
