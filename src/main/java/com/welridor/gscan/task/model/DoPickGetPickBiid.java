/*
 * Asks the server for the pick bill that belongs to a task and returns the reply through a
 * callback. The constructor registers for "Out.PickBLL.GetPickBiid", getPickBiid stores the
 * callback and sends the task number, and onDestroy unregisters.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class DoPickGetPickBiid implements BaseModel, IMessageObserver {
	
	private RequstCallBack mRequstCallBack;
	public DoPickGetPickBiid(){
		MessageSubject.getInstance().addObserver(this,"Out.PickBLL.GetPickBiid");
	}
	
	
	public void getPickBiid(String taskId,RequstCallBack requstCallBack){
		mRequstCallBack = requstCallBack;
		GwMessage msg = new GwMessage();
		msg.add("任务单号",taskId);
		msg.setMsgName("Out.PickBLL.GetPickBiid");
		NetWork.getInstance().sendMessage(msg);
	}
	
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Out.PickBLL.GetPickBiid");
	}
	
	@Override
	public void receive(MsgBean msgBean) {
		// Both values are checked, so null replies and replies that arrive before any request are
		// dropped.
		if (mRequstCallBack != null && msgBean != null){
			mRequstCallBack.result(msgBean);
		}
	}
}
