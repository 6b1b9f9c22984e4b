/*
 * Drives the card binding screen. The constructor registers itself with the view through
 * setPresenter and creates one GetStoreInfo and one StoreBinding model. Each request method passes
 * its arguments to a model along with a callback. That callback casts the reply to MsgBean and
 * hands it to the matching view method. onDestroy releases both models.
 */
package com.welridor.gscan.out.binding.presenter;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.out.binding.IBindingContract;
import com.welridor.gscan.out.binding.model.GetStoreInfo;
import com.welridor.gscan.out.binding.model.StoreBinding;

public class BindingPresenter implements IBindingContract.Presenter {
    IBindingContract.View mView;

    public BindingPresenter( IBindingContract.View view) {
        mView = view;
        // The view receives this presenter before the two model fields below are assigned, so the
        // view's setPresenter runs while both models are still null.
        mView.setPresenter(this);
        setStoreInfo=new GetStoreInfo();
        storeBinding=new StoreBinding();
    }

    GetStoreInfo setStoreInfo;
    StoreBinding storeBinding;

    @Override
    public void start() {

    }
    @Override
    public void onDestroy() {
        // Both models are created in the constructor, so they are non-null here.
        setStoreInfo.onDestroy();
        storeBinding.onDestroy();
    }
    @Override
    public void getDefaultWhid(String storageCoding) {
        setStoreInfo.getDefaultWhidByOrid(storageCoding, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getDefaultWhidBack((MsgBean) object);
            }
        });
    }

    @Override
    public void AddInfoInwh(String storageCoding,String soco) {
        storeBinding.AddInfoInwh(storageCoding,soco, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.AddInfoInwhBack((MsgBean) object);
            }
        });
    }

}
