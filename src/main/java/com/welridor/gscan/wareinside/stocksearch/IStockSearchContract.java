/*
 * Contract for the stock search screen: the view declares nothing of its own, and the presenter
 * adds only onDestroy.
 */
package com.welridor.gscan.wareinside.stocksearch;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IStockSearchContract {
    interface Model{

    }

    interface  View extends BaseView<Presenter>{

    }

    interface  Presenter extends BasePresenter{

        void onDestroy();
    }
}
