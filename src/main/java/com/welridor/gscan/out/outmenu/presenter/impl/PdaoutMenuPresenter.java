/*
 * Connects the out-menu view to PdaOutMenu. start registers the model for replies, LoadModules
 * sends the request and forwards the parsed list to the view, and addRecord sends the chosen
 * module id over NetWork. start should come before LoadModules, so the observer is in place before
 * the reply arrives.
 */
package com.welridor.gscan.out.outmenu.presenter.impl;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.outmenu.IPdaOutMenuContract;
import com.welridor.gscan.out.outmenu.model.PdaOutMenu;

import java.util.List;

public class PdaoutMenuPresenter  implements IPdaOutMenuContract.Presenter{
    private IPdaOutMenuContract.View mView;
    private PdaOutMenu pdaOutMenu;

    public PdaoutMenuPresenter(IPdaOutMenuContract.View view) {
        mView = view;
        // Registers itself with the view during construction, so the view's presenter field is set
        // by the time this constructor returns.
        mView.setPresenter(this);
        pdaOutMenu = new PdaOutMenu();
    }

    @Override
    public void start() {
        pdaOutMenu.loadData();
    }

    @Override
    public void LoadModules(String modulesId) {
        pdaOutMenu.loadData(modulesId, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.setData((List)object);
            }
        });
    }

    @Override
    public void onDestroy() {
        pdaOutMenu.onDestroy();
    }

    @Override
    public void addRecord(String moduleId) {
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("moduleId", moduleId);
        gwMessage.setMsgName("Sys.RecoBLL.AddRecord");
        NetWork.getInstance().sendMessage(gwMessage);
    }
}
