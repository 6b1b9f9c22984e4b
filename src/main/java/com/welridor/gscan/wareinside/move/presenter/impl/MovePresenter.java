/*
 * Loads the list of move orders and shows it. start asks MoveListModel for the orders, and the
 * callback rebuilds one shared list of MoveListVo from the reply before handing it to the view.
 */
package com.welridor.gscan.wareinside.move.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.move.IMoveContract;
import com.welridor.gscan.wareinside.move.adapter.MoveListVo;
import com.welridor.gscan.wareinside.move.model.MoveListModel;

import java.util.ArrayList;

/**
 * 移库单列表
 */
public class MovePresenter implements IMoveContract.Presenter {
    IMoveContract.View mView;
    MoveListModel moveListModel;
    /**
     * The same list object is cleared and refilled on every reply and passed to setData each time.
     */
    private ArrayList<MoveListVo> inList;
    public MovePresenter(IMoveContract.View moveView){
        mView=moveView;
        mView.setPresenter(this);
        inList=new ArrayList<>();
        moveListModel=new MoveListModel();
    }
    @Override
    public void onDestroy() {
        moveListModel.onDestroy();
    }

    @Override
    public void start() {
        moveListModel.loadData(new RequstCallBack(){

            @Override
            public void result(Object o) {
                MsgBean msg= (MsgBean) o;
                // Cleared before the status checks, so a null or failed reply shows an empty list
                // rather than the previous one.
                inList.clear();
                if(msg!=null ){
                    if(msg.getNormalStatus()) {
                        String[] array=msg.convertExt("&&&");
                        for (int i = 0; i < array.length; i++) {
                            // Each record is split into a bill number and a type; for example
                            // "M01###1&&&M02###跨仓" yields two entries.
                            String[] strVaryArray=array[i].split("###");
                            MoveListVo vo=new MoveListVo();
                            vo.setInBillNum(strVaryArray[0]);
                            vo.setType(strVaryArray[1]);
                            inList.add(vo);
                        }
                    }
                }
                mView.setData(inList);
            }
        });
    }
}
