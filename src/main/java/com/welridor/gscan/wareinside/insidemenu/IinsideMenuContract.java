/*
 * Defines the three roles of the module menu: the presenter loads child modules for an id and
 * records clicks, and the view receives the resulting list.
 */
package com.welridor.gscan.wareinside.insidemenu;

import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IinsideMenuContract {
    interface View extends BaseView<Presenter> {
        void setData(List moduleList);
    }

    interface Presenter extends BasePresenter {
        void onDestroy();

        void LoadModules(String modulesId);

        void addRecord(String moduleName);
    }

    interface Model {
    }
}
