/*
 * Connects the inbound menu view to the PdaInMenu model. start() prepares the model, LoadModules
 * forwards the model's result back to the view, and addRecord sends a click record to the server
 * on its own.
 */
package com.welridor.gscan.in.inmenu.presenter.impl;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.inmenu.IPdaInMenuContract;
import com.welridor.gscan.in.inmenu.model.PdaInMenu;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;

import java.util.List;

public class PadinMenuPresenter implements IPdaInMenuContract.Presenter {
    private IPdaInMenuContract.View mView;
    private PdaInMenu pdaInMenu;

    /**
     * Registers itself with the view, so the view's presenter reference is set before this
     * constructor returns.
     */
    public PadinMenuPresenter(IPdaInMenuContract.View view) {
        mView = view;
        mView.setPresenter(this);
        pdaInMenu = new PdaInMenu();
    }

    @Override
    public void start() {
        pdaInMenu.loadData();
    }

    @Override
    public void LoadModules(String modulesId) {
        pdaInMenu.loadData(modulesId, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The model always passes its MenuItemVo list as the callback argument, which
                // makes this unchecked cast hold.
                mView.LoadModulesBack((List<MenuItemVo>) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        pdaInMenu.onDestroy();
    }

    @Override
    public void addRecord(String moduleId) {
        // Sends the record and does not wait for a reply; no observer is registered for this
        // message name.
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("moduleId", moduleId);
        gwMessage.setMsgName("Sys.RecoBLL.AddRecord");
        NetWork.getInstance().sendMessage(gwMessage);
    }
}
