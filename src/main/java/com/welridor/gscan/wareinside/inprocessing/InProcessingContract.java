/*
 * Minimal contract for the in-processing list screen: its view takes an untyped ArrayList through
 * setData, and its presenter declares only onDestroy.
 */
package com.welridor.gscan.wareinside.inprocessing;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

/**
 * 契约类
 */
public interface InProcessingContract {
    public interface View extends BaseView<Presenter> {
        //当数据拿回来 成功显示时的回调函数
        void setData(ArrayList list);
    }

    public interface Presenter extends BasePresenter {
        void onDestroy();
    }

    public interface Model {

    }
}
