/*
 * Creates an overflow replenishment bill header on the server and relays the reply. Constructing
 * the object subscribes it to "Out.PickBLL.PickdownAddHead" replies. addBill stores the callback
 * and sends the bill, task, warehouse and storage values along with the current user name. receive
 * forwards a non-null reply only once a callback has been stored, and onDestroy ends the
 * subscription.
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

public class AddOverFlowfBill implements BaseModel, IMessageObserver {
	
	RequstCallBack mRequstCallBack;
	
	
	public AddOverFlowfBill(){
		MessageSubject.getInstance().addObserver(this, "Out.PickBLL.PickdownAddHead");
	}
	
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this, "Out.PickBLL.PickdownAddHead");
	}
	
	
	public void addBill(String billNo,String  sourceNo,String wareHourseNo,String storage,RequstCallBack requstCallBack){
		mRequstCallBack = requstCallBack;
		GwMessage msg = new GwMessage();
		msg.add("溢出补货单", billNo);
		msg.add("任务单号", sourceNo);
		msg.add("仓库编码", wareHourseNo);
		msg.add("库位", storage);
		// The user name is read from SysSetConfig at send time, so a change to that setting
		// applies from the next call.
		msg.add("用户名称",SysSetConfig.getInstance().getUserName());
		// The module is fixed to "overflow", the same flag string the task list matches to colour
		// its type button blue.
		msg.add("模块","overflow");
		msg.add("waid"," ");
		msg.setMsgName("Out.PickBLL.PickdownAddHead");
		NetWork.getInstance().sendMessage(msg);
	}
	
	@Override
	public void receive(MsgBean msgBean) {
		if (msgBean != null) {
			if (mRequstCallBack != null) {
				mRequstCallBack.result(msgBean);
			}
		}
	}
}
