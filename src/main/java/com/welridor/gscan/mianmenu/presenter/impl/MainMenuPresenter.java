/*
 * Connects the main menu view to the MainMenu model. The constructor registers itself with the
 * view, and start asks the model to load. The result is cast to a list of menu items and pushed to
 * the view, and onDestroy unregisters the model.
 */
package com.welridor.gscan.mianmenu.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.mianmenu.IMainMenuContract;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.mianmenu.module.MainMenu;

import java.util.List;

/**
 * Describe:主界面关联类
 */

public class MainMenuPresenter implements IMainMenuContract.Presenter {
    private IMainMenuContract.View mView;
    private MainMenu mainMenuModel;

    public MainMenuPresenter(IMainMenuContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mainMenuModel=new MainMenu();
    }

    @Override
    public void start() {
        mainMenuModel.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.setData((List<MenuItemVo>) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        mainMenuModel.onDestroy();
    }
}
