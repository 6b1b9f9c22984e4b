/*
 * Turns the server's replies for one pack box bill into calls on the detail view. The constructor
 * registers this presenter with the view and keeps the bill number. start() loads the bill header
 * into a PackBoxDetailVo. review, getPackBoxOverInpa and addInfo each forward their arguments to
 * their own model and pass the raw reply back to a matching view method. onDestroy releases all
 * four models.
 */
package com.welridor.gscan.wareinside.packbox.presenter.impl;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CheckArr;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.wareinside.packbox.IPackBoxDetailContract;
import com.welridor.gscan.wareinside.packbox.model.AddPackBoxDetail;
import com.welridor.gscan.wareinside.packbox.model.GetPackBoxOverInpa;
import com.welridor.gscan.wareinside.packbox.model.PackBoxDetail;
import com.welridor.gscan.wareinside.packbox.model.PackBoxDetailVo;
import com.welridor.gscan.wareinside.packbox.model.PackBoxReview;

/**
 * 装箱单明细Presenter层实现
 */
public class PackBoxDetaiPresenter implements IPackBoxDetailContract.Presenter{

    /**
     * View that gets every result. It is set once in the constructor and never replaced.
     */
    IPackBoxDetailContract.View mView;
    /**
     * Bill number given at construction. Only start() uses it; the other requests take their bill
     * as an argument.
     */
    String mBill;
    PackBoxDetail packBoxDetail;
    GetPackBoxOverInpa getPackBoxOverInpa;
    PackBoxReview packBoxReview;
    AddPackBoxDetail addPackBoxDetail;

    /**
     * Holds the last parsed header. A new object is built only when the split yields at least one
     * field.
     */
    PackBoxDetailVo packBoxDetailVo;

    public PackBoxDetaiPresenter(IPackBoxDetailContract.View mView , String bill){
        this.mView = mView;
        // Hands this presenter to the view straight away, so the view can call it as soon as the
        // constructor returns.
        mView.setPresenter(this);
        this.mBill = bill;

        packBoxDetail = new PackBoxDetail();
        getPackBoxOverInpa = new GetPackBoxOverInpa();
        packBoxReview = new PackBoxReview();
        addPackBoxDetail = new AddPackBoxDetail();
    }

    /**
     * 加载装箱单信息
     */
    @Override
    public void start() {
        // The reply's extra data is split on "###" and read by position: index 0 is the storage
        // name and index 9 is the pack box type name, ten fields in all. Missing trailing fields
        // read as "".
        packBoxDetail.loadData(mBill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // A null reply or a non-normal status leaves the view unchanged, with no error
                // shown.
                if(msgBean != null && msgBean.getNormalStatus()) {
                    String[] strings = msgBean.convertExt("###");

                    // Index 0 is read directly because the length check guarantees it exists. If
                    // there are no fields, the view gets the previous packBoxDetailVo again, which
                    // is null on the first load.
                    if (strings.length > 0) {
                        packBoxDetailVo = new PackBoxDetailVo();
                        packBoxDetailVo.setStorageName( strings[0]);
                        packBoxDetailVo.setStorageCoding( CheckArr.check(strings, 1));
                        packBoxDetailVo.setSourceForm( CheckArr.check(strings, 2));
                        packBoxDetailVo.setBoxCode( CheckArr.check(strings, 3));
                        packBoxDetailVo.setType( CheckArr.check(strings, 4));

                        packBoxDetailVo.setOwnerCoding( CheckArr.check(strings, 5));
                        packBoxDetailVo.setOwnerName( CheckArr.check(strings, 6));
                        packBoxDetailVo.setSourceType( CheckArr.check(strings, 7));
                        packBoxDetailVo.setSourceStorage( CheckArr.check(strings, 8));
                        packBoxDetailVo.setPackBoxTypeName( CheckArr.check(strings, 9));
                    }

                    mView.setPackBoxData(packBoxDetailVo);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the four models the constructor created.
        packBoxDetail.onDestroy();
        getPackBoxOverInpa.onDestroy();
        packBoxReview.onDestroy();
        addPackBoxDetail.onDestroy();
    }

    /**
     * 单据复核
     * @param bill
     */
    @Override
    public void review(String bill) {
        packBoxReview.review(bill, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // The reply is passed on unchecked, even if it is null or a failure, so the view
                // decides how to report it.
                mView.reviewBack(msgBean);
            }
        });
    }

    @Override
    public void getPackBoxOverInpa(String bill, String goodCode, String number) {
        getPackBoxOverInpa.getPackBoxOverInpa(bill, goodCode, number, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // The view gets the raw reply and interprets it itself, as with the other
                // requests.
                mView.getPackBoxOverInpaBack(msgBean);
            }
        });
    }

    /**
     * 添加装箱单明细
     * @param bill
     * @param goodCode
     * @param sum
     * @param storage
     * @param codeStyle
     * @param snWaters
     */
    @Override
    public void addInfo(String bill, String goodCode, String sum, String storage, String codeStyle, String snWaters) {
        // The six values are passed to the model unchanged, in the same order.
        addPackBoxDetail.addDetail(bill, goodCode, sum, storage, codeStyle, snWaters, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                mView.detailBack(msgBean);
            }
        });
    }
}
