/*
 * Satisfies both interfaces with empty bodies. Messages it receives are discarded, onDestroy does
 * nothing, and it never registers with MessageSubject itself.
 */
package com.welridor.gscan.wareinside.sheft.model;

import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BaseModel;

public class SheftNew implements BaseModel,IMessageObserver{

    @Override
    public void receive(MsgBean msgBean) {

    }

    @Override
    public void onDestroy() {

    }
}
