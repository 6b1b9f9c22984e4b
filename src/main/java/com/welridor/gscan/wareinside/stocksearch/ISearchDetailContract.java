/*
 * Contract for a stock detail screen: the presenter loads a list and passes it to the view through
 * setData, and onDestroy releases it.
 */
package com.welridor.gscan.wareinside.stocksearch;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface ISearchDetailContract {
    interface Model{

    }

    interface  View extends BaseView<Presenter> {

        void setData(ArrayList list);
    }

    interface  Presenter extends BasePresenter{

        void onDestroy();
    }
}
