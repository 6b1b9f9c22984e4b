/*
 * Implements the model and observer interfaces with receive and onDestroy bodies that do nothing,
 * and subscribes to no message name.
 */
package com.welridor.gscan.out.otherout.model;

import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.gwbase.view.BaseModel;

/**
 * 模型：新建其它出库
 */
public class OtherOutNew implements BaseModel,IMessageObserver{

    @Override
    public void receive(MsgBean msgBean) {

    }

    @Override
    public void onDestroy() {

    }
}
