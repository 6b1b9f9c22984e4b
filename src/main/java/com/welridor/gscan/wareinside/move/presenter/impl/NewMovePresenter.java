/*
 * Creates new move orders from the new-order screen. addMoveOptOrder sends an order built from a
 * source order number, bainw, bainwid and order type, while add sends one built from an outgoing
 * warehouse, an incoming warehouse and an owner. Both report back through the view's
 * addMoveOptOrderBack. start does nothing, and onDestroy releases both models.
 */
package com.welridor.gscan.wareinside.move.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.move.IMoveNewContract;
import com.welridor.gscan.wareinside.move.model.AddMoveOptOrder;
import com.welridor.gscan.wareinside.move.model.AddWhMoveOptOrder;

public class NewMovePresenter implements IMoveNewContract.Presenter {

    IMoveNewContract.View mView;
    AddMoveOptOrder addMoveOptOrder;
    AddWhMoveOptOrder addWhMoveOptOrder;

    public NewMovePresenter(IMoveNewContract.View moveNewView){
        mView=moveNewView;
        mView.setPresenter(NewMovePresenter.this);
        addMoveOptOrder=new AddMoveOptOrder();
        addWhMoveOptOrder=new AddWhMoveOptOrder();
    }
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        addMoveOptOrder.onDestroy();
        addWhMoveOptOrder.onDestroy();
    }

    @Override
    public void addMoveOptOrder(String sourceOrderNum, String bainw, String bainwid, String orderType) {
        addMoveOptOrder.addMoveOptOrder(sourceOrderNum, bainw, bainwid, orderType, new RequstCallBack(){

            @Override
            public void result(Object o) {
                // The reply is cast to MsgBean and passed on without a null or status check, so
                // the view must handle failures.
                mView.addMoveOptOrderBack((MsgBean)o);
            }

        });
    }

    @Override
    public void add(String outWh, String inWh,String owerCode, String owerName) {

            // Goes through the second model, but its result reaches the same view callback as
            // addMoveOptOrder.
            addWhMoveOptOrder.add(outWh, inWh,owerCode,owerName, new RequstCallBack(){

                @Override
                public void result(Object o) {
                    mView.addMoveOptOrderBack((MsgBean)o);
                }
            });


    }
}
