/*
 * Declares the contract for the stock-out list screen, where the presenter passes a raw ArrayList
 * of records to the view's setData.
 */
package com.welridor.gscan.out.stockout;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface OutListContract {
    interface Model{

    }

    interface View extends BaseView<Presenter>{
        void setData(ArrayList stockInList);
    }

    interface Presenter extends BasePresenter{
        void onDestroy();
    }
}
