/*
 * Connects the default-location screen to its two request models and turns each model reply into a
 * call on the view. Constructing it registers it with the view and creates both models, whose
 * constructors start listening; onDestroy stops both. Each request passes an anonymous callback
 * that casts the reply to MsgBean before forwarding it.
 */
package com.welridor.gscan.tools.defaultlocation.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.tools.defaultlocation.IDefaultLocContract;
import com.welridor.gscan.tools.defaultlocation.model.AddInfoInwh;
import com.welridor.gscan.tools.defaultlocation.model.GetDefaultWhidByOrid;

public class DefaultLocPresenter implements IDefaultLocContract.Presenter {

    IDefaultLocContract.View mView;
    GetDefaultWhidByOrid getDefaultWhidByOrid;
    AddInfoInwh addInfoInwh;
    public DefaultLocPresenter(IDefaultLocContract.View view) {
        mView= view;
        // This has to happen in the constructor, because the activity calls start right after
        // construction and relies on its presenter field already being filled.
        mView.setPresenter(this);

        getDefaultWhidByOrid=new GetDefaultWhidByOrid();
        addInfoInwh=new AddInfoInwh();

    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        getDefaultWhidByOrid.onDestroy();
        addInfoInwh.onDestroy();
    }

    @Override
    public void getDefaultWhid(String realSKU, String coltCode, String ownerCoding) {
        getDefaultWhidByOrid.getDefaultWhidByOrid(realSKU, coltCode, ownerCoding, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.getDefaultWhidBack((MsgBean) object);
            }
        });
    }

    @Override
    public void AddInfoInwh(String sku, String coltCode, String ownerCode, String sl) {
        // The fourth argument is forwarded to the model as the location value.
        addInfoInwh.AddInfoInwh(sku, coltCode, ownerCode,sl, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.AddInfoInwhBack((MsgBean) object);
            }
        });
    }


}
