/*
 * Requests the modules the current user may use and turns each known one into a menu item with an
 * icon and a title. loadData sets up the lookup tables and the list, registers for the reply and
 * sends the request. receive parses the reply and hands the list to the stored callback, so
 * loadData must run first. onDestroy unregisters.
 */
package com.welridor.gscan.mianmenu.module;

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

/**
 * Describe:
 */

public class MainMenu implements BaseModel, IMessageObserver {

    private String[] moduleIds;
    private int[] icons;
    RequstCallBack mRequstCallBack;
    private List<MenuItemVo> modules;

    public void loadData(RequstCallBack callBack) {
        this.mRequstCallBack=callBack;

        // Parallel arrays: the id at position n uses the icon at position n, so both need the same
        // order and length.
        moduleIds = new String[]{"PDATasks", "PDAIN", "PDAOUTSYS", "PDAtool", "PDASTOCKSYS", "PDATRAN", "PDARETURNS"};
        icons = new int[]{R.drawable.rwin, R.drawable.rkin, R.drawable.ckin, R.drawable.gjin, R.drawable.knin, R.drawable.dbin, R.drawable.thin};
        modules = new ArrayList<>();

        MessageSubject.getInstance().addObserver(this, "Sys.ModuleBLL.GetModuByUser");
        GwMessage message = new GwMessage();
        message.setMsgName("Sys.ModuleBLL.GetModuByUser");
        message.add("模块类型", "HF");
        NetWork.getInstance().sendMessage(message);
    }

    @Override
    public void receive(MsgBean msg) {
        modules.clear();
        // An error reply leaves the list cleared and never reaches the callback.
        if (TextUtils.isEmpty(msg.getError())) {
            String[] rows = msg.convertExt("&&&");
            for (String row : rows) {
                // Each row splits on "###" into an id and a title; for example "PDAIN###T" matches
                // index 1, giving icon rkin and title T, and rows with ids not listed are skipped.
                String[] columns = row.split("###");
                int index = index(columns[0]);
                if (index != -1) {
                    MenuItemVo module = new MenuItemVo();
                    module.imageId = icons[index];
                    module.title = columns[1];
                    module.moduleName = columns[0];
                    modules.add(module);

                }
            }
            mRequstCallBack.result(modules);
        }
    }
    /**
     * Linear search for id in moduleIds, returning -1 when it is absent.
     */
    private int index(String id) {
        int i = 0;
        int length = moduleIds.length;
        for (; i < length; i++) {
            if (moduleIds[i].equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.ModuleBLL.GetModuByUser");
    }
}
