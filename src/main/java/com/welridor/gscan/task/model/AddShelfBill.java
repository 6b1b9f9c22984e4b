/*
 * Creates a shelving bill on the server and relays the reply, following the same cycle as the
 * other request models here. The constructor registers for "Out.PickBLL.AddShelfBill", and
 * addPickBill stores the callback and sends the bill, source, warehouse, car and user name.
 * receive forwards a non-null reply when a callback is set, and onDestroy unregisters.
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

public class AddShelfBill implements BaseModel, IMessageObserver {
	
	
	
	RequstCallBack  mRequstCallBack ;
	
	public AddShelfBill(){
		MessageSubject.getInstance().addObserver(this,"Out.PickBLL.AddShelfBill");
	}
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Out.PickBLL.AddShelfBill");

	}
	
	
	/**
	 * Despite its name, this method sends the shelf bill message, and it sends the car under a
	 * different key from the one AddPickBill uses.
	 */
	public void addPickBill(String billNo,String  sourceNo,String wareHourseNo, String car,RequstCallBack requstCallBack){
		mRequstCallBack = requstCallBack;
		GwMessage msg = new GwMessage();
		msg.add("拣货订单",billNo);
		msg.add("来源单号",sourceNo);
		msg.add("仓库编码",wareHourseNo);
		msg.add("移动车",car);
		msg.add("用户名称",SysSetConfig.getInstance().getUserName());
		msg.setMsgName("Out.PickBLL.AddShelfBill");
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
