/*
 * Contract for the query result list screen; the view receives a list through setData and the
 * presenter only needs onDestroy.
 */
package com.welridor.gscan.out.query;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

/**
 * 功能描述:卡板查询返回结果
 */

public interface ICardQueryListContract {
    interface View extends BaseView<Presenter> {

        void setData(ArrayList data);
    }

    interface Presenter extends BasePresenter {

        void onDestroy();
    }

}
