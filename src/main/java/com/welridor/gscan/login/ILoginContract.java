/*
 * Defines how the login screen and its presenter talk to each other. The View supplies the entered
 * user name and password and receives reply beans. The Presenter issues each server request and
 * releases its listeners in onDestroy. Model declares no members.
 */
package com.welridor.gscan.login;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

/**
 * MVP规范
 *  1.定义此契约类
 *  2.创建Presenter,传入View,实现Presenter的方法,启动View,结束App
 *  3.创建View,实现方法 跳转其他view
 *  4.创建Model,实现Model的方法
 *  
 */

public interface ILoginContract {

    interface Presenter extends BasePresenter {

        void login();

        //加载状态请求
        void bxflInfo();

        //加载系统设置信息
        void getSysSetInfo();

        void ExpiredControl();

        void getPzdnInfo();

        void onDestroy();
    }

    interface Model {
    }

    interface View extends BaseView<Presenter> {

        /**
         * Receives the login reply; the presenter casts each callback result to MsgBean.
         */
        void loginBack(MsgBean bean);

        void getSysSetInfoBack(MsgBean bean);

        void ExpiredControlBack(MsgBean bean);

        String getUseName();

        String getPassWrod();

        void goToActivity(Class<?> clazz);
    }

}
