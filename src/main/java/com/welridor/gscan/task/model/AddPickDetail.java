/*
 * Records one picked line on the server: bill, storage location, goods code, quantity, code type,
 * container and unique code. The constructor registers this object under "Out.PickBLL.AddDetail".
 * addPickDetail sends all the values together with the current user name, and receive hands each
 * non-null reply to the stored callback. onDestroy removes the registration.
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
 * describe  添加拣货明细
 */
public class AddPickDetail implements BaseModel,IMessageObserver {
	
	
	private RequstCallBack mRequstCallBack;
	
	public AddPickDetail(){
		MessageSubject.getInstance().addObserver(this,"Out.PickBLL.AddDetail");
	}
	
	@Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,"Out.PickBLL.AddDetail");
	}
	
	
	/**
	 * Every value, including the quantity, is passed as a string and added unchanged; each call
	 * replaces the callback, so replies to overlapping calls all reach the latest one.
	 */
	public void addPickDetail(String billno,String whid ,String inco,String inqty,
			String flag,String ecode,String onlybaco,RequstCallBack requstCallBack){
		mRequstCallBack =  requstCallBack;
		GwMessage msg = new GwMessage();
		msg.add("拣货单号",billno);
		msg.add("库位",whid);
		msg.add("商品编码",inco);
		msg.add("数量",inqty);
		msg.add("码制",flag);
		msg.add("用户名称",SysSetConfig.getInstance().getUserName());
		msg.add("容器",ecode);
		msg.add("唯一码",onlybaco);
		msg.setMsgName("Out.PickBLL.AddDetail");
		NetWork.getInstance().sendMessage(msg);
	}
	
	
	
	@Override
	public void receive(MsgBean msgBean) {
		if (msgBean != null){
			if (mRequstCallBack != null){
				mRequstCallBack.result(msgBean);
			}
		}
	}
}
