/*
 * Presenter for one purchase-return bill's detail screen; it wires the view to three models: one
 * loads the bill header, one adds detail lines and one submits the bill for review. The
 * constructor registers itself with the view and keeps the bill number; start() loads that bill's
 * header. addDetail and review send their requests and pass the server's reply straight to the
 * view. onDestroy must be called to release all three models.
 */
package com.welridor.gscan.Return.buyreturn.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.Return.buyreturn.IBuyReturnDetailContract;
import com.welridor.gscan.Return.buyreturn.model.AddBuyReturnDetail;
import com.welridor.gscan.Return.buyreturn.model.BuReturnVo;
import com.welridor.gscan.Return.buyreturn.model.BuyReturnDetail;
import com.welridor.gscan.Return.buyreturn.model.BuyReturnReview;

public class BuyReturnDetaiPresenter implements IBuyReturnDetailContract.Presenter {
    IBuyReturnDetailContract.View mView;
    //查询明细 获取单位信息
    BuyReturnDetail buyReturnDetail;
    //添加明细
    AddBuyReturnDetail addBuyReturnDetail;
    //审核
    BuyReturnReview buyReturnReview;

    /**
     * Bill number fixed at construction; only start() reads it, while review and addDetail take
     * their bill as an argument.
     */
    String mBill;

    public BuyReturnDetaiPresenter( IBuyReturnDetailContract.View view, String bill) {
        mView = view;
        mView.setPresenter ( this );
        mBill=bill;
        buyReturnDetail=new BuyReturnDetail ();
        addBuyReturnDetail=new AddBuyReturnDetail ();
        buyReturnReview=new BuyReturnReview ();
    }

    @Override
    public void start() {
        buyReturnDetail.loadData ( mBill, new RequstCallBack () {
            @Override
            public void result(Object object) {
                MsgBean msgBean=(MsgBean)object;
                if(msgBean!=null && msgBean.getNormalStatus ()){
                    // The reply's extra field is split on "###", and fields are mapped by
                    // position, so with "P1###WH" only the source number and storage name are set.
                    // The remaining setters run only when their index exists, so short replies
                    // never overrun the array.
                    String[] strings=msgBean.convertExt ( "###" );
                    if(strings.length>0){
                        buReturnVo=new BuReturnVo ();
                        buReturnVo.setSourceNumber ( strings[0] );//采购单
                        if(strings.length>1) buReturnVo.setStorageName ( strings[1] );//采购仓库
                        if(strings.length>3) buReturnVo.setStorageCoding ( strings[3] );//仓库编码
                        if(strings.length>4) buReturnVo.setOwnerName ( strings[4] );//供应商
                        if(strings.length>5) buReturnVo.setOwnerCoding ( strings[5] );//供应商编码
                    }
                    // Reached on every normal reply, even when the split gives no parts; then
                    // buReturnVo keeps the object from an earlier load, or null on the first one.
                    mView.setPoinData ( buReturnVo );
                }
            }
        } );
    }
    /**
     * Written only by the start() callback and handed to the view; it survives between loads.
     */
    BuReturnVo buReturnVo;
    @Override
    public void onDestroy() {
        buyReturnDetail.onDestroy ();
        addBuyReturnDetail.onDestroy ();
        buyReturnReview.onDestroy ();
    }

    @Override
    public void review(String bill) {
        buyReturnReview.review ( bill, new RequstCallBack () {
            @Override
            public void result(Object object) {
                MsgBean msgBean=(MsgBean)object;
                // Only a null reply is dropped; failed statuses still reach the view, which must
                // check them itself.
                if(msgBean!=null){
                    mView.reviewBack ( msgBean );
                }
            }
        } );
    }

    @Override
    public void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String snWaters) {
        addBuyReturnDetail.addDetail ( bill,goodCode, sum, storage, codeStyle, snWaters, new RequstCallBack () {
            @Override
            public void result(Object object) {
                MsgBean msgBean=(MsgBean)object;
                // As in review, any non-null reply is forwarded unchecked.
                if(msgBean!=null){
                    mView.detailBack ( msgBean );
                }
            }
        } );
    }
}
