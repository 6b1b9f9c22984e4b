/*
 * Connects the tools menu view to the ToolsMenu model and sends module-use records to the network.
 * The constructor registers itself on the view before it builds the model. start subscribes the
 * model to replies, and LoadModules then requests the list; the callback result is cast to
 * List<MenuItemVo> for the view.
 */
package com.welridor.gscan.tools.toolsmenu.presenter.impl;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.tools.toolsmenu.IToolsMenuContract;
import com.welridor.gscan.tools.toolsmenu.model.ToolsMenu;

import java.util.List;

public class ToolsMenuPresenter implements IToolsMenuContract.Presenter {
  private IToolsMenuContract.View mView;
  private ToolsMenu toolsMenu;

  public ToolsMenuPresenter(IToolsMenuContract.View view) {
    mView = view;
    mView.setPresenter(this);
    toolsMenu = new ToolsMenu();
  }

  @Override
  public void start() {

    toolsMenu.loadData();
  }

  @Override
  public void LoadModules(String modulesId) {

    toolsMenu.loadData(modulesId, new RequstCallBack() {
      @Override
      public void result(Object object) {
        mView.LoadModulesBack((List<MenuItemVo>) object);
      }
    });
  }

  @Override
  public void onDestroy() {

    toolsMenu.onDestroy();
  }

  @Override
  public void addRecord(String moduleId) {
    // The record is sent without registering for a reply, so nothing reports whether it was added.
    GwMessage gwMessage = new GwMessage();
    gwMessage.add("moduleId",moduleId);
    gwMessage.setMsgName("Sys.RecoBLL.AddRecord");
    NetWork.getInstance().sendMessage(gwMessage);
  }
}
