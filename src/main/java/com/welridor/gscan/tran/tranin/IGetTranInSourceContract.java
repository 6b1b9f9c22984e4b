/*
 * Contract between a source-lookup screen and its presenter: getData takes a source type and a
 * code, and the view receives the matching SourceVo list through setData.
 */
package com.welridor.gscan.tran.tranin;

import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

import java.util.List;

public interface IGetTranInSourceContract {
    interface View extends BaseView<Presenter>{
        void setData(List<SourceVo> sourceList);
    }
    interface Model{

    }
    interface Presenter extends BasePresenter{
        void onDestroy();
        void getData(String codeStyle, String code);//获取入库货主及单号
    }
}
