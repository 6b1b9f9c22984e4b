/*
 * Builds the menu entries for a parent module from a socket reply. loadData() sets up a local
 * table of known module ids with matching icons, creates the result list and registers for the
 * reply message. loadData(String, callback) then sends the request. receive() turns each returned
 * id/name pair into a MenuItemVo, keeping only ids found in the table, and hands the list to the
 * callback. onDestroy() drops the registration.
 */
package com.welridor.gscan.wareinside.insidemenu.model;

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

public class InsideMenu implements IMessageObserver, BaseModel {
    RequstCallBack mRequstCallBack;
    private int[] icons;
    private String[] titles;
    private String[] moduleIds;
    private List<MenuItemVo> modules;

    public void loadData() {
        // moduleIds and icons are parallel arrays: the position index() finds in the first selects
        // the drawable in the second, so both must keep the same length and order.
        moduleIds = new String[]{"PDAcancelback", "PDAmove", "PDASHEFT", "PDASTOCKOPT","PDAPackBox","PDABatchMove",
       "PDAInnerprocessing","PDAstocksearch", "PDAStockCheckOpt","binding", "cardquery"};
        // icons in the same order as moduleIds
        icons = new int[]{
                R.drawable.qxddsj,
                R.drawable.yk,
                R.drawable.lhsj,
                R.drawable.pdcz,
                R.drawable.zx,
                R.drawable.plyk,
                R.drawable.knjg,
                R.drawable.kccx,
                R.drawable.wjhpd,
                R.drawable.spfl,
                R.drawable.pdcz,

        };
        modules = new ArrayList<MenuItemVo>();
        // Registers under the same message name that the request below uses, and the list
        // receive() appends to is created just above, so this method must run before
        // loadData(String, ...).
        MessageSubject.getInstance().addObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }

    /**
     * 获取模块列表
     */
    public void loadData(String moduleId, RequstCallBack requstCallBack) {
        // The callback is kept in a field because the answer arrives later through receive(), not
        // as a return value.
        mRequstCallBack=requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.ModuleBLL.GetMoleByUserAndModu");
        gwMessage.add("模块类型", "HM");
        gwMessage.add("moduleId", moduleId);
        NetWork.getInstance().sendMessage(gwMessage);

    }



    @Override
    public void receive(MsgBean msgBean) {
        // A reply with a non-empty error is skipped entirely, so the callback is not invoked and
        // no list reaches the view.
        if (TextUtils.isEmpty(msgBean.getError())) {
            String[] dates = msgBean.convertExt("&&&");
            int length = dates.length;
            for (int i = 0; i < length; i++) {
                // Example: an entry "PDAmove###Move" gives index 1, so the item gets icon yk,
                // title "Move" and moduleName "PDAmove"; an id absent from moduleIds yields -1 and
                // is dropped.
                String[] split = dates[i].split("###");
//                split[0]=模块ID
//                split[1]=模块名称
                int index = index(split[0]);
                if (index != -1) {
                    MenuItemVo menuItemVo = new MenuItemVo();
                    menuItemVo.imageId = icons[index];
                    menuItemVo.title = split[1];
                    menuItemVo.moduleName = split[0];

                    // Entries are appended to the list created in loadData(), and that same list
                    // instance is passed to the callback.
                    modules.add(menuItemVo);
                }
            }
            mRequstCallBack.result(modules);
        }
    }

    /**
     * Linear search that returns the first position whose id equals moduleID, or -1 when none
     * does; the comparison is case-sensitive.
     */
    private int index(String moduleID) {
        int index = -1;
        int length = moduleIds.length;
        for (int i = 0; i < length; i++) {
            if (moduleIds[i].equals(moduleID)) {
                index = i;
                return index;

            }
        }
        return index;
    }
    public List getModules(){
        return  modules;
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }


}
