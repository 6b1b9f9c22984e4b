/*
 * Presenter for the storage picker: start asks a StorageList model to load, and its callback calls
 * update on the view, which then reads the list through getStorageList.
 */
package com.welridor.gscan.in.otherin.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.IGetStorageContract;
import com.welridor.gscan.in.otherin.model.StorageList;

import java.util.List;

public class GetStoragePresenter implements IGetStorageContract.Presenter{
    IGetStorageContract.View mView;
    StorageList storageList;

    public GetStoragePresenter(IGetStorageContract.View mView) {
        this.mView = mView;
        // Registering in the constructor sets the view's presenter field before the view calls
        // start on it.
        mView.setPresenter(this);
        storageList = new StorageList();
    }

    @Override
    public void onDestroy() {
        // Releases the model when the screen is destroyed.
        storageList.onDestroy();
    }

    @Override
    public List getStorageList() {
        return storageList.getStorageInfoList();
    }

    @Override
    public void start() {
        storageList.loadData(new RequstCallBack() {
            @Override
            public void result(Object msgBean) {
                mView.update();
            }
        });
    }
}
