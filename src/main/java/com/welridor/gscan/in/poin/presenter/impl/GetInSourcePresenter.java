/*
 * Loads the list of sources for the selection screen and hands it to the view. The constructor
 * registers the presenter with the view and creates both source models. start picks one model by
 * the type string, and onDestroy releases both models whichever one was used.
 */
package com.welridor.gscan.in.poin.presenter.impl;

import android.text.TextUtils;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.arrive.model.ArriveSourceList;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.poin.IGetInSourceContract;
import com.welridor.gscan.in.poin.model.InSourceList;

import java.util.List;

public class GetInSourcePresenter implements IGetInSourceContract.Presenter {

    IGetInSourceContract.View mView;
    private String mType;
    InSourceList sourceList;
    ArriveSourceList arriveSourceList;

    public GetInSourcePresenter(IGetInSourceContract.View mView, String mType) {
        this.mType = mType;
        this.mView = mView;
        this.mView.setPresenter(this);
        this.arriveSourceList = new ArriveSourceList();
        this.sourceList = new InSourceList();
    }

    @Override
    public void onDestroy() {
        sourceList.onDestroy();
        arriveSourceList.onDestroy();
    }

    @Override
    public void start() {
        // TextUtils.equals is null-safe, so only the exact string "POIN" uses InSourceList; a null
        // or any other type goes to ArriveSourceList.
        if (TextUtils.equals(mType, "POIN")) {
            sourceList.loadData(new RequstCallBack() {
                @Override
                public void result(Object object) {
                    // Raw cast: whatever the model returns is passed to the view as a List of
                    // SourceVo, with no null check.
                    mView.setData((List<SourceVo>) object);
                }
            });
        } else {
            arriveSourceList.loadData(new RequstCallBack() {
                @Override
                public void result(Object object) {
                    mView.setData((List<SourceVo>) object);
                }
            });
        }

    }
}
