/*
 * Fetches the submenu entries under a given parent module and turns the reply into MenuItemVo
 * items, keeping only the six module ids it knows. loadData() must run first: it fills the id and
 * icon arrays, creates the result list and registers for the reply message. loadData(moduleId,
 * callback) then sends the request, and receive parses the reply and hands the list to that
 * callback. onDestroy unregisters the observer.
 */
package com.welridor.gscan.out.outmenu.model;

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

public class PdaOutMenu implements  IMessageObserver,BaseModel{
    private String[] moduleIds;
    private List<MenuItemVo> modules;
    private int[] icons;
    private String[] titles;

    public void loadData() {
        // Parallel to icons: an id's icon is the one at the same position.
        moduleIds = new String[]{
                "PDASTOCKOUT",
                "PDAoqc",
                "PDAotherout",
                "PDASECSORT",
                "binding",
                "cardquery"
        };
        icons = new int[]{
                R.drawable.ckd,
                R.drawable.qtck,
                R.drawable.ecfj,
                R.drawable.ckfh,
                R.drawable.spfl,
                R.drawable.pdcz
        };
        modules = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }
    RequstCallBack mRequstCallBack;
    /**
     * Only the latest callback is kept, so a reply goes to whichever callback was stored last.
     */
    public void loadData(String  moduleId, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage message = new GwMessage();
        message.setMsgName("Sys.ModuleBLL.GetMoleByUserAndModu");
        message.add("模块类型", "HM");
        message.add("moduleId",moduleId);
        NetWork.getInstance().sendMessage(message);

    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply that carries error text is ignored, and the callback is not called for it.
        if (TextUtils.isEmpty(msgBean.getError())) {
            // Each entry is "moduleId###title"; only known module ids are shown
            String[] column = msgBean.convertExt("&&&");
            int len = column.length;
            for (int i = 0; i < len; i++){
                // For example, the entry PDAoqc###T splits into PDAoqc and T, index returns 1, and
                // the item gets icons[1], title T and moduleName PDAoqc.
                String[] mbean = column[i].split("###");
                int index =  index(mbean[0]);
                if(index != -1 ) {
                    MenuItemVo vo = new MenuItemVo();
                    vo.imageId = icons[index];
                    vo.title = mbean[1];
                    vo.moduleName = mbean[0];
                    modules.add(vo);
                }
            }
            // The callback receives the model's own list, which is not cleared here and so keeps
            // items added earlier.
            mRequstCallBack.result(modules);
        }
    }

    /**
     * Searches moduleIds in order and returns the first matching position, or -1 when the id is
     * absent.
     */
    private int index(String moduleid){
        int len = moduleIds.length;
        for(int i = 0; i< len; i++){
            if(moduleIds[i].equals(moduleid)){
                return i;
            }
        }
        return -1;
    }

    public List getModules(){
        return modules;
    }
    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
    }
}
