/*
 * Declares the view and presenter roles of the inbound-processing menu screen: the presenter loads
 * the menu entries for a module id and records clicks, and the view receives the loaded entries.
 */
package com.welridor.gscan.in.inmenu;

import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IPdaInMenuContract {
    interface View extends BaseView<Presenter> {
        /**
         * Receives the filtered menu entries after the presenter's LoadModules request has been
         * answered.
         */
        void LoadModulesBack(List<MenuItemVo> modules);
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        void onDestroy();
        void LoadModules(String moduleId);
        void addRecord(String item);
    }
}
