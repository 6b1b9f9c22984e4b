/*
 * Fetches the tools menu's modules from the server and turns the reply into MenuItemVo entries.
 * loadData() must run first, because it fills the id and icon tables and subscribes to replies.
 * loadData(moduleId, callback) then sends the request, and receive parses the reply and passes the
 * list to that stored callback.
 */
package com.welridor.gscan.tools.toolsmenu.model;

import android.text.TextUtils;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ToolsMenu implements IMessageObserver,BaseModel{

  /**
   * icons and moduleIds are parallel arrays: the icon for moduleIds[i] is icons[i].
   */
  private int[] icons;
  private String[] moduleIds;
  private List<MenuItemVo> modules;
  RequstCallBack mRequstCallBack;
  public ToolsMenu() {

  };

  public void loadData() {
    moduleIds = new String[]{"PDASKUCDefWhid","PDAUNPackBox","PDAclassification"};
    // 图标
    icons = new int[]{R.drawable.spmrkw, R.drawable.cx, R.drawable.spfl};
    modules = new ArrayList<>();
    // 加载活动获取活动模块
    MessageSubject.getInstance().addObserver(this,"Sys.ModuleBLL.GetMoleByUserAndModu");
  }

  public void loadData(String moduleId, final RequstCallBack requstCallBack) {
    mRequstCallBack = requstCallBack;
    final GwMessage message = new GwMessage();
    message.setMsgName("Sys.ModuleBLL.GetMoleByUserAndModu");
    message.add("模块类型", "HM");
    message.add("moduleId", moduleId);
    NetWork.getInstance().sendMessage(message);
  }


  @Override
  public void receive(MsgBean msgBean) {
    // A reply carrying an error is dropped, and the callback is not called.
    if(TextUtils.isEmpty(msgBean.getError())){

      String params[] = msgBean.convertExt("&&&");
      int len = params.length;
      for(int index=0;index<len;index++) {
        // Each record has the form id###title. For a reply of PDAUNPackBox###T1&&&Other###T2, the
        // first record maps to index 1 and icon cx with title T1, and the second is skipped
        // because index returns -1.
        String[] items = params[index].split("###");
        int id = index(items[0]);
        if(id!=-1){
          MenuItemVo menuItemVo = new MenuItemVo();
          menuItemVo.imageId= icons[id];
          menuItemVo.title=items[1];
          menuItemVo.moduleName=items[0];
          modules.add(menuItemVo);
        }
      }

      mRequstCallBack.result(modules);
    }
  }

  private int index(String item) {
    int len = moduleIds.length;
    for(int index=0;index<len;index++){
      if(moduleIds[index].equals(item))
        return index;
    }

    return -1;
  }

  @Override
  public void onDestroy() {
    MessageSubject.getInstance().removeObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
  }
}
