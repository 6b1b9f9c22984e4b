/*
 * Sends a request to create an other-outbound bill and hands the server's reply to the caller's
 * callback. The constructor subscribes the instance to the "Out.OomaBLL.AddOtherOutOptBill"
 * message name. addObserver stores the callback, then sends the bill fields together with the
 * current user name. receive passes every reply for that name on, until onDestroy unsubscribes.
 */
package com.welridor.gscan.out.otherout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 新建其它出库单
 */
public class AddOtherOutBill implements BaseModel,
		IMessageObserver {
	private RequstCallBack mRequstCallBack;

	public AddOtherOutBill() {
		addObserver();
	}

	public void addObserver() {
		MessageSubject.getInstance().addObserver(this,
				"Out.OomaBLL.AddOtherOutOptBill");
	}

	public void removeObserver() {
		MessageSubject.getInstance().removeObserver(this,
				"Out.OomaBLL.AddOtherOutOptBill");
	}

	/**
	 * 新建其它出库单
	 */
	public void addOtherOutBill(String bill, String sourceType,
			String sourceBill, String busyType, String storageCoding,
			String ownerCoding, String operator, String group,
			String loantype,RequstCallBack requstCallBack) {
		// The callback is kept in a field because the reply arrives later through receive; a
		// second call before the first reply replaces it, so both replies reach the newer
		// callback.
		this.mRequstCallBack=requstCallBack;
		GwMessage gwm = new GwMessage();
		gwm.add("用户名称", SysSetConfig.getInstance().getUserName());
		gwm.add("其它出库单号", bill);
		gwm.add("来源类型", sourceType);
		gwm.add("来源单号", sourceBill);
		gwm.add("业务类型", busyType);
		gwm.add("仓库编码", storageCoding);
		gwm.add("货主编码", ownerCoding);
		gwm.add("操作人", operator);
		gwm.add("组织架构", group);
		gwm.add("借出方式", loantype);
		gwm.setMsgName("Out.OomaBLL.AddOtherOutOptBill");
		NetWork.getInstance().sendMessage(gwm);
	}

	@Override
	public void receive(MsgBean msgBean) {
		// Replies that arrive before any request set a callback are dropped rather than forwarded.
		if(mRequstCallBack!=null){
            mRequstCallBack.result(msgBean);
		}
	}

	@Override
	public void onDestroy() {
		removeObserver();
	}
}
