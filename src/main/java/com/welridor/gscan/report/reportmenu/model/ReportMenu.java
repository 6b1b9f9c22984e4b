/*
 * Fetches, over the socket message channel, the report sub-modules for a parent module and turns
 * the reply into menu items. loadData() must run first: it builds the lookup tables and subscribes
 * to the reply. loadData(moduleId, callback) then sends the request. receive() parses the answer
 * and passes the list to the stored callback, and onDestroy() unsubscribes.
 */
package com.welridor.gscan.report.reportmenu.model;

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

public class ReportMenu implements IMessageObserver, BaseModel {
    /**
     * Replaced on each request; receive() reports to whichever callback was stored last.
     */
    RequstCallBack mRequstCallBack;
    private List<MenuItemVo> modules;
    private int[] icons;

    private String[] titles;

    private String[] moduleIds;

    public void loadData() {
        // Position i here must match icons[i], because index() returns this position and receive()
        // uses it to index icons, so both arrays need the same order and length.
        moduleIds = new String[]{"PDAReportform",
                "PDAReportrank"
        };
        icons = new int[]{R.drawable.rkin, R.drawable.knin,};
        // Created only here, so each later reply appends to this same list instead of replacing
        // it.
        modules = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }

    /**
     * 加载模块数据
     *
     * @param moduleId
     */
    public void loadData(String moduleId, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.ModuleBLL.GetMoleByUserAndModu");
        gwMessage.add("模块类型", "HM");
        gwMessage.add("moduleId", moduleId);
        NetWork.getInstance().sendMessage(gwMessage);
    }

    /**
     * 接收GetMoleByUserAndModu反馈消息
     *
     * @param msgBean
     */
    @Override
    public void receive(MsgBean msgBean) {
        // A reply that carries an error is dropped without calling the callback.
        if (TextUtils.isEmpty(msgBean.getError())) {
            String[] ends = msgBean.convertExt("&&&");
            //对string转化成数据并放入VO
            for (int i = 0, len = ends.length; i < len; i++) {
                // Each entry is read as id###title; for example, an entry whose id is
                // PDAReportrank gives index 1 and so takes icon R.drawable.knin.
                String[] items = ends[i].split("###");
                int index = index(items[0]);
                //添加新的模块
                if (index != -1) {
                    MenuItemVo itemVo = new MenuItemVo();
                    itemVo.imageId = icons[index];
                    itemVo.title = items[1];
                    itemVo.moduleName = items[0];
                    modules.add(itemVo);
                }
            }
            mRequstCallBack.result(modules);
        }
    }

    private int index(String moduleId) {
        for (int i = 0, len = moduleIds.length; i < len; i++) {
            if (moduleIds[i].equals(moduleId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }
}
