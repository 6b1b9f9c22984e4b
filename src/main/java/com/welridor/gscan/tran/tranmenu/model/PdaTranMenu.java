/*
 * Builds the transfer menu items from a server reply. loadData() must be called first: it sets the
 * known module ids and their icons and subscribes to the reply message. loadData(moduleId,
 * callback) then stores the callback and sends the request. receive parses the reply, keeps only
 * known modules, and passes the list to the stored callback. onDestroy removes the subscription.
 */
package com.welridor.gscan.tran.tranmenu.model;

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

public class PdaTranMenu implements IMessageObserver, BaseModel{
	private int[] icons;
	private List<MenuItemVo> modules;
    private String[] moduleIds;
    private String[] titles;
	RequstCallBack mRequstCallBack;

	public void loadData() {
		// Position matters: icons[i] is the icon for moduleIds[i], and index() relies on this
		// order.
		moduleIds = new String[]{"PDATRANOUT","PDATRANIN"};
		icons = new int[]{R.drawable.dbck, R.drawable.dbrk};
        modules = new ArrayList<>();
		// Subscribes to the message name that loadData(moduleId, callback) sends, so replies come
		// back through receive.
		MessageSubject.getInstance().addObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
	}

	/**
	 * Keeps only the latest callback, so when two requests overlap, both replies go to the second
	 * caller.
	 */
	public void loadData(String moduleId,RequstCallBack requstCallBack) {
			mRequstCallBack =requstCallBack;
			GwMessage gwMessage = new GwMessage();
			gwMessage.setMsgName("Sys.ModuleBLL.GetMoleByUserAndModu");
			gwMessage.add("模块类型", "HM");
			gwMessage.add("moduleId", moduleId);
			NetWork.getInstance().sendMessage(gwMessage);
	}

	@Override
	public void receive(MsgBean msg) {
        // Replies that carry an error are dropped, and the callback is not called.
        if(TextUtils.isEmpty(msg.getError())) {
            // Each record is split on "&&&" and then on "###" into module id and title; for
            // example "PDATRANIN###Transfer In" becomes id PDATRANIN with that title and icon
            // dbrk.
            String[] moduleResults = msg.convertExt("&&&");
            int len = moduleResults.length;
            modules = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                String[] temp = moduleResults[i].split("###");
                int index = index(temp[0]);
                // Records whose id is not in moduleIds are skipped, so the menu shows only the two
                // known modules, in the order the server lists them.
                if (index != -1) {
                    MenuItemVo vo = new MenuItemVo();
                    vo.imageId = icons[index];
                    vo.title = temp[1];
                    vo.moduleName = temp[0];
                    modules.add(vo);
                }
            }
            mRequstCallBack.result(modules);
        }
	}

	/**
	 * Linear search that returns the position of the first exact match in moduleIds, or -1.
	 */
	private int index(String moduleStr){
        int len = moduleIds.length;
        int index = -1;
        for(int i=0;i<len;i++){
            if(moduleIds[i].equals(moduleStr)){
                index = i;
                break;
            }
        }
        return  index;
    }

	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this, "Sys.ModuleBLL.GetMoleByUserAndModu");
	}

}
