/*
 * Contract for a stock search list in which the view receives raw MsgBean replies.
 */
package com.welridor.gscan.wareinside.stocksearch;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IStockListContract  {

    interface Model{

    }

    interface View extends BaseView<Presenter> {
        void GetStockSerachBack(MsgBean msg);
    }

    interface Presenter extends BasePresenter{
        /**
         * Every argument is sent as a string, including page index and size; the reply arrives at
         * GetStockSerachBack.
         */
        void GetStockSerach(String ProductType, String Keyword, String StoreHouseNum, String PageIndex, String PageSize, String EnterID, String Conditions);
        void onDestroy();
    }
}
