/*
 * Creates a cancel bill from a storage location and a source bill number, then opens
 * CancelDetailActivity for it. A tap on the create button checks both fields, and checkStorage
 * resolves the location. newPickBill then asks CreateBill for a new bill number, and addBill
 * passes that number with the resolved location to the presenter. The presenter answers in
 * addCancelBillBack; on success it opens the detail screen with the new number, the source bill
 * and the owner coding, and closes this screen. The owner can be changed through
 * GetOwnerCancelActivity, whose choice comes back in onActivityResult and is cached for intView.
 */
package com.welridor.gscan.wareinside.cancelorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.wareinside.cancelorder.ICancelUpNewContract;
import com.welridor.gscan.wareinside.cancelorder.presenter.impl.NewCancelPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class NewCancelActivity extends GwBaseActivity implements ICancelUpNewContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.et_cancel_storage)
    EditText etCancelStorage;
    @BindView(R.id.et_cancel_bill)
    EditText etCancelBill;
    @BindView(R.id.btn_cancel_new)
    Button btnCancelNew;
    /**
     * Bill number returned by CreateBill, kept so addCancelBillBack can pass it on after the
     * presenter responds.
     */
    private String number;
    private OwinVo owinVo;
    private String ownerName;
    private String ownerCoding;
    private ArrayAdapter<String> adapter;
    ICancelUpNewContract.Presenter mPresenter;
    private String mbill;
    /**
     * Both calls to newPickBill come right after an assignment here, so the initial single space
     * is never what addBill sends.
     */
    private String realOutStorage = " ";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cancel_bill);
        ButterKnife.bind(this);
        new NewCancelPresenter(this);
        mPresenter.start();
        intView();
    }
    private void intView() {
        headerBarTvTitle.setText("新建取消上架单");
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        // Both values default to an empty string when no owner has been picked yet; ownerCoding is
        // later handed to the detail screen.
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        otherNewGetOwner.setText(owner);

        LocalUtil.disableShowSoftInput(etCancelStorage);
        LocalUtil.disableShowSoftInput(etCancelBill);
        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewCancelActivity.this, GetOwnerCancelActivity.class);
                // 5663 is the request code that onActivityResult matches in order to read the
                // picked owner back.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });

        btnCancelNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Whitespace-only input counts as empty; for example "  " in either field
                        // gives the toast and a 500 ms vibration, and no bill is created.
                        if (etCancelStorage.getText().toString().trim().isEmpty() || etCancelBill.getText().toString().trim().isEmpty()) {
                            showToast("请扫描库位和单号");
                            LocalUtil.Vibrate(NewCancelActivity.this, 500);
                        } else {
                            // checkStorage sets realOutStorage (with conwhid "1" in the lookup
                            // callback) and then starts newPickBill.
                            checkStorage();
                        }
                    }
                });

            }
        });
    }

    private void checkStorage() {
        String storageCoding;
        // When the setting is "1", the scanned code is first translated through GetWHIDByIDCode;
        // otherwise the field's text is used as the location as it stands.
        if (SysSetConfig.getInstance().getConwhid().equals("1")){
            storageCoding = etCancelStorage.getText().toString();
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(storageCoding, new RequstCallBack() {
                @Override
                public void result(final Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cases are checked in order: an error shows a dialog, empty data only
                            // logs, and a normal status takes the first "###"-separated segment,
                            // so "A12###X" gives "A12". With no error, non-empty data and a
                            // non-normal status, nothing happens and no bill is made.
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                showTigInfoDialog("库位识别失败", msgBean.getError());
                            } else if (TextUtils.isEmpty(msgBean.getData())) {
                                LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                            } else if (msgBean.getNormalStatus() == true) {
                                String [] data = msgBean.getData().split("###");
                                realOutStorage = data[0];
                                newPickBill();
                            }
                        }
                    });
                }
            });
        }else{
            // The field text is taken here without trimming.
            realOutStorage =  etCancelStorage.getText().toString();
            newPickBill();
        }

    }

    private void newPickBill() {
        // Requests a new bill number of kind "cancelback"; only a non-empty number leads on to
        // addBill.
        CreateBill.getInstance().newPickBill("cancelback", new RequstCallBack() {
            @Override
            public void result(Object object) {
                // This callback does not switch threads; addBill calls the presenter from here.
                // Empty data adds no bill and shows the failure.
                final MsgBean msgBean = (MsgBean) object;
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    number = msgBean.getData();
                    addBill(msgBean.getData());
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("生成单号失败: " + msgBean.getError());
                        }
                    });
                }
            }
        });
    }
    private void addBill(String bill) {
        // The presenter reports back through addCancelBillBack, which reads the number stored just
        // before this call in the CreateBill callback.
        mPresenter.addCancelBill(bill,realOutStorage);
    }

    @Override
    public void addCancelBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success is judged only by an empty error; finish() then removes this screen, so
                // going back from the detail screen skips it.
                if (TextUtils.isEmpty(msgBean.getError())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", number);
                    bundle.putString("sourceBill",etCancelBill.getText().toString());
                    bundle.putString("ownerCoding",ownerCoding);
                    startActivity(CancelDetailActivity.class, bundle);
                    finish();
                }else if ( !TextUtils.isEmpty(msgBean.getError())){
                    showTigInfoDialog("添加失败", msgBean.getError());
                    SoundUtil.playSound(NewCancelActivity.this, R.raw.read_fail);
                }
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5663:
                // Only a non-null intent is required; the picked name and coding update the label
                // and are cached under the same keys that intView reads.
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);
                    CacheUtil.getInstance().setEditor(NewCancelActivity.this, "owner", ownerName);
                    CacheUtil.getInstance().setEditor(NewCancelActivity.this, "ownerCoding", ownerCoding);
                }
                break;
        }
    }

    @Override
    public void setPresenter(ICancelUpNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
