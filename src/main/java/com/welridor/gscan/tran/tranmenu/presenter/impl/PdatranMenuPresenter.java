/*
 * Connects the transfer menu view to the PdaTranMenu model. The constructor first registers itself
 * with the view. start() must run before LoadModules so the model has its ids, icons and reply
 * subscription set up. LoadModules sends the request and forwards the parsed list to
 * view.LoadModulesBack. addRecord sends its message and expects no reply.
 */
package com.welridor.gscan.tran.tranmenu.presenter.impl;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.tran.tranmenu.IPdaTranMenuContract;
import com.welridor.gscan.tran.tranmenu.model.PdaTranMenu;

import java.util.List;

public class PdatranMenuPresenter implements IPdaTranMenuContract.Presenter {
    private PdaTranMenu pdaTranMenu;
    private  IPdaTranMenuContract.View mView;
    public PdatranMenuPresenter(IPdaTranMenuContract.View mView) {
        this.mView = mView;
        // Called before pdaTranMenu is created, so the view must not call into the presenter while
        // setPresenter runs.
        mView.setPresenter(this);
        pdaTranMenu=new PdaTranMenu();
    }

    @Override
    public void start() {
        pdaTranMenu.loadData();
    }

    @Override
    public void LoadModules(String modulesId) {
        pdaTranMenu.loadData(modulesId, new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The cast relies on the model's callback always passing a List of MenuItemVo.
                mView.LoadModulesBack((List<MenuItemVo>) object);
            }
        });
    }

    @Override
    public void onDestroy() {
        pdaTranMenu.onDestroy();
    }

    @Override
    public void addRecord(String moduleId) {
        // Fire-and-forget: no observer is registered for the reply to Sys.RecoBLL.AddRecord.
        GwMessage gwMessage=new GwMessage();
        gwMessage.add("moduleId",moduleId);
        gwMessage.setMsgName("Sys.RecoBLL.AddRecord");
        NetWork.getInstance().sendMessage(gwMessage);
    }
}
