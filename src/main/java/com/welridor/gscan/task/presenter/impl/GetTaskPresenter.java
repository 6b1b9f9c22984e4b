/*
 * Sends orderno and pays to NewPickTask.create and relays the reply, cast to MsgBean, to the
 * view's createTaskBack; the presenter registers with its view on construction and onDestroy
 * releases the model.
 */
package com.welridor.gscan.task.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.task.IGetTaskContact;
import com.welridor.gscan.task.model.NewPickTask;

public class GetTaskPresenter implements IGetTaskContact.Presenter {
    IGetTaskContact.View mView;
    NewPickTask newPickTask;

    /**
     * The view receives this presenter before newPickTask is built, so it must not call createTask
     * from setPresenter.
     */
    public GetTaskPresenter(IGetTaskContact.View view) {
        mView = view;
        mView.setPresenter(this);
        newPickTask = new NewPickTask();
    }

    @Override
    public void onDestroy() {
        newPickTask.onDestroy();
    }

    @Override
    public void createTask(String orderno, String pays) {
        newPickTask.create(orderno, pays, new RequstCallBack() {
            @Override
            public void result(Object object) {
                mView.createTaskBack((MsgBean) object);
            }
        });
    }

    @Override
    public void start() {

    }
}
