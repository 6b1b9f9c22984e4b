/*
 * Connects the report menu screen to its model. On construction it registers itself with the view.
 * It forwards start and module loading to ReportMenu and hands the parsed module list back through
 * the view callback. It also sends a separate usage-record message for each module the user
 * chooses.
 */
package com.welridor.gscan.report.reportmenu.presenter.impl;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.report.reportmenu.IReportMenuContract;
import com.welridor.gscan.report.reportmenu.model.ReportMenu;

import java.util.List;

public class ReportMenuPresenter implements IReportMenuContract.Presenter {
    private IReportMenuContract.View mView;

    private ReportMenu reportMenu;

    public ReportMenuPresenter(IReportMenuContract.View view) {
        mView = view;
        // The view stores its presenter here, so the view may call presenter methods only after
        // this constructor returns.
        mView.setPresenter(this);
        reportMenu = new ReportMenu();
    }

    @Override
    public void start() {
        reportMenu.loadData();
    }

    @Override
    public void LoadModules(String modulesId) {
        reportMenu.loadData(modulesId, new RequstCallBack() {
            @Override
            public void result(Object data) {
                // The model passes its list as an Object; the cast holds because ReportMenu hands
                // over its MenuItemVo list.
                mView.LoadModulesBack((List<MenuItemVo>) data);
            }
        });
    }

    @Override
    public void onDestroy() {
        reportMenu.onDestroy();
    }

    @Override
    public void addRecord(String moduleId) {
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("moduleId", moduleId);
        gwMessage.setMsgName("Sys.RecoBLL.AddRecord");
        NetWork.getInstance().sendMessage(gwMessage);
    }


}
