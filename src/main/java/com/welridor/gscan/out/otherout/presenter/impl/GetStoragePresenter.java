/*
 * Loads the storage list through StorageList. The load callback ignores its payload and just calls
 * the view's update, which pulls the list back with getStorageList; onDestroy forwards to the
 * model.
 */
package com.welridor.gscan.out.otherout.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.otherout.IGetStorageContract;
import com.welridor.gscan.out.otherout.model.StorageList;

import java.util.List;

public class GetStoragePresenter implements IGetStorageContract.Presenter {

    IGetStorageContract.View mView;
    StorageList storageList;

    public GetStoragePresenter(IGetStorageContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        storageList = new StorageList();
    }

    @Override
    public void onDestroy() {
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
            public void result(Object object) {
                // Signal only: the data reaches the view through getStorageList, not through this
                // argument.
                mView.update();
            }
        });
    }
}
