/*
 * Sends orderno and pays to a NewPickTask model's create call and passes the reply, cast to
 * MsgBean, to the view's createTaskBack; the presenter registers with its view when built, and
 * onDestroy releases the model.
 */
package com.welridor.gscan.task.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.task.IGetTaskByOrderContact;
import com.welridor.gscan.task.model.NewPickTask;

public class GetTaskByOrdePresenter implements IGetTaskByOrderContact.Presenter {
    IGetTaskByOrderContact.View mView;
    NewPickTask newPickTask;

    public GetTaskByOrdePresenter(IGetTaskByOrderContact.View view) {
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
        // A reply that is not a MsgBean throws ClassCastException at the cast, while a null reply
        // reaches the view as null.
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
