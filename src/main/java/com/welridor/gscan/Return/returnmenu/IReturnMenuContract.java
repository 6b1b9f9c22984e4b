/*
 * Groups the view, presenter and model interfaces of the return menu screen. The view receives the
 * loaded module list, and the presenter loads modules, records a chosen module and releases
 * resources.
 */
package com.welridor.gscan.Return.returnmenu;

import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface IReturnMenuContract {

    interface View extends BaseView<Presenter> {
    void LoadModulesBack(List<MenuItemVo> modules);

}

    interface Presenter extends BasePresenter {
    void LoadModules(String moduleName);
    void addRecord(String moduleName);
    void onDestroy();
    }

    interface Model{

    }
}
