/*
 * Drives the second-sort detail screen. The constructor registers with the view, keeps the bill
 * number and builds three model objects. getGetInfo forwards requests to GetInfo and again
 * forwards them to RefreshSecond, and each returns its MsgBean reply to the view. onDestroy
 * releases all three models.
 */
package com.welridor.gscan.out.twosort.presenter;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.twosort.ITwoSortDetailContract;
import com.welridor.gscan.out.twosort.model.GetInfo;
import com.welridor.gscan.out.twosort.model.GetSeparationNum;
import com.welridor.gscan.out.twosort.model.RefreshSecond;

public class TwoSortDetailPresenter implements ITwoSortDetailContract.Presenter {
	private ITwoSortDetailContract.View mView;
	private String mNumber;
	private GetInfo getInfo;
	RefreshSecond refreshSecond;
	private GetSeparationNum getSeparationNum;

	public TwoSortDetailPresenter(ITwoSortDetailContract.View mView, String mNumber) {
		this.mView = mView;
		this.mView.setPresenter(this);
		this.mNumber = mNumber;
		getInfo = new GetInfo();
		refreshSecond=new RefreshSecond();
		getSeparationNum = new GetSeparationNum();
	}

	@Override
	public void start() {

	}

	@Override
	public void onDestroy() {
		// Each model is released in turn when the screen goes away, so none outlives the
		// presenter.
		getInfo.onDestroy();
		refreshSecond.onDestroy();
		getSeparationNum.onDestroy();
	}

	@Override
	public void getGetInfo(String number, String realSKU, String codeStyle, String onlybaco) {
		// the bill number given at construction is used, not the argument
		getInfo.loadData(mNumber, realSKU, codeStyle, onlybaco, new RequstCallBack() {
			@Override
			public void result(Object object) {
				mView.getInfoBack((MsgBean) object);
			}
		});
	}

	@Override
	public void again(String Material) {
		refreshSecond.again(Material, new RequstCallBack() {
			@Override
			public void result(Object object) {
				MsgBean msgBean = (MsgBean) object;
				// A null reply from again is dropped, so againBack is only ever called with a
				// bean.
				if (msgBean != null) {
					mView.againBack(msgBean);
				}
			}
		});
	}

}
