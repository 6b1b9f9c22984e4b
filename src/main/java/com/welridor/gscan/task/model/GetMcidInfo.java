/*
 * Fetches information for a task number from the server's stock service and passes the reply on.
 * The constructor registers for "Stock.McinBLL.GetMcidInfoByFbid", and get stores the callback and
 * sends the task number. receive calls the callback for each non-null reply, and onDestroy
 * unregisters.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetMcidInfo implements BaseModel,IMessageObserver {
	
	
	RequstCallBack mRequstCallBack;
	public GetMcidInfo(){
		MessageSubject.getInstance().addObserver(this,"Stock.McinBLL.GetMcidInfoByFbid");
	}
	/**
	 * @param taskNo   	  任务单号
	 * @param callBack    数据返回
	 */
	public void  get(String taskNo,RequstCallBack callBack) {
		// get must run before a reply can be handled, because receive uses the callback stored
		// here.
		mRequstCallBack = callBack;
		GwMessage msg = new GwMessage();
		msg.add("任务单号",taskNo);
		msg.setMsgName("Stock.McinBLL.GetMcidInfoByFbid");
		NetWork.getInstance().sendMessage(msg);
	}
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Stock.McinBLL.GetMcidInfoByFbid");
	}
	
	@Override
	public void receive(MsgBean msg){
		if (msg != null){
			mRequstCallBack.result(msg);
			
		}
	}
	
}
