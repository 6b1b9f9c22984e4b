/*
 * Submits a pick bill for approval under the current user and relays the server's answer. The
 * constructor subscribes to "Out.PickBLL.PickApprove", review stores the callback and sends the
 * bill number with the user name, and onDestroy unsubscribes.
 */
package com.welridor.gscan.task.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class DoPickReview implements BaseModel,IMessageObserver {
	
	
	private RequstCallBack mRequstCallBack;
	
	
	public DoPickReview(){
		MessageSubject.getInstance().addObserver(this,"Out.PickBLL.PickApprove");
	}
	
	
	public void review(String taskId,RequstCallBack requstCallBack){
		mRequstCallBack =  requstCallBack;
		GwMessage msg = new GwMessage();
		msg.add("拣货单号",taskId);
		msg.add("用户名称",SysSetConfig.getInstance().getUserName());
		msg.setMsgName("Out.PickBLL.PickApprove");
		NetWork.getInstance().sendMessage(msg);
	}
	
	@Override
	public void receive(MsgBean msgBean) {
		// Only the callback is checked here, so a null reply reaches it as well, unlike in the
		// models that also test the reply.
		if (mRequstCallBack != null){
			mRequstCallBack.result(msgBean);
		}
	}
	
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Out.PickBLL.PickApprove");
	}
}
