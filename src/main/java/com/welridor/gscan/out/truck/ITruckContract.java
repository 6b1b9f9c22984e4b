/*
 * Contract for a truck list screen: the presenter delivers a raw ArrayList to the view's setData
 * and is released by onDestroy; Model is empty.
 */
package com.welridor.gscan.out.truck;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface ITruckContract {
    interface View extends BaseView<Presenter>{
        void setData(ArrayList list);
    }

    interface Presenter extends BasePresenter{
        void onDestroy();
    }

    interface Model{
        
    }

}
