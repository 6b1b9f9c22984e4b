/*
 * Drives the move-order detail screen for one bill and picks between two families of server models
 * by the move type it was given. A type of "1" or "跨仓" sends bill loading, review and detail
 * adding to the cross-warehouse models, and any other value sends them to the in-warehouse ones.
 * start loads the bill header into a MoveVo for the view, and each other action forwards the
 * server reply to a matching view callback. All seven models are built in the constructor and
 * released together in onDestroy.
 */
package com.welridor.gscan.wareinside.move.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.move.IMoveDetailContract;
import com.welridor.gscan.wareinside.move.model.AddMoveDetail;
import com.welridor.gscan.wareinside.move.model.AddWhMoveDetail;
import com.welridor.gscan.wareinside.move.model.GetBainWhidByowco;
import com.welridor.gscan.wareinside.move.model.MoveDetail;
import com.welridor.gscan.wareinside.move.model.MoveReview;
import com.welridor.gscan.wareinside.move.model.MoveVo;
import com.welridor.gscan.wareinside.move.model.WhMoveDetail;
import com.welridor.gscan.wareinside.move.model.WhMoveReview;

public class MoveDetaiPresenter implements IMoveDetailContract.Presenter {

    IMoveDetailContract.View mView;
    String mBill;//单号
    /**
     * Must not be null, because start, review and addInfo call equals on it to choose the model
     * family.
     */
    String mType;//移库方式
    MoveDetail moveDetail;//移库
    WhMoveDetail whMoveDetail;//跨仓
    GetBainWhidByowco getBainWhidByowco;
    AddMoveDetail addMoveDetail;//移库新增
    AddWhMoveDetail addWhMoveDetail;//跨仓新增
    MoveReview moveReview;//移库复核
    WhMoveReview whMoveReview;//跨仓复核
    /**
     * Kept across loads and replaced only when a reply has at least five fields.
     */
    MoveVo moveVo;

    public MoveDetaiPresenter(IMoveDetailContract.View moveView,String bill,String type){
        mView=moveView;
        mView.setPresenter(MoveDetaiPresenter.this);
        mBill=bill;
        mType=type;
        moveDetail=new MoveDetail();
        whMoveDetail=new WhMoveDetail();
        getBainWhidByowco=new GetBainWhidByowco();
        addMoveDetail=new AddMoveDetail();
        addWhMoveDetail=new AddWhMoveDetail();
        moveReview=new MoveReview();
        whMoveReview=new WhMoveReview();
    }
    @Override
    public void start() {
        // Only these two exact strings select the cross-warehouse path; for example "0" or an
        // empty string goes to moveDetail.
        if (mType.equals("1")||mType.equals("跨仓")) {
            whMoveDetail.loadData(mBill, new RequstCallBack(){
                @Override
                public void result(Object o) {
                    MsgBean msg= (MsgBean) o;
                    if (msg !=null && msg.getNormalStatus()){
                        String[] varyArray = msg.convertExt("###");
                        // If fewer than five fields come back, moveVo is not rebuilt. setData then
                        // gets the earlier value, or null on the first load.
                        if(varyArray.length>=5){
                            moveVo=new MoveVo();
                            // Field order in the reply: storage code, storage name, source number,
                            // owner name, move mode, then an optional owner code.
                            moveVo.setStorageCoding(varyArray[0]);
                            moveVo.setStorageName(varyArray[1]);
                            moveVo.setSourceNumber(varyArray[2]);
                            moveVo.setOwnerName(varyArray[3]);
                            moveVo.setMoveMode(varyArray[4]);
                            // The owner code is read only when there are exactly six fields; with
                            // five, or with seven or more, it stays null.
                            if(varyArray.length==6){
                                moveVo.setOwnerCoding(varyArray[5]);
                            }
                        }
                        mView.setData(moveVo);
                    }
                }
            });

        }else{
            moveDetail.loadData(mBill, new RequstCallBack(){
                @Override
                public void result(Object o) {
                    MsgBean msg= (MsgBean) o;
                    if (msg !=null && msg.getNormalStatus()){
                        String[] varyItem = msg.convertExt("###");
                        // Same field layout and the same rules as the cross-warehouse branch
                        // above.
                        if(varyItem.length>=5){
                            moveVo=new MoveVo();
                            moveVo.setStorageCoding(varyItem[0]);
                            moveVo.setStorageName(varyItem[1]);
                            moveVo.setSourceNumber(varyItem[2]);
                            moveVo.setOwnerName(varyItem[3]);
                            moveVo.setMoveMode(varyItem[4]);
                            if(varyItem.length==6){
                                moveVo.setOwnerCoding(varyItem[5]);
                            }
                        }
                        mView.setData(moveVo);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releases every model, not just those of the chosen family, since all seven were built in
        // the constructor.
        moveDetail.onDestroy();
        addMoveDetail.onDestroy();
        moveReview.onDestroy();
        getBainWhidByowco.onDestroy();
        whMoveDetail.onDestroy();
        addWhMoveDetail.onDestroy();
        whMoveReview.onDestroy();
    }
    @Override
    public void getBainWhid(String ownerCode) {
        getBainWhidByowco.GetBainWhid(ownerCode, new RequstCallBack(){

            @Override
            public void result(Object o) {
                MsgBean msg= (MsgBean) o;
                // Failed replies are still forwarded; only a null message is dropped.
                if (msg !=null ){
                    mView.getBainWhidBack(msg);
                }
            }
        });
    }

    @Override
    public void review(String bill) {
        if (mType.equals("1")||mType.equals("跨仓")) {
            whMoveReview.review(bill, new RequstCallBack(){
                @Override
                public void result(Object o) {
                    MsgBean msg= (MsgBean) o;
                    if (msg !=null ){
                        mView.reviewBack(msg);
                    }
                }
            });
        }else{
            moveReview.review(bill, new RequstCallBack(){
                @Override
                public void result(Object o) {
                    MsgBean msg= (MsgBean) o;
                    if (msg !=null ){
                        mView.reviewBack(msg);
                    }
                }
            });
        }

    }

    @Override
    public void addInfo(String bill, String barcodeModel, String corgIntegID, String location, String barcode, String code, String num) {
        if (mType.equals("1")||mType.equals("跨仓")) {
            // Replies go to detailBack without a null or status check, so the view receives
            // whatever the model delivers.
            addWhMoveDetail.add(bill, barcodeModel, corgIntegID, location, barcode, code, num, new RequstCallBack(){

                @Override
                public void result(Object o) {
                    MsgBean msg= (MsgBean) o;
                    mView.detailBack(msg);
                }
            });
        }else{
            addMoveDetail.add(bill, barcodeModel, corgIntegID, location, barcode, code,num,new RequstCallBack(){

                @Override
                public void result(Object o) {
                    MsgBean msg= (MsgBean) o;
                    mView.detailBack(msg);
                }
            });
        }

    }
}
