/*
 * Defines the view and presenter roles for the transfer menu: the presenter loads the module list
 * and records module use, and the view receives the loaded menu items.
 */
package com.welridor.gscan.tran.tranmenu;

import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IPdaTranMenuContract {

    interface Model{
    }

    interface View extends BaseView<Presenter>{

        void LoadModulesBack(List<MenuItemVo> data);
    }

    interface Presenter extends BasePresenter {
        void LoadModules(String modleType);

        void addRecord(String id);

        void onDestroy();
    }

}
