/*
 * Declares the contract for picking a stock-out source: the presenter hands a list of SourceVo to
 * the view through setData, and onDestroy releases the presenter.
 */
package com.welridor.gscan.out.stockout;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetOutSourceContract {
    interface Model{

    }

    interface View extends BaseView<Presenter>{
        void setData(List<SourceVo> sourceList);
    }

    interface Presenter extends BasePresenter{
        void onDestroy();
    }
}
