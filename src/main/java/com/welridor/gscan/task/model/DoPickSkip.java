/*
 * Tells the server to skip one pick line for the current user; the line is identified by pick
 * bill, storage location, code type and goods code. Construction registers this object for
 * "Out.PickBLL.Skip" replies, and skip saves the callback and sends the message. receive forwards
 * each reply once a callback exists, and onDestroy removes the registration.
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

/**
 * describe 跳过任务单
 */
public class DoPickSkip implements BaseModel, IMessageObserver {
	
	
	private RequstCallBack mRequstCallBack;
	
	
	public DoPickSkip(){
		MessageSubject.getInstance().addObserver(this,"Out.PickBLL.Skip");
	}
	
	
	public void skip(String billno,String whid ,String bxf1,String baco,RequstCallBack requstCallBack){
		mRequstCallBack  = requstCallBack;
		GwMessage msg = new GwMessage();
		msg.add("拣货单号",billno);
		msg.add("库位",whid);
		msg.add("码制",bxf1);
		msg.add("商品编码",baco);
		msg.add("用户名称",SysSetConfig.getInstance().getUserName());
		msg.setMsgName("Out.PickBLL.Skip");
		NetWork.getInstance().sendMessage(msg);
	}
	
	
	
	@Override
	public void receive(MsgBean msgBean) {
		// Any reply, null included, reaches the callback, because only the callback is tested.
		if (mRequstCallBack != null){
			mRequstCallBack.result(msgBean);
		}
	}
	
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Out.PickBLL.Skip");
	}
	
	
}
