/*
 * Contract for the transfer-in list screen; the presenter exposes only onDestroy, and the view
 * receives its rows through setData.
 */
package com.welridor.gscan.tran.tranin;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.ArrayList;

public interface ITranInContract {
    interface View extends BaseView<Presenter>{
        /**
         * The raw ArrayList parameter means the element type is not checked by the compiler.
         */
        void setData(ArrayList tranInVoArrayList);//设置数据
    }
    interface Model{

    }
    interface Presenter extends BasePresenter{
        void onDestroy();

    }

}
