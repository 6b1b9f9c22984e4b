/*
 * Sends the request that binds a car to a box number and hands the server's reply to a callback.
 * The constructor subscribes this object to "Out.PclaBLL.AddBudingDetail" replies on the shared
 * MessageSubject, and addBind stores the callback and sends the message. receive passes each
 * non-null reply on, and onDestroy unsubscribes.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * describe 绑定任务
 */
public class AddBudingDetail implements BaseModel,IMessageObserver {
	RequstCallBack mRequstCallBack;
	public AddBudingDetail(){
		MessageSubject.getInstance().addObserver(this,"Out.PclaBLL.AddBudingDetail");
	}
	
	/**
	 * @param car       车号
	 * @param boxNo     栏位号
	 * @param callBack 数据返回
	 */
	public void  addBind(String car,String boxNo ,RequstCallBack callBack) {
		// Only the latest callback is kept, so a reply that arrives after a second call goes to
		// the second callback.
		mRequstCallBack = callBack;
		GwMessage msg = new GwMessage();
		msg.add("分拣车",car);
		msg.add("栏位号",boxNo);
		msg.setMsgName("Out.PclaBLL.AddBudingDetail");
		NetWork.getInstance().sendMessage(msg);
	}
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Out.PclaBLL.AddBudingDetail");
	}
	
	@Override
	public void receive(MsgBean msg){
		if (msg != null){
			mRequstCallBack.result(msg);
			
		}
	}
}
