/*
 * Links the return menu view to a ReturnMenu model. The constructor registers itself with the
 * view. start() prepares the model and subscribes it to replies, LoadModules passes the model's
 * result list on to view.LoadModulesBack, and addRecord sends a "Sys.RecoBLL.AddRecord" message
 * with the chosen module id. start() has to come before LoadModules so the model can match the ids
 * in the reply.
 */
package com.welridor.gscan.Return.returnmenu.presenter.impl;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.returnmenu.IReturnMenuContract;
import com.welridor.gscan.Return.returnmenu.model.ReturnMenu;

import java.util.List;

/**
 * Listens to user actions from the return menu view, retrieves the data and updates
 * the UI as required.
 */
public class ReturnMenuPresenter implements IReturnMenuContract.Presenter {

    private IReturnMenuContract.View mView;
    private ReturnMenu returnMenu;

    public ReturnMenuPresenter(IReturnMenuContract.View view) {
        mView = view;
        // Through this call the view stores the presenter, so the code that creates the presenter
        // need not keep a reference to it.
        mView.setPresenter(this);
        returnMenu = new ReturnMenu();
    }

    @Override
    public void start() {
        returnMenu.loadData();
    }

    @Override
    public void LoadModules(String modulesId) {
        returnMenu.loadData(modulesId, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The model always passes an ArrayList of MenuItemVo, so this unchecked cast
                // holds.
                mView.LoadModulesBack((List) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        returnMenu.onDestroy();
    }

    @Override
    public void addRecord(String moduleId) {

        GwMessage gwMessage = new GwMessage();
        // The message is only sent. No observer is registered for a reply to it.
        gwMessage.add("moduleId", moduleId);
        gwMessage.setMsgName("Sys.RecoBLL.AddRecord");
        NetWork.getInstance().sendMessage(gwMessage);
    }
}
