/*
 * Contract for a storage screen: the presenter returns a raw List from getStorageList, the view is
 * told to redraw through update, and Model declares nothing.
 */
package com.welridor.gscan.out.truck;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetStorageContract {
    interface View extends BaseView<Presenter>{
        void update();
    }

    interface Presenter extends BasePresenter{
        List getStorageList();
        void onDestroy();
    }

    interface Model{
        
    }

}
