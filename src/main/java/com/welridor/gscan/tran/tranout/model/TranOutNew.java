/*
 * Implements the model and observer interfaces with empty bodies, so received messages are ignored
 * and destroying releases nothing.
 */
package com.welridor.gscan.tran.tranout.model;

import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BaseModel;

public class TranOutNew implements BaseModel,IMessageObserver {

    @Override
    public void receive(MsgBean msgBean) {

    }

    @Override
    public void onDestroy() {

    }
}
