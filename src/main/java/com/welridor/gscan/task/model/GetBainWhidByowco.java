/*
 * Checks a storage location by looking it up on the server and hands the reply to a callback. The
 * constructor subscribes to "Sys.SbcfBLL.GetBainWhidByowco", and getBainWhidByowco saves the
 * callback and sends the location. receive forwards the reply only when both the reply and the
 * callback are non-null, and onDestroy unsubscribes.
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
 * describe 核对库位
 */
public class GetBainWhidByowco implements BaseModel, IMessageObserver {
	
	private RequstCallBack mRequstCallBack;
	public GetBainWhidByowco(){
		MessageSubject.getInstance().addObserver(this,"Sys.SbcfBLL.GetBainWhidByowco");
	}
	
	
	/**
	 * The location is sent as given; a second call before the reply replaces the callback, so both
	 * replies go to the newer one.
	 */
	public void getBainWhidByowco(String Pick_position,RequstCallBack requstCallBack){
		mRequstCallBack = requstCallBack;
		GwMessage msg  = new GwMessage();
		msg.add("库位",Pick_position);
		msg.setMsgName("Sys.SbcfBLL.GetBainWhidByowco");
		NetWork.getInstance().sendMessage(msg);
	}
	
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Sys.SbcfBLL.GetBainWhidByowco");
	}
	
	@Override
	public void receive(MsgBean msgBean) {
		if (mRequstCallBack != null && msgBean != null){
			mRequstCallBack.result(msgBean);
		}
	}
}
