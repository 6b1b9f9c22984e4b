/*
 * Connects the menu screen to the InsideMenu model. It registers itself with the view on
 * construction, starts the model, requests child modules and forwards the resulting list to the
 * view. Click records go out as a separate message, and no reply to them is awaited.
 */
package com.welridor.gscan.wareinside.insidemenu.presenter.impl;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.insidemenu.IinsideMenuContract;
import com.welridor.gscan.wareinside.insidemenu.model.InsideMenu;

import java.util.List;

public class InsideMenuPresenter implements IinsideMenuContract.Presenter {

    private IinsideMenuContract.View mView;
    private InsideMenu pdaInMenu;

    public InsideMenuPresenter(IinsideMenuContract.View view) {
        mView = view;
        // Handing itself to the view here means the view's presenter reference is set before this
        // constructor returns.
        mView.setPresenter(this);
        pdaInMenu = new InsideMenu();
    }


     /*
    页面载入后调用这个方法
	 */
    @Override
    public void start() {
        // Must be called before LoadModules, since it creates the model's list and its reply
        // registration.
        pdaInMenu .loadData();
    }

    @Override
    public void LoadModules(String modulesId) {
        pdaInMenu .loadData(modulesId, new RequstCallBack() {
            @Override
            public void result(Object moduleList) {
                mView.setData((List) moduleList);
            }
        });

    }



    @Override
    public void onDestroy() {
        pdaInMenu .onDestroy();
    }

    @Override
    public void addRecord(String moduleName) {
        GwMessage gwMessage = new GwMessage();
        // No reply to this message is handled here; it is sent and forgotten.
        gwMessage.add("moduleId", moduleName);
        gwMessage.setMsgName("Sys.RecoBLL.AddRecord");
        NetWork.getInstance().sendMessage(gwMessage);
    }
}
