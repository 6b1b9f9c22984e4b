/*
 * Loads the task list and parses each record into a TaskVo, and also forwards car binding and biid
 * validation requests to their models. load fetches through TaskListModel, splits the reply into
 * records and fields, refills the shared taskArrayList and hands that same list to the view's
 * setData. start triggers the first load; onDestroy drops the list and releases the four models.
 */
package com.welridor.gscan.task.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.task.ITaskListContract;
import com.welridor.gscan.task.model.BindingBill;
import com.welridor.gscan.task.model.GetPickBiid;
import com.welridor.gscan.task.model.TaskListModel;
import com.welridor.gscan.task.model.TaskVo;
import com.welridor.gscan.task.model.ValidationTaskBiid;

import java.util.ArrayList;

public class TaskPresenter implements ITaskListContract.Presenter {
    ITaskListContract.View mView;
    /**
     * Reused across loads: cleared and refilled in every load callback, so the view receives the
     * same list object each time.
     */
    ArrayList<TaskVo> taskArrayList;
    TaskListModel taskListModel;
    GetPickBiid getPickBiid;
    BindingBill bindingBill;
    ValidationTaskBiid validationTaskBiid;

    public TaskPresenter(ITaskListContract.View view) {
        mView = view;
        view.setPresenter(this);
        taskArrayList = new ArrayList<>();
        taskListModel = new TaskListModel();
        getPickBiid = new GetPickBiid();
        bindingBill = new BindingBill();
        validationTaskBiid = new ValidationTaskBiid();
    }

    @Override
    public void onDestroy() {
        taskArrayList = null;
        taskListModel.onDestroy();
        getPickBiid.onDestroy();
        bindingBill.onDestroy();
        validationTaskBiid.onDestroy();
    }

    @Override
    public void bindCar(String car, String currentOrder) {
        bindingBill.bind(car, currentOrder, new RequstCallBack()  {
            @Override
            public void result(Object object) {
                mView.bindCarBack((MsgBean) object);
            }
        });
    }

    @Override
    public void validationTaskBiid(String cashierTaskBiid) {
        // ValidationTaskBiid is called through its bind method with only the biid; the reply goes
        // to validationTaskBiidBack.
        validationTaskBiid.bind(cashierTaskBiid, new RequstCallBack()  {
            @Override
            public void result(Object object) {
                mView.validationTaskBiidBack((MsgBean) object);
            }
        });

    }

    @Override
    public void load() {
        taskListModel.loadData(new RequstCallBack(){
            @Override
            public void result(Object object) {
                // Cleared first, so a null or failed reply still reaches setData as an empty list.
                taskArrayList.clear();
                MsgBean msg = (MsgBean) object;
                if (msg != null && msg.getNormalStatus()) {
                    String[] objs = msg.convertExt("&&&");
                    for (int i = 0; i < objs.length; i++) {
                        // Fields are separated by "###"; index 3 is never read.
                        String[] values = objs[i].split("###");
                        TaskVo task = new TaskVo();
                        // A record with fewer than seven fields still adds a blank TaskVo; for
                        // example "T1###S###F###x###B###P###3" has seven fields and sets indexes 0
                        // to 2 and 4 to 6.
                        if (values.length > 6) {
                            task.setTaskNo(values[0]);//任务号
                            task.setTaskStyle(values[1]);//任务工序
                            task.setTaskFlag(values[2]);//任务状态
                            task.setTaskFoldNo(values[4]);//箱码编号
                            task.setPickWay(values[5]);//拣配启动口
                            task.setTaskSKU(values[6]);//任务的sku总数
                            // Carrier, carrier name, line and testbiid need at least eleven
                            // fields.
                            if (values.length > 10) {
                                task.setCarrier(values[7]);//承运商
                                task.setCarriername(values[8]);//承运商名称
                                task.setLine(values[9]);//线路
                                task.setTestbiid(values[10]);
                            }
                        }
                        // Checked on its own, but a record with twelve or more fields has already
                        // passed both checks above, so it sets every field read here.
                        if (values.length > 11) {
                            task.setOmfi(values[11]);
                        }
                        taskArrayList.add(task);
                    }
                }
                mView.setData(taskArrayList);
            }
        });
    }

    @Override
    public void start() {
        load();
    }
}
