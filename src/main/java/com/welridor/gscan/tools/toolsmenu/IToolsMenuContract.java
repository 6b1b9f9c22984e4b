/*
 * Declares the view, model and presenter roles for the tools menu. The presenter loads a parent
 * module's sub-modules and records module use, and the view receives the resulting menu items.
 */
package com.welridor.gscan.tools.toolsmenu;

import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IToolsMenuContract {

  interface View extends BaseView<Presenter> {

    void LoadModulesBack(List<MenuItemVo> modules);
  }

  interface Model {


  }

  interface Presenter  extends BasePresenter{

    /*
          加载活动模块
           */
    void LoadModules(String modulesId);

    void onDestroy();

    void addRecord(String moduleId);
  }



}
