/*
 * Sends a Sys.TplinBLL.Print request with the template category, template code and printer name,
 * and hands successful replies to the stored callback. The shared instance registers as an
 * observer of that name when it is constructed.
 */
package com.welridor.global;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;

public class Print implements IMessageObserver {
	private static Print instance;
	private RequstCallBack mRequstCallBack;

	public synchronized static Print getInstance() {
		if (instance == null) {
			instance = new Print();
		}
		return instance;
	}

	public Print() {
		addObserver();
	}

	/**
	 * @param templateCode 模板code ，printName 打印机名字
	 */
	public void print(String type, String templateCode, String printName,  RequstCallBack requstCallBack) {
		mRequstCallBack = requstCallBack;
		GwMessage gwMessage = new GwMessage();
		gwMessage.add("模板分类", type);
		gwMessage.add("模板编码", templateCode);
		gwMessage.add("打印机名称",printName);
		gwMessage.setMsgName("Sys.TplinBLL.Print");
		NetWork.getInstance().sendMessage(gwMessage);
	}

	public void addObserver() {
		MessageSubject.getInstance().addObserver(this, "Sys.TplinBLL.Print");
	}

	public void removeObserver() {
		MessageSubject.getInstance().removeObserver(this, "Sys.TplinBLL.Print");
	}


	@Override
	public void receive(MsgBean msgBean) {
		if (msgBean.getNormalStatus()) { // 请求成功
			// Finds the request that produced this reply in NetWork's observer map by message id,
			// and calls back only when that request was a print request. Replies without normal
			// status never reach the callback.
			GwMessage reqMsg = (GwMessage) NetWork.getInstance().getObsMap()
					.get(msgBean.getMsgid());
			if (reqMsg.getMsgName().equals("Sys.TplinBLL.Print")) {
				mRequstCallBack.result(msgBean);
			}
		}
	}
}
