/*
 * Defines the view–presenter pair for the report menu: the presenter requests the sub-modules of a
 * parent module id, and the view receives the resulting menu items.
 */
package com.welridor.gscan.report.reportmenu;

import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IReportMenuContract {

    interface View extends BaseView<IReportMenuContract.Presenter> {
        void LoadModulesBack(List<MenuItemVo> modules);
    }

    interface Presenter extends BasePresenter {
        void LoadModules(String ModulesId);

        void onDestroy();

        void addRecord(String moduleId);
    }

    interface Model {

    }
}
