/*
 * Sets out the out-menu screen's roles: the view receives the loaded module list, and the
 * presenter loads modules, records a chosen module and releases resources.
 */
package com.welridor.gscan.out.outmenu;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IPdaOutMenuContract {

    interface View extends BaseView<Presenter> {
        void setData(List moduleList);
    }

    interface Presenter extends BasePresenter {
        void LoadModules(String modulesId);
        void onDestroy();
        void addRecord(String moduleId);
    }

    interface Model {
    }
}
