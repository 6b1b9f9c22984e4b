/*
 * Loads the list of unfinished unplanned count bills through GetNoPlanList and turns the reply
 * into InBill objects for the view. Each start call reloads the data, refills the single list held
 * in inBillArr and hands that same list to the view.
 */
package com.welridor.gscan.wareinside.noplan.presenter;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.wareinside.noplan.INoPlanContract;
import com.welridor.gscan.wareinside.noplan.model.GetNoPlanList;

import java.util.ArrayList;

public class GetNoPlanPresenter implements INoPlanContract.Presenter {
	private INoPlanContract.View mView;
	private GetNoPlanList getNoPlanList;
	private ArrayList<InBill> inBillArr;
	public GetNoPlanPresenter(INoPlanContract.View view) {
		this.mView= view;
		this.mView.setPresenter(this);
		inBillArr= new ArrayList<>();
		getNoPlanList = new GetNoPlanList();
	}
	@Override
	public void onDestroy() {
		getNoPlanList.onDestroy();
	}

	@Override
	public void start() {
		getNoPlanList.loadData(new RequstCallBack() {
			@Override
			public void result(Object object) {
				MsgBean msg=(MsgBean)object;
				if(msg!=null&&msg.getNormalStatus()){//只有消息不是警告级别 才显示数据
					// The reply's extension text is split on "&&&", and each piece becomes one
					// bill number; for example "A&&&B" yields two InBill entries.
					String[] billArr=msg.convertExt("&&&");
					inBillArr.clear();
					for(int i=0;i<billArr.length;i++){
						InBill bill=new InBill();
						bill.setInBillNum(billArr[i]);
						inBillArr.add(bill);
					}
					mView.setData(inBillArr);
				}else if(TextUtils.isEmpty(msg.getData())){
					//没有数据时处理办法
					inBillArr.clear();
					// A reply that is not of normal status and has empty data clears the list, so
					// the view shows no rows.
					mView.setData(inBillArr);
				}
			}
		});
	}
}
