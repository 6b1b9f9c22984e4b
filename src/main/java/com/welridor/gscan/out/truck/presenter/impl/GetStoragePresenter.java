/*
 * Loads the storage list through a StorageList model and tells the view when the list is ready.
 * The view then pulls the list back with getStorageList. Building the presenter registers it with
 * the view, and onDestroy releases the model.
 */
package com.welridor.gscan.out.truck.presenter.impl;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.truck.IGetStorageContract;
import com.welridor.gscan.out.truck.model.StorageList;

import java.util.List;

public class GetStoragePresenter implements IGetStorageContract.Presenter {

    IGetStorageContract.View mView;

    StorageList storageList;

    public GetStoragePresenter(IGetStorageContract.View view) {

        mView = view;
        // Registering here sets the view's presenter field before the constructor returns, so the
        // view can call start right after new.
        mView.setPresenter(this);
        storageList = new StorageList();
    }


    @Override
    public void onDestroy(){
        storageList.onDestroy();
    }

    @Override
    public List getStorageList() {
        return storageList.getStorageInfoList();
    }

    @Override
    public void start() {
        // The callback carries no data to the view. update makes the view call getStorageList,
        // which reads the model's list.
        storageList.loadData(new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.update();
            }
        });
    }
}
