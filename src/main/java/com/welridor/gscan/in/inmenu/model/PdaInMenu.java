/*
 * Requests the user's submenu entries from the server and turns the reply into menu items.
 * loadData() must run first: it builds the table of known module ids and icons, creates the result
 * list and registers for replies. loadData(String, RequstCallBack) stores the callback and sends
 * the request. receive() parses the reply and hands the list to that callback, and onDestroy()
 * unregisters.
 */
package com.welridor.gscan.in.inmenu.model;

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

public class PdaInMenu implements IMessageObserver, BaseModel {
    private List<MenuItemVo> modules;
    private String[] moduleIds;
    private int[] icons;
    RequstCallBack mRequstCallBack;

    /**
     * The ids and icons are matched by position, so both arrays must keep the same length and
     * order; for example, index 1 pairs "PDAPOIN" with R.drawable.rkd.
     */
    public void loadData() {
        moduleIds = new String[]{"PDAARRIVE", "PDAPOIN", "PDAotherin"};
        icons = new int[]{R.drawable.dhqd, R.drawable.rkd, R.drawable.qtrk};
        modules = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }

    /**
     * Only the most recent callback is kept; the reply is delivered later through receive(), not
     * by this method.
     */
    public void loadData(String moduleId, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.ModuleBLL.GetMoleByUserAndModu");
        gwMessage.add("模块类型", "HM");
        gwMessage.add("moduleId", moduleId);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that carries an error is dropped, and the callback is not called at all.
        if (TextUtils.isEmpty(msgBean.getError())) {
            // Records are separated by "&&&", and each record holds an id and a title separated by
            // "###".
            String[] column = msgBean.convertExt("&&&");
            int len = column.length;
            for (int i = 0; i < len; i++) {
                String[] module = column[i].split("###");
                int index = index(module[0]);
                // Ids that are not in moduleIds are skipped, so the menu only shows entries this
                // screen knows how to open.
                if (index != -1) {
                    MenuItemVo vo = new MenuItemVo();
                    vo.imageId = icons[index];
                    vo.title = module[1];
                    vo.moduleName = module[0];
                    modules.add(vo);
                }
            }
            // The list is created once in loadData() and not cleared here, so every reply appends
            // to it before it is passed on.
            mRequstCallBack.result(modules);
        }
    }

    /**
     * Linear search over moduleIds that returns the first matching position, or -1 when the id is
     * absent.
     */
    private int index(String id) {
        int index = -1;
        int len = moduleIds.length;
        for (int i = 0; i < len; i++) {
            if (moduleIds[i].equals(id)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onDestroy() {
        // Must match the message name used in loadData() so the same registration is removed.
        MessageSubject.getInstance().removeObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }
}
