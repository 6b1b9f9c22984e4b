package com.welridor.gscan.out.twosort;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * Contract between the sort-detail screen and its presenter. Both replies come back to the View as
 * raw MsgBean objects, unparsed.
 */
public interface ITwoSortDetailContract {

    /*---------------View-----------------------------------*/

    interface View extends BaseView<ITwoSortDetailContract.Presenter> {

        /**
         * 获取分拣信息回调
         * @param bean
         */
        void getInfoBack(MsgBean bean);


        /**
         * 重新分拣回调
         * @param bean
         */
        void againBack(MsgBean bean);

    }

    /*---------------Presenter------------------------------*/

    interface Presenter extends BasePresenter {

        /**
         * 获取分拣信息
         * @param number
         * @param realSKU
         * @param codeStyle
         * @param onlybaco
         */
        void getGetInfo(String number, String realSKU, String codeStyle, String onlybaco);

        /**
         * 重新分拣
         * @param number
         */
        void again(String number);


        /**
         * Called when the screen goes away, so the presenter can release what it registered.
         */
        void onDestroy();
    }

    /*---------------Model----------------------------------*/

    interface Model {

    }
}
