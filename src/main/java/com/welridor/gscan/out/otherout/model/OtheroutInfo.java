/*
 * Saves one scanned line to an other-outbound bill. getOtheroutInfo sends the bill number,
 * barcode, location, quantity, barcode type and SN serial as "Out.OomaBLL.AddOtherOutOptDetail".
 * The constructor subscribes to that name, receive forwards each non-null reply to the stored
 * callback, and onDestroy unsubscribes.
 */
package com.welridor.gscan.out.otherout.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 其它出库单保存
 */
public class OtheroutInfo implements BaseModel,IMessageObserver {
	private RequstCallBack mRequstCallBack;
	public OtheroutInfo() {
		MessageSubject.getInstance().addObserver(this,
				"Out.OomaBLL.AddOtherOutOptDetail");

	}

	public void getOtheroutInfo(String bill, String goodCode, String storage,
			String sum, String codeStyle, String sn,RequstCallBack requstCallBack) {
		// Stored for the later reply; the newest call's callback receives every reply that arrives
		// afterwards.
		this.mRequstCallBack=requstCallBack;
		GwMessage gwm = new GwMessage();
		gwm.add("其它出库单号", bill);
		gwm.add("条码", goodCode);
		gwm.add("库位", storage);
		gwm.add("数量", sum);
		gwm.add("条码类型", codeStyle);
		gwm.add("SN流水", sn);
		gwm.setMsgName("Out.OomaBLL.AddOtherOutOptDetail");
		NetWork.getInstance().sendMessage(gwm);
	}

	@Override
	public void receive(MsgBean msgBean) {
		if (msgBean!=null){
			mRequstCallBack.result(msgBean);
		}
	}

    @Override
	public void onDestroy() {
		MessageSubject.getInstance().removeObserver(this,
				"Out.OomaBLL.AddOtherOutOptDetail");
	}

	
}
