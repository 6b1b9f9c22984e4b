/*
 * Coordinates the login screen's requests. The constructor links itself to the view and creates
 * the models, and the four defined alongside register for replies as they are built. start loads
 * the stored server and user settings. bxflInfo chains into getSysSetInfo, and replies are cast to
 * MsgBean and handed to the matching view callback. onDestroy releases each model.
 */
package com.welridor.gscan.login.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.BxflInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.login.ILoginContract;
import com.welridor.gscan.login.model.ExpiredControl;
import com.welridor.gscan.login.model.GetPzdnInfo;
import com.welridor.gscan.login.model.GetSysSetInfo;
import com.welridor.gscan.login.model.LoginModel;
import com.welridor.gscan.login.model.Server;
import com.welridor.gscan.login.model.User;

public class LoginPresenter implements ILoginContract.Presenter {

    /**
     * Set once in the constructor; every reply callback writes back to this view.
     */
    private final ILoginContract.View mLoginView;

    private Server server;
    private User user;

    LoginModel loginModel;
    GetSysSetInfo getSysSetInfo;
    BxflInfo bxflInfo;
    GetPzdnInfo getPzdnInfo;
    ExpiredControl expiredControl;

    //mvp 一个P 可以有多个Model

    //注入 mView
    public LoginPresenter(ILoginContract.View loginView) {
        this.mLoginView = loginView;
        mLoginView.setPresenter(this);
        loginModel=new LoginModel();
        getSysSetInfo=new GetSysSetInfo();
        bxflInfo=new BxflInfo();
        getPzdnInfo=new GetPzdnInfo();
        expiredControl=new ExpiredControl();

    }


    @Override
    public void start() {
        loadServerInfo();
    }

    //加载服务器信息，
    public void loadServerInfo() {
        // user stays null until start runs, and login dereferences it, so start must be called
        // before login.
        server = new Server();
        server.loadData();

        user = new User();
        user.loadData();
    }

    //用户登录请求
    @Override
    public void login() {
        // Reads the current text fields on each call, replacing whatever user.loadData loaded.
        user.setUserName(mLoginView.getUseName());
        user.setPassword(mLoginView.getPassWrod());
        loginModel.login(user, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mLoginView.loginBack((MsgBean) object);
            }
        });
    }

    //加载状态请求，完成后获取系统参数
    @Override
    public void bxflInfo() {
        bxflInfo.bxflInfo(new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The status reply itself is ignored; its arrival only triggers the
                // system-settings request, so the two run one after the other.
                getSysSetInfo();
            }
        });
    }

    //获取系统参数
    @Override
    public void getSysSetInfo() {
        getSysSetInfo.getSysSetInfo(new RequstCallBack() {
            @Override
            public void result(Object object) {
                mLoginView.getSysSetInfoBack((MsgBean) object);
            }
        });
    }

    //检测设备是否过期
    @Override
    public void ExpiredControl() {
        expiredControl.ExpiredControl(new RequstCallBack() {
            @Override
            public void result(Object object) {
                mLoginView.ExpiredControlBack((MsgBean)object);
            }
        });
    }

    @Override
    public void getPzdnInfo() {
        // An empty module code asks for all modules; the reply is received but not used here.
        getPzdnInfo.getPzdnInfo("", new RequstCallBack() {
            @Override
            public void result(Object object) {
            }
        });

    }

    @Override
    public void onDestroy() {
        loginModel.onDestroy();
        getSysSetInfo.onDestroy();
        // BxflInfo is released through removeObserver, while the other models use onDestroy.
        bxflInfo.removeObserver();
        getPzdnInfo.onDestroy();
        expiredControl.onDestroy();
    }
}
