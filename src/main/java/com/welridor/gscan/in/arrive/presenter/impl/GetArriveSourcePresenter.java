/*
 * Supplies the list of sources to pick from to a view, drawing on one of two models chosen by the
 * type fixed at construction. For "POIN" it uses InSourceList, whose getSOCO takes a page; for any
 * other type it uses ArriveSourceList, which loads the whole list. Both models are created and
 * both destroyed whatever the type.
 */
package com.welridor.gscan.in.arrive.presenter.impl;

import android.text.TextUtils;

import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.arrive.IGetArriveSourceContract;
import com.welridor.gscan.in.arrive.model.ArriveSourceList;
import com.welridor.gscan.in.poin.model.InSourceList;

import java.util.List;

public class GetArriveSourcePresenter implements IGetArriveSourceContract.Presenter {
    IGetArriveSourceContract.View mView;
    ArriveSourceList arriveSourceList;
    private String mType;
    InSourceList sourceList;

    public GetArriveSourcePresenter(IGetArriveSourceContract.View view, String type) {
        mView = view;
        mType = type;
        mView.setPresenter(this);
        arriveSourceList = new ArriveSourceList();
        sourceList = new InSourceList();
    }

    @Override
    public void onDestroy() {
        arriveSourceList.onDestroy();
        sourceList.onDestroy();
    }

    /**
     * 获取来源列表, POIN 类型按页获取, 其他类型重新加载全部
     * @param page 页数
     */
    @Override
    public void getOwinList(String page) {
        // TextUtils.equals handles null, so a null type takes the else branch.
        if (TextUtils.equals(mType, "POIN")) {
            sourceList.getSOCO(page, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    mView.setData((List) object);
                }
            });
        } else {
            // For other types the page is ignored and loadData runs again, which resets the list,
            // calls addObserver once more and resends the request.
            arriveSourceList.loadData(new RequstCallBack() {
                @Override
                public void result(Object object) {
                    // Cast to a raw List; ArriveSourceList hands over its List of SourceVo.
                    mView.setData((List) object);
                }
            });
        }

    }

    @Override
    public void start() {
        if (TextUtils.equals(mType, "POIN")) {
            // start loads through each model's loadData, and further pages come only through
            // getOwinList.
            sourceList.loadData(new RequstCallBack() {
                @Override
                public void result(Object object) {
                    mView.setData((List) object);
                }
            });
        } else {
            arriveSourceList.loadData(new RequstCallBack() {
                @Override
                public void result(Object object) {
                    mView.setData((List) object);
                }
            });
        }

    }
}
