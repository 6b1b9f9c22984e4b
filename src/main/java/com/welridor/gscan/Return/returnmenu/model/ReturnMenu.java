/*
 * Asks the server over the socket layer for the menu modules under a given module id and turns the
 * reply into MenuItemVo entries. loadData() sets the known ids and icons and registers this object
 * for replies named "Sys.ModuleBLL.GetMoleByUserAndModu". loadData(id, callback) stores the
 * callback and sends the request, and receive() parses the reply and hands the list to that
 * callback. The no-argument loadData() must therefore run first, because receive() reads moduleIds
 * and icons. onDestroy() removes the registration.
 */
package com.welridor.gscan.Return.returnmenu.model;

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

public class ReturnMenu implements IMessageObserver,BaseModel {
    private  int[] icons ;
    private  String[] titles;
    private String[] moduleIds;
    private List<MenuItemVo> modules;
    RequstCallBack mRequstCallBack;
    public   void loadData(){
        // Parallel arrays: icons[i] is the icon for moduleIds[i], so both must keep the same order
        // and length.
        moduleIds = new String[] { "PDASALERETURN","PDAPURCHASRETURN" };
        icons = new int[]{ R.drawable.xtrk,R.drawable.ctck };
        modules = new ArrayList<>();

        MessageSubject.getInstance().addObserver(this,"Sys.ModuleBLL.GetMoleByUserAndModu");

    }

    public   void loadData(String moduleId , RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage msgName = new GwMessage();
        msgName.setMsgName("Sys.ModuleBLL.GetMoleByUserAndModu");
        msgName.add("模块类型", "HM");
        msgName.add("moduleId", moduleId);

        NetWork.getInstance().sendMessage(msgName);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply with a non-empty error is dropped, and the callback is not called.
        if(TextUtils.isEmpty(msgBean.getError())) {
            // The reply is split into entries on "&&&", and each entry into "id###title". For
            // example, "PDAPURCHASRETURN###X" gives index 1, so the item gets icons[1], title "X"
            // and moduleName "PDAPURCHASRETURN". Entries whose id is not in moduleIds are skipped.
            String[] moudlesStrs = msgBean.convertExt("&&&");
            int len = moudlesStrs.length;
            modules = new ArrayList<>();
            for(int i =0 ; i<len;i++){
                String[] moudlesStr = moudlesStrs[i].split("###");
                int index = index(moudlesStr[0]);
                if (index != -1) {
                    MenuItemVo menuItemVo = new MenuItemVo();
                    menuItemVo.imageId=icons[index];
                    menuItemVo.title=moudlesStr[1];
                    menuItemVo.moduleName=moudlesStr[0];
                    modules.add(menuItemVo);
                }
            }
            // The callback gets the newly built list even when no entry matched, in which case the
            // list is empty.
            mRequstCallBack.result(modules);
        }

    }

    /**
     * Linear search that returns the first matching position in moduleIds, or -1 when nothing
     * matches.
     */
    private int index(String str) {
        int index= -1;
        int len = moduleIds.length;
        for(int i = 0 ; i<len;i++){
            if(moduleIds[i].equals(str)){
                index=i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"Sys.ModuleBLL.GetMoleByUserAndModu");

    }
}
