/*
 * MVP contract for the pack-box detail screen, where Presenter calls start server requests and the
 * View receives each raw reply as a MsgBean.
 */
package com.welridor.gscan.wareinside.packbox;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.wareinside.packbox.model.PackBoxDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IPackBoxDetailContract {

    interface View extends BaseView<Presenter> {
        /**
         * Takes the parsed header data, unlike the other View callbacks, which get the unparsed
         * MsgBean.
         */
        void setPackBoxData(PackBoxDetailVo packBoxDetailVo);

        void getPackBoxOverInpaBack(MsgBean msgBean);

        void reviewBack(MsgBean msgBean);

        void detailBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void getPackBoxOverInpa(String billnumber, String name, String number);

        void review(String billnumber);

        void addInfo(String type, String boxCode, String number, String locationCode, String pack, String sn);
    }

    interface Model {

    }
}
