package com.welridor.gscan.out.stockout;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.out.stockout.model.OutDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface IOutDetailContract {
    interface Model{

    }

    /**
     * Each callback gets the raw MsgBean reply, so the screen reads its status and fields itself.
     */
    interface View extends BaseView<Presenter>{

        /**
         * 设置单据头数据
         * @param outDetailVo
         */
        void setPoinData(OutDetailVo outDetailVo);

        /**
         * 复核单返回数据
         * @param msgBean
         */
        void reviewBack(MsgBean msgBean);

        /**
         * 添加条码扫描录入
         * @param msgBean
         */
        void detailBack(MsgBean msgBean);

        /**
         * 判断上架类型返回
         * @param msgBean
         */
        void getBainWhidBack(MsgBean msgBean);
    }

    interface Presenter extends BasePresenter{
        /**
         * 复核单
         * @param bill
         */
        void review(String bill);

        /**
         * 添加条码扫描录入
         * @param bill
         * @param goodCode
         * @param storage
         * @param sum
         * @param codeStyle
         * @param scanSN
         */
        void addInfo(String bill, String goodCode, String storage, String sum,
                     String codeStyle, String scanSN);

        /**
         * 获取通过单号判断单据是托盘管理还是普通商品来判断扫描码
         * @param bill
         */
        void getBainWhid(String bill);

        /**
         * Ends the presenter. Models stop getting replies only once their own onDestroy removes
         * them from MessageSubject.
         */
        void onDestroy();
    }
}
