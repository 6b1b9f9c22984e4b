/*
 * Looks up which bills are packed in one box and how many of each, and gives the view a list of
 * bill and count pairs. start makes one request for the box code passed to the constructor.
 * onDestroy releases the model and drops the list.
 */
package com.welridor.gscan.in.poin.presenter.impl;

import android.text.TextUtils;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.poin.IPackBoxInfoContract;
import com.welridor.gscan.in.poin.model.GetPackInfo;
import com.welridor.gscan.in.poin.model.PackInfoVo;

import java.util.ArrayList;
import java.util.List;

public class PackBoxInfoPresenter implements IPackBoxInfoContract.Presenter {

    IPackBoxInfoContract.View mView;
    String mBoxCode;
    GetPackInfo getPackInfo;

    public PackBoxInfoPresenter(IPackBoxInfoContract.View mView, String mBoxCode) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.inBillArr = new ArrayList<>();
        this.mBoxCode = mBoxCode;
        this.getPackInfo = new GetPackInfo();
    }

    /**
     * Reused across loads: it is cleared and refilled on each normal reply, and set to null by
     * onDestroy.
     */
    private List<PackInfoVo> inBillArr;

    @Override
    public void start() {

        getPackInfo.GetPackInfo(mBoxCode, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean != null && msgBean.getNormalStatus()) {
                    String[] result = msgBean.convertExt("&&&");
                    inBillArr.clear();
                    for (int i = 0; i < result.length; i++) {
                        // Empty records are skipped before splitting.
                        if (!TextUtils.isEmpty(result[i])) {
                            // String.split drops trailing empty strings, so "B01###" yields one
                            // field and the length check below skips the record. "B01###3" gives
                            // bill B01 and count 3, and any fields past the second are ignored.
                            String[] infoStr = result[i].split("###");
                            PackInfoVo packInfoVo = new PackInfoVo();
                            if (infoStr.length >= 2) {
                                packInfoVo.setBill(infoStr[0]);
                                packInfoVo.setCout(infoStr[1]);
                                inBillArr.add(packInfoVo);
                            }
                        }

                    }
                    mView.setData(inBillArr);
                }

            }
        });


    }

    @Override
    public void onDestroy() {
        getPackInfo.onDestroy();
        inBillArr = null;
    }
}
