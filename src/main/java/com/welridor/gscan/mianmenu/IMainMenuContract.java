/*
 * Defines the main menu's view and presenter roles: the presenter hands the view its menu items
 * and is told to release resources on teardown.
 */
package com.welridor.gscan.mianmenu;

import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

/**
 * Describe:主菜单模块接口
 */
public interface IMainMenuContract {
    interface View extends BaseView<Presenter> {
        void setData(List<MenuItemVo> modules);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
    }
    interface Model {
    }


}
