/*
 * Collects the code style, owner, storage and, for one code style, a source bill, then creates an
 * other-inbound bill in two steps. The business types handed to getBusinessTypeBack fill the
 * code-style spinner, whose selection sets codeStyle and switches which pickers can be used. The
 * create button first asks CreateBill for a new bill number and keeps it in mbill. It then passes
 * that number with the chosen codings to the presenter's addOtherinBill, and addOtherinBillBack
 * opens the detail screen for mbill. Owner and storage are chosen in picker activities that return
 * through onActivityResult; their last values are saved through CacheUtil and read back on start
 * to prefill the form.
 */
package com.welridor.gscan.in.otherin.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.IOtheInNewContract;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.presenter.impl.OtheInNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建其他入库单
 */

public class OtheNewInBillActivity extends GwBaseActivity implements IOtheInNewContract.View {


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_sp_in_bill_code_style)
    Spinner otherSpInBillCodeStyle;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.other_new_get_storage)
    TextView otherNewGetStorage;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.ll_other_out)
    LinearLayout llOtherOut;
    @BindView(R.id.tv_other_soure)
    TextView tvOtherSoure;
    IOtheInNewContract.Presenter mPresenter;
    /**
     * Parallel lists: the label at an index is shown in the spinner, and the key at the same index
     * becomes codeStyle.
     */
    private List<String> codeStyles, codeStylesKey;
    private ArrayAdapter<String> adapter;
    //私有变量
    private String codeStyle = "03";
    private String ownerName;
    private String storageName;

    /**
     * Codings sent when the bill is added. They are prefilled from cache, then replaced by the
     * owner or storage picker or by a chosen source bill.
     */
    private String ownerCoding;
    private String storageCoding;
    private OwinVo owinVo;

    /**
     * soco is the source bill returned by the source picker and stays null until one is chosen.
     */
    private SourceVo storage, soco;
    /**
     * Bill number from the first creation step. addOtherinBillBack reads it again to open the
     * detail screen.
     */
    private String mbill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created before the presenter starts, because spinnerInit appends to them.
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        setContentView(R.layout.activity_other_new_in_bill);
        ButterKnife.bind(this);
        new OtheInNewPresenter(this);
        // mPresenter is used right away, so setPresenter must already have set it by this line.
        mPresenter.start();
        intView();
    }

    private void intView() {

        headerBarTvTitle.setText("新建其他入库单");
        // Prefills from the values saved on the last owner and storage picks, defaulting to empty
        // text.
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        storageCoding = CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");
        otherNewGetStorage.setText(storage);
        otherNewGetOwner.setText(owner);
        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(OtheNewInBillActivity.this, GetOwnerActivity.class);
                // Request codes 5662, 5663 and 5664 tell onActivityResult which picker answered:
                // source, owner or storage.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });
        otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(OtheNewInBillActivity.this, GetStorageActivity.class);
                startActivityForResult(getOwnerIntent, 5664);
            }
        });
        tvOtherSoure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outIntent = new Intent(OtheNewInBillActivity.this, GetSourceActivity.class);
                startActivityForResult(outIntent, 5662);
            }
        });

        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isDoubleClick reports are ignored, so a quick second press does not
                // start another creation.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // With code style "01" the source bill is also required, and a failed check
                    // vibrates the device. Other code styles need only owner and storage text.
                    if ("01".equals(codeStyle)) {
                        if (otherNewGetOwner.getText().toString().trim().isEmpty() || otherNewGetStorage.getText().toString().trim().isEmpty() || tvOtherSoure.getText().toString().trim().isEmpty()) {
                            showToast("请选择仓库和货主");
                            LocalUtil.Vibrate(OtheNewInBillActivity.this, 500);
                        } else {
                            newPickBill();
                        }
                    } else {
                        if (otherNewGetOwner.getText().toString().trim().isEmpty() || otherNewGetStorage.getText().toString().trim().isEmpty()) {
                            showToast("请选择仓库和货主");
                        } else {
                            newPickBill();
                        }
                    }

                }
            }
        });
    }

    private void newPickBill() {
        // Step one requests a new number for an "OTHERIN" bill. If the response carries an error,
        // a failure dialog is shown and the second step is not run.
        CreateBill.getInstance().newPickBill("OTHERIN", new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("生成失败", msgBean.getError());
                                }
                            });
                        } else {
                            LogUtil.getInstance().info(LogLevel.INFO,"生成单号成功: "+msgBean.getData());
                            // The number is kept so that addOtherinBillBack can open its detail
                            // screen once the second step answers.
                            mbill = msgBean.getData();
                            addOtherinBill(msgBean.getData());
                        }
                    }
                });
            }
        });
    }

    private void addOtherinBill(String bill) {
        // Source defaults to a single space. A chosen source bill is sent only while codeStyle is
        // "01", so one picked earlier is not sent after switching to another style.
        String source = " ";
        if (soco != null) {
            if ("01".equals(codeStyle))
                source = soco.getSource();
            else source = " ";
        }
        // The last argument is always a single space.
        mPresenter.addOtherinBill(bill, source, codeStyle, storageCoding, NetWork.getInstance().getUserId(), SysSetConfig.getInstance().getOrganization(), ownerCoding, " ");
    }

    private void spinnerInit(String s) {
        // An empty string leaves the spinner empty and codeStyle at "03".
        if (!TextUtils.isEmpty(s)) {
            //临时变量
            String[] temp;
            String[] temp2;
            String str;
            String key;

            // Input like "k1###v1&&&k2###v2" gives keys k1 and k2 with labels v1 and v2. Each
            // entry needs at least two columns, and entries are appended to whatever the lists
            // already hold.
            temp = s.split("&&&");
            for (String aTemp : temp) {
                temp2 = aTemp.split("###");
                str = temp2[1];
                key = temp2[0];
                codeStyles.add(str);
                codeStylesKey.add(key);
            }
            adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
            adapter.setDropDownViewResource(R.layout.dropdown_stytle);
            otherSpInBillCodeStyle.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // An item is preselected by its label, and codeStyle is set to "04" directly with the
            // source row hidden, before the listener is attached. Later selections replace
            // codeStyle with the selected key.
            SpinnerUtil.setSpinnerItemSelectedByValue(otherSpInBillCodeStyle, "商品编码");
            codeStyle="04";
            llOtherOut.setVisibility(View.GONE);
            otherSpInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String s = codeStyles.get(position);
                    codeStyle = codeStylesKey.get(position);
                    LogUtil.getInstance().info(LogLevel.INFO,s + "===" + codeStyle);
                    // Key "01" enables the source picker and locks owner and storage, which then
                    // come from the source bill in onActivityResult. Any other key unlocks both
                    // pickers and hides the source row.
                    if (codeStyle.equals("01")) {
                        tvOtherSoure.setEnabled(true);
                        otherNewGetStorage.setEnabled(false);
                        otherNewGetOwner.setEnabled(false);
                        llOtherOut.setVisibility(View.VISIBLE);
                    } else {
                        otherNewGetStorage.setEnabled(true);
                        otherNewGetOwner.setEnabled(true);
                        llOtherOut.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }

    @Override
    public void setPresenter(IOtheInNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a result is applied whenever data is non-null.
        switch (requestCode) {
            case 5662:
                //选中了来源单
                if (data != null) {
                    // The owner and storage follow the source, and both pickers are locked.
                    soco = data.getParcelableExtra("source");
                    // The source bill's codings replace any owner or storage codings picked or
                    // cached earlier. The displayed names change only when the source carries
                    // them.
                    ownerCoding = soco.getOwnerCoding();
                    storageCoding = soco.getStorageCoding();
                    tvOtherSoure.setText(soco.getSource());
                    if (soco.getOwnerName() != null)
                        otherNewGetOwner.setText(soco.getOwnerName());
                    if (soco.getStorageName() != null)
                        otherNewGetStorage.setText(soco.getStorageName());
                    otherNewGetOwner.setEnabled(false);
                    otherNewGetStorage.setEnabled(false);
                }
                break;
            case 5663:
                //选中了货主
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);
                    // Saved so that the next time this screen opens, this owner is prefilled.
                    CacheUtil.getInstance().setEditor(this, "owner", ownerName);
                    CacheUtil.getInstance().setEditor(this, "ownerCoding", ownerCoding);
                }
                break;
            case 5664:
                //选中了仓库
                if (data != null) {
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    otherNewGetStorage.setText(storageName);
                    // Saved for the same prefill of the storage on the next visit.
                    CacheUtil.getInstance().setEditor(this, "storage", storageName);
                    CacheUtil.getInstance().setEditor(this, "storageCoding", storageCoding);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getBusinessTypeBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The business types arrive as the delimited text that spinnerInit parses.
                spinnerInit(bean.getData());
            }
        });

    }

    @Override
    public void addOtherinBillBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error shows a dialog and plays the failure sound. With no error, the detail
                // screen opens only when the response data is empty, so non-empty data leaves the
                // user on this form.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(OtheNewInBillActivity.this, R.raw.read_fail);
                } else {
                    if (TextUtils.isEmpty(bean.getData())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("number", mbill);
                        startActivity(OtherInBillDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the activity's own teardown has run.
        mPresenter.onDestroy();
    }
}
