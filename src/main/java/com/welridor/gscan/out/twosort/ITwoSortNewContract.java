/*
 * Declares the view and presenter pair for requesting a second sorting number. A caller gives the
 * presenter's addTwoSecondNo an order number and a mode, and the presenter hands the reply MsgBean
 * back through the view's addTwoSecondNoBack. The Model interface declares nothing.
 */
package com.welridor.gscan.out.twosort;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ITwoSortNewContract {

    /*---------------View-----------------------------------*/

    interface View extends BaseView<Presenter> {

        /**
         * 获取二次序号回调
         *
         * @param bean
         */
        void addTwoSecondNoBack(MsgBean bean);
    }

    /*---------------Presenter------------------------------*/

    interface Presenter extends BasePresenter {

        /**
         * 获取二次分拣单号
         *
         * @param number
         * @param mode
         */
        void addTwoSecondNo(String number, String mode);

        void onDestroy();
    }

    /*---------------Model----------------------------------*/

    interface Model {


    }

}
