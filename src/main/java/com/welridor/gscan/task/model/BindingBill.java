/*
 * Binds a task number to a sorting car on the server and passes the reply back. The constructor
 * subscribes to "Out.CbmsBLL.BindingBill", and bind saves the callback and sends the two values.
 * receive calls that callback for each non-null reply, and onDestroy unsubscribes.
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
public class BindingBill implements BaseModel,IMessageObserver {
	RequstCallBack mRequstCallBack;
	public BindingBill(){
		MessageSubject.getInstance().addObserver(this,"Out.CbmsBLL.BindingBill");
	}
	
	/**
	 * @param taskNo    任务单号
	 * @param car       车号
	 * @param callBack 数据返回
	 */
	public void  bind(String taskNo,String car,RequstCallBack callBack) {
		// The callback is saved before sending so the reply handler can find it even if the reply
		// comes back at once; a later call replaces it.
		mRequstCallBack = callBack;
		GwMessage msg = new GwMessage();
		msg.add("任务单号",taskNo);
		msg.add("分拣车",car);
		msg.setMsgName("Out.CbmsBLL.BindingBill");
		NetWork.getInstance().sendMessage(msg);
	}
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Out.CbmsBLL.BindingBill");
	}
	
	@Override
	public void receive(MsgBean msg){
		if (msg != null){
			mRequstCallBack.result(msg);
			
		}
	}
}
