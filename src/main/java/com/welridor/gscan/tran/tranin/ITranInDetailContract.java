/*
 * Contract for the transfer-in detail screen, pairing view callbacks for review and detail replies
 * with presenter actions that review a bill, add a scanned line and expose the loaded
 * TranInDetailVo.
 */
package com.welridor.gscan.tran.tranin;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.tran.tranin.model.TranInDetailVo;
import com.welridor.gwbase.view.BasePresenter;
import com.welridor.gwbase.view.BaseView;

public interface ITranInDetailContract {
    interface View extends BaseView<Presenter>{
        void reviewBack(MsgBean msgBean);//复核返回
        void detailBack(MsgBean msgBean);
        void setData(TranInDetailVo tranInDetailVo);
        void update();
    }
    interface Model{

    }
    interface Presenter extends BasePresenter{
        void onDestroy();
        void review(String bill);//复核
        /**
         * Takes the same seven strings, in the same order, as AddTranInDetail.add.
         */
        void addInfo(String bill, String barcode, String newLocation, String sum, String barcodeType, String productionBatch, String sn);
        TranInDetailVo getTranInDetailVo();
    }
}
