/*
 * Screen that creates a new unpack-box bill: the user picks an owner and a storage location
 * through two picker screens, types a box code and presses the button. The owner and storage names
 * and codings start from shared preferences, and a new owner pick is saved back while a new
 * storage pick only updates the fields. Pressing the button runs checkSKU, which may resolve the
 * typed code through CheckCode, then newPickBill asks CreateBill for a bill number, and addinBill
 * hands the bill, storageCoding and boxCode to the presenter. The presenter answers through
 * addinBillBack, which on success opens UnBoxDetailActivity for mBill and closes this screen.
 */
package com.welridor.gscan.tools.unpackbox.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CheckCode;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.tools.unpackbox.INewUnBoxContract;
import com.welridor.gscan.tools.unpackbox.presenter.impl.NewUnBoxPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class NewUnBoxBillActivity extends GwBaseActivity implements  INewUnBoxContract.View{

    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    /**
     * Built only in the owner branch of onActivityResult; the bill itself is created from
     * ownerCoding, not from this object.
     */
    private OwinVo owinVo;
    private SourceVo storage;
    private SourceVo soco;
    @BindView(R.id.other_new_get_storage)
    TextView otherNewGetStorage;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    private INewUnBoxContract.Presenter mPresenter;
    @BindView(R.id.et_box_code)
    EditText etBoxCode;
    private String ownerName;
    private String storageName;
    private String ownerCoding;
    /**
     * Sent to the presenter with each new bill; it holds the cached value until the storage picker
     * returns a new one.
     */
    private String storageCoding;
    /**
     * Set by checkSKU just before newPickBill, either to the typed code or to the first part of
     * the CheckCode lookup result.
     */
    private String boxCode;
    /**
     * Bill number returned by CreateBill, kept so that addinBillBack can pass it to the detail
     * screen after the presenter replies.
     */
    private String mBill;

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_unpackbox_bill);
        ButterKnife.bind(this);
        // mPresenter is only assigned in setPresenter, so mPresenter.start() on the next line
        // needs the presenter's construction to have called setPresenter with this view; otherwise
        // the field is still null.
        new NewUnBoxPresenter(this);
        mPresenter.start();
        intView();
    }

    private void intView() {

        headerBarTvTitle.setText("新建拆箱");
        // Each lookup defaults to "", so on first use both labels are blank and the owner check on
        // the button blocks bill creation until an owner is picked.
        String owner = CacheUtil.getInstance().getSharedPreferences(this,"owner","");
        String storage = CacheUtil.getInstance().getSharedPreferences(this,"storage","");
         ownerCoding = CacheUtil.getInstance().getSharedPreferences(this,"ownerCoding","");
         storageCoding = CacheUtil.getInstance().getSharedPreferences(this,"storageCoding","");

        otherNewGetOwner.setText(owner);

         otherNewGetStorage.setText(storage);

        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent getOwnerIntent = new Intent(NewUnBoxBillActivity.this,
                        GetOwnerActivity.class);
                // Request code 5663 sends the picker's result to the owner branch of
                // onActivityResult.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });

        otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent getOwnerIntent = new Intent(NewUnBoxBillActivity.this,
                        GetStorageActivity.class);
                // Request code 5664 sends the picker's result to the storage branch of
                // onActivityResult.
                startActivityForResult(getOwnerIntent, 5664);
            }
        });

        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Only the owner label is validated here; the storage is not checked,
                            // and an empty box code makes the click do nothing, with no message.
                            if (otherNewGetOwner.getText().toString().trim().isEmpty()) {
                                if (otherNewGetOwner.getText().toString().trim().isEmpty()) {
                                    showToast("请选择货主");
                                }
                                // A 500 ms vibration accompanies the toast as feedback on a
                                // handheld scanner.
                                LocalUtil.Vibrate(NewUnBoxBillActivity.this, 500L);
                                return;
                            }

                            if(!etBoxCode.getText().toString().isEmpty()){
                                checkSKU(etBoxCode.getText().toString());
                            }
                        }
                    });
                }

        });
    }

    private void checkSKU(final String goodCode) {

        // Any contrast setting other than "0" sends the typed code, that setting and ownerCoding
        // to CheckCode for lookup; "0" skips the lookup and uses the typed code directly as the
        // box code.
        if(!SysSetConfig.getInstance().getContrast().equals("0")){
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), ownerCoding, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final   MsgBean msgBean = (MsgBean) object;
                    // The error is checked before the data, and each failing branch shows a dialog
                    // and plays the failure sound without calling newPickBill, so no bill number
                    // is requested.
                    if (!TextUtils.isEmpty(msgBean.getError())){
                        LogUtil.getInstance().info(LogLevel.WARN,"获取SN流水失败"+msgBean.getError());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加失败",msgBean.getError());
                            }
                        });
                        SoundUtil.playSound(NewUnBoxBillActivity.this,R.raw.read_fail);

                    }else if(TextUtils.isEmpty(msgBean.getData())){
                        LogUtil.getInstance().info(LogLevel.WARN,"获取SN流水失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                showTigInfoDialog("获取失败","数据为空");
                            }
                        });
                        SoundUtil.playSound(NewUnBoxBillActivity.this,R.raw.read_fail);
                    }else{
                        // Only the first "###"-separated part is used: data "B1###X" gives boxCode
                        // "B1", and data with no separator is used whole.
                        String[] arrayData = msgBean.getData().split("###");
                        boxCode =  arrayData[0];
                        newPickBill();
                    }
                }
            });
        }else{
            boxCode =  goodCode;
            newPickBill();
        }

    }


    private void newPickBill() {
        // Requests a bill number of type "UNPackBox"; if both data and error come back empty,
        // nothing is shown and the flow stops.
        CreateBill.getInstance().newPickBill("UNPackBox",new RequstCallBack() {
            @Override
            public void result(Object object) {
                final  MsgBean msgBean = (MsgBean) object;
                if (!TextUtils.isEmpty(msgBean.getData())){
                    LogUtil.getInstance().info(LogLevel.INFO,"生成单号成功: "+msgBean.getData());
                    // Stored before addinBill so that the number is already set when the
                    // presenter's reply reaches addinBillBack.
                    mBill = msgBean.getData();
                    addinBill(msgBean.getData());
                }else if(!TextUtils.isEmpty(msgBean.getError())){
                    showTigInfoDialog("生成失败",msgBean.getError());
                }
            }
        });
    }

    private void addinBill(String bill) {
        // Both storageCoding and boxCode come from fields, so checkSKU must have set boxCode
        // before this runs.
        mPresenter.addinBill(bill,storageCoding,boxCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned Intent that is not null is applied; a
        // cancelled picker returning no data leaves the fields unchanged.
        switch (requestCode) {
            case 5663:
                if (data != null){
                    ownerName =  data.getStringExtra("owner");
                    ownerCoding =  data.getStringExtra("ownerCoding");

                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);

                    // Saving the owner here is what lets intView restore it the next time the
                    // screen opens.
                    CacheUtil.getInstance().setEditor(this,"owner",ownerName);
                    CacheUtil.getInstance().setEditor(this,"ownerCoding",ownerCoding);
                }
                break;
            case 5664:
                if (data != null){
                    storageName =  data.getStringExtra("storage");
                    storageCoding =  data.getStringExtra("storageCoding");

                    // The storage choice is kept only in fields and the label; it is not written
                    // to preferences here.
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    otherNewGetStorage.setText(storageName);
                }
                
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy on to the presenter after the activity's own teardown.
        mPresenter.onDestroy();
    }

    @Override
    public void addinBillBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error wins; empty data counts as success, and a reply that has data but no
                // error leaves the screen as it is.
                if (!TextUtils.isEmpty(bean.getError())){
                    showTigInfoDialog("新建失败",bean.getError());
                    SoundUtil.playSound(NewUnBoxBillActivity.this,R.raw.read_fail);
                }else if(TextUtils.isEmpty(bean.getData())){
                    Bundle bundle = new Bundle();
                    bundle.putString("number",mBill);
                    startActivity(UnBoxDetailActivity.class,bundle);
                    // Finishing removes the form, so pressing back from the detail screen does not
                    // return to it.
                    finish();
                }
            }
        });

    }

    @Override
    public void setPresenter(INewUnBoxContract.Presenter presenter) {
        // Rejects a null presenter, so mPresenter is never assigned null through this method.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}
