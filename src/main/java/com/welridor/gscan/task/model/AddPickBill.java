/*
 * Creates a pick bill on the server for a task and a pick car, then relays the reply to the
 * caller. The constructor registers for "Out.PickBLL.AddBill" replies. addPickBill stores the
 * callback before sending, so a fast reply still finds it, and receive forwards non-null replies
 * when a callback is present. onDestroy unregisters.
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

public class AddPickBill implements BaseModel, IMessageObserver {
	
	private RequstCallBack mRequstCallBack;
	
	
	public AddPickBill(){
		MessageSubject.getInstance().addObserver(this, "Out.PickBLL.AddBill");
	}
	
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this, "Out.PickBLL.AddBill");
	}
	
	
	public void addPickBill(String billNo,String  sourceNo,String wareHourseNo,String car,RequstCallBack requstCallBack){
		mRequstCallBack  = requstCallBack;
		GwMessage msg = new GwMessage();
		msg.add("拣货订单", billNo);
		msg.add("来源单号",sourceNo);
		msg.add("仓库编码",wareHourseNo);
		// The user name comes from SysSetConfig on each call rather than from a parameter.
		msg.add("用户名称",SysSetConfig.getInstance().getUserName());
		msg.add("拣货车",car);
		msg.setMsgName("Out.PickBLL.AddBill");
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
