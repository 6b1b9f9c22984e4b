/*
 * Connects the source-list view to MoveSourceList. start must run first, since it creates the list
 * and subscribes to replies; getData then requests the sources for a move mode, and the parsed
 * list is passed to the view's setData.
 */
package com.welridor.gscan.wareinside.move.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.move.IGetMoveSourceContract;
import com.welridor.gscan.wareinside.move.model.MoveSourceList;

import java.util.List;

/**
 * 获取源单号和货主的Presenter
 */
public class GetMoveSourcePresenter implements IGetMoveSourceContract.Presenter {
    IGetMoveSourceContract.View mView;
    MoveSourceList sourceList;

    public GetMoveSourcePresenter(IGetMoveSourceContract.View sourceView){
        mView=sourceView;
        mView.setPresenter(this);
        sourceList=new MoveSourceList();
    }


    @Override
    public void getData(String moveMode) {
        sourceList.getSOCO(moveMode, new RequstCallBack(){

            @Override
            public void result(Object o) {
                // The model always hands back its List of SourceVo, so the raw cast holds.
                mView.setData((List)o);
            }
        });
    }

    @Override
    public void onDestroy() {

        sourceList.onDestroy();
    }

    @Override
    public void start() {
        sourceList.loadData();
    }
}
