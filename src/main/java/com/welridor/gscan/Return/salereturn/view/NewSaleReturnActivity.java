/*
 * Drives the screen that creates a sale-return inbound bill: the user picks owner, warehouse,
 * source type and optionally a source document, then presses create. Creation takes two steps:
 * CreateBill first returns a new bill number, then the presenter's addBill registers it with the
 * chosen codes, and its reply in addBillBack opens SaleReturnDetailActivity for that number. A
 * source document comes either from ReturnGetSocoActivity (request 5662) or from a code typed into
 * a dialog and resolved through the presenter's getSource, whose reply lands in getSourceBack.
 * Owner and warehouse codes start from shared preferences and are overwritten by whichever picker
 * or source answers last.
 */
package com.welridor.gscan.Return.salereturn.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.welridor.gscan.Return.salereturn.ISaleReturnNewContract;
import com.welridor.gscan.Return.salereturn.presenter.impl.SaleReturnNewPresenter;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View side of ISaleReturnNewContract; the presenter calls back into addBillBack and
 * getSourceBack, and both move their work onto the UI thread before touching views.
 */
public class NewSaleReturnActivity extends GwBaseActivity implements ISaleReturnNewContract.View {

    /**
     * Assigned only in setPresenter; every presenter call in this class assumes it is already
     * non-null.
     */
    ISaleReturnNewContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_sp_in_bill_code_style)
    Spinner otherSpInBillCodeStyle;
    @BindView(R.id.tv_other_soure)
    TextView tvOtherSoure;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.other_new_get_storage)
    TextView otherNewGetStorage;
    @BindView(R.id.kd_bill)
    EditText kdBill;
    @BindView(R.id.tran_in_soco)
    Spinner tranInSoco;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.ll_code_style)
    LinearLayout llCodeStyle;
    @BindView(R.id.ll_other_out)
    LinearLayout llOtherOut;

    private OwinVo owinVo;
    private SourceVo storage;
    /**
     * Null until a source is picked or resolved, and reset to null when the chosen source type
     * hides the source row, in which case addinBill sends an empty source.
     */
    private SourceVo soco;//来源
    private List<SourceVo> sourceList;
    /**
     * ownerCoding and storageCoding are the values addinBill sends; they start from the cache and
     * are replaced by picker results or by the chosen source.
     */
    private String ownerName, storageName, ownerCoding, storageCoding;//货主仓库货主编号仓库编号
    /**
     * Holds the code from source_type_values, not the display text; it defaults to "RETURNPLAN"
     * and is also handed to the source picker and to getSource.
     */
    private String socoStyle;//来源类型
    /**
     * Bill number of the latest create request, kept so addBillBack can open the detail screen for
     * it.
     */
    private String mBill;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> socoAdapter;
    private AlertDialog bindDialog;
    private TextView tvTitle;
    private TextView tvCode;
    /**
     * Display text of the input-mode spinner: "来源选择" means pick from a list, "来源扫描" means type a
     * code; getSourceBack drops replies while this is "来源选择".
     */
    private String socoTye = "来源选择";
    /**
     * Lets the mode spinner ignore the one selection callback that fires when it is first laid
     * out.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sale_return_bill);
        ButterKnife.bind(this);
        // The presenter is expected to hand itself back through setPresenter, because mPresenter
        // is assigned nowhere else and start() on the next line dereferences it.
        new SaleReturnNewPresenter(this);
        mPresenter.start();
        intView();
    }

    private void intView() {

        headerBarTvTitle.setText("新建销退入库单");

        // Cache lookups default to "", which leaves the owner and warehouse views blank, so the
        // create button refuses until both are picked.
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        storageCoding = CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");


        otherNewGetStorage.setText(storage);
        otherNewGetOwner.setText(owner);

        llCodeStyle.setVisibility(View.VISIBLE);

        // spinnerInit sets the default socoStyle that the source handlers below pass to the picker
        // and to getSource.
        spinnerInit();
        spinnerSocoInit();

        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewSaleReturnActivity.this, GetOwnerActivity.class);
                // Request code 5663 is matched in onActivityResult to read back the owner name and
                // code.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });

        /*** 重置上次选中位置，重复选择同一项时也触发选中回调 * */
        tranInSoco.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    // The field is private to AdapterView, so it is looked up on that class and
                    // opened with setAccessible; if the lookup fails the trace is printed and
                    // reselecting the same item simply fires no callback.
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(tranInSoco, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down as usual.
                return false;
            }
        });

        otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewSaleReturnActivity.this, GetStorageActivity.class);
                startActivityForResult(getOwnerIntent, 5664);
            }
        });

        tvOtherSoure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dispatch as the mode spinner's listener: picker mode opens
                // ReturnGetSocoActivity filtered by socoStyle, scan mode opens the typed-entry
                // dialog, and any other mode text does nothing.
                if (TextUtils.equals("来源选择", socoTye)) {
                    Intent outIntent = new Intent(NewSaleReturnActivity.this, ReturnGetSocoActivity.class);
                    outIntent.putExtra("sourceType", socoStyle);
                    startActivityForResult(outIntent, 5662);
                    tvOtherSoure.setHint("点击选择");
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请输入来源");
                    tvOtherSoure.setHint("输入来源");
                }

            }
        });

        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only the displayed names are checked, not ownerCoding or storageCoding;
                        // whatever codes are currently held are sent as they are.
                        if (!otherNewGetOwner.getText().toString().trim().isEmpty() && !otherNewGetStorage.getText().toString().trim().isEmpty()) {
                            newPickBill();
                        } else {
                            showToast("请选择仓库和货主");
                            LocalUtil.Vibrate(NewSaleReturnActivity.this, 500);
                        }
                    }
                });
            }
        });

    }


    private void newPickBill() {

        // Requests a bill number of type "SALERETURN"; a reply with empty data ends the flow
        // without any message.
        CreateBill.getInstance().newPickBill("SALERETURN", new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    addinBill(msgBean.getData());
                }

            }
        });
    }

    private void addinBill(String bill) {
        // Source rule: no chosen source sends "", the "无来源" entry sends a single space, and any
        // other source sends its own text; for example a picked source "A1" is sent as "A1".
        String source = "";
        if (soco != null) {
            source = soco.getSource();
            if (source.equals("无来源")) {
                source = " ";
            }
        }

        mBill = bill;
        // Arguments go in the order the presenter's addBill expects; "01" is fixed, and the kdBill
        // text is sent untrimmed, even when empty.
        mPresenter.addBill(bill, socoStyle, source, "01", storageCoding, NetWork.getInstance().getUserId(), SysSetConfig.getInstance().getOrganization(), ownerCoding, kdBill.getText().toString());
    }

    private void spinnerInit() {
        // Position i of source_type must match position i of source_type_values, because
        // onItemSelected indexes the second array with the first array's position.
        adapter = new ArrayAdapter<String>(this, R.layout.myspinner, getResources().getStringArray(R.array.source_type));
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);//设置下拉列表的风格
        otherSpInBillCodeStyle.setAdapter(adapter);
        SpinnerUtil.setSpinnerItemSelectedByValue(otherSpInBillCodeStyle, "销售退货计划");
        // Set directly because the selection callback has not fired yet at this point; it is
        // replaced once onItemSelected runs.
        socoStyle = "RETURNPLAN";
        otherSpInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                socoStyle = getResources().getStringArray(R.array.source_type_values)[position];
                // An empty code or "ReturnGuide" hides the source row and clears soco and its
                // text, so addinBill then sends an empty source.
                if (socoStyle.trim().isEmpty() || socoStyle.equals("ReturnGuide")) {
                    tvOtherSoure.setText("");
                    soco = null;
                    llOtherOut.setVisibility(View.GONE);
                } else {
                    llOtherOut.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void spinnerSocoInit() {
        String[] mItems = getResources().getStringArray(R.array.soco_input_type);
        socoAdapter = new ArrayAdapter<String>(this, R.layout.myspinner, mItems);
        socoAdapter.setDropDownViewResource(R.layout.dropdown_stytle);//设置下拉列表的风格
        tranInSoco.setAdapter(socoAdapter);
        tranInSoco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //去掉初始化时选中
                if (isFirstEnter) {
                    // Spinner reports its initial position once after setAdapter; this first call
                    // only clears the flag, so opening the screen launches neither the picker nor
                    // the dialog.
                    isFirstEnter = false;
                } else {
                    // Updated before dispatching so that later clicks on tvOtherSoure and replies
                    // in getSourceBack follow the latest mode.
                    socoTye = (String) tranInSoco.getSelectedItem();
                    if (TextUtils.equals("来源选择", socoTye)) {
                        Intent outIntent = new Intent(NewSaleReturnActivity.this, ReturnGetSocoActivity.class);
                        outIntent.putExtra("sourceType", socoStyle);
                        startActivityForResult(outIntent, 5662);
                        tvOtherSoure.setHint("点击选择");
                    } else if (TextUtils.equals("来源扫描", socoTye)) {
                        BindDialog("请输入来源");
                        tvOtherSoure.setHint("输入来源");
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //来源选择切换时弹出对话框，输入来源单号后回车获取
    private void BindDialog(String title) {

        // A new dialog and new views are built on every call, so tvTitle and tvCode always refer
        // to the dialog currently shown.
        if (bindDialog != null) {

            bindDialog = null;
        }

        if (bindDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_car, null);
            View containerView = (View) dialogView.findViewById(R.id.dialog_bind_car_container);
            tvTitle = (TextView) dialogView.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) dialogView.findViewById(R.id.tv_bind_car_code);

            tvCode.setText("");
            tvTitle.setText("");
            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Hides the soft keyboard and returns true to consume the touch, so the field
                    // receives only hardware key events.
                    View view = NewSaleReturnActivity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
            });

            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On Enter key-down the dialog closes first; the presenter is asked only when
                    // a code was entered and the title is "请输入来源", and its answer arrives in
                    // getSourceBack. Returning false lets the key event continue.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        if (bindDialog.isShowing()) {
                            bindDialog.cancel();
                        }
                        if (!tvCode.getText().toString().isEmpty() && tvTitle.getText().equals("请输入来源")) {
                            mPresenter.getSource(socoStyle, tvCode.getText().toString().trim());
                        }
                    }
                    return false;
                }
            });

            builder.setView(dialogView);
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindDialog.cancel();
                }
            });
            bindDialog = builder.create();
            // The title is set after create, and the key listener compares against this exact
            // text, so a dialog opened with any other title never queries.
            tvTitle.setText(title);
        }
        if (!bindDialog.isShowing()) {
            bindDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        mPresenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any result carrying an Intent is applied, and a null Intent
        // leaves everything as it was.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    // A real source locks the owner view; the warehouse is locked and
                    // storageCoding replaced only when the source's storage code is non-blank,
                    // otherwise the previous storageCoding stays. Example: storage code "S1" sets
                    // storageCoding to "S1" and disables the warehouse view, while "" keeps the
                    // cached code. "无来源" unlocks both, and ownerCoding is always taken from the
                    // source.
                    soco = data.getParcelableExtra("source");
                    tvOtherSoure.setText(soco.getSource());
                    otherNewGetOwner.setText(soco.getOwnerName());
                    if (!soco.getSource().equals("无来源")) {
                        otherNewGetOwner.setEnabled(false);
                        if (TextUtils.isEmpty(soco.getStorageCoding().trim())) {
                            otherNewGetStorage.setEnabled(true);
                        } else {
                            otherNewGetStorage.setEnabled(false);
                            otherNewGetStorage.setText(soco.getStorageName());
                            storageCoding = soco.getStorageCoding();
                        }

                    } else {
                        otherNewGetOwner.setEnabled(true);
                        otherNewGetStorage.setEnabled(true);
                    }
                    ownerCoding = soco.getOwnerCoding();
                }
                break;
            case 5663:
                if (data != null) {
                    // The owner picker returns its display name under "owner" and its code under
                    // "ownerCoding"; only the code is sent later.
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);
                }
                break;
            case 5664:
                if (data != null) {
                    // The warehouse picker returns "storage" and "storageCoding", which replace
                    // any warehouse set by a chosen source.
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    otherNewGetStorage.setText(storageName);
                }
                break;

        }
    }

    @Override
    public void setPresenter(ISaleReturnNewContract.Presenter presenter) {
        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }


    @Override
    public void addBillBack(final MsgBean msgBean) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error text takes priority; success means both error and data are empty, and
                // then the detail screen opens with mBill under "number". A reply with no error
                // but non-empty data shows nothing.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("新建失败", msgBean.getError());
                    SoundUtil.playSound(NewSaleReturnActivity.this, R.raw.read_fail);

                } else {
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("number", mBill);
                        startActivity(SaleReturnDetailActivity.class, bundle);
                    }
                }
            }
        });

    }

    @Override
    public void getSourceBack(final MsgBean msgBean) {

        // Replies that arrive while the mode is "来源选择" are dropped without running anything on the
        // UI thread.
        if (!TextUtils.equals("来源选择", socoTye)) {

            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        showTigInfoDialog("获取来源失败", msgBean.getError());
                        SoundUtil.playSound(NewSaleReturnActivity.this, R.raw.read_fail);

                    } else {
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            showTigInfoDialog("获取来源失败", "数据为空");
                        } else {
                            // Rebuilt on every reply, so it only ever holds the records from the
                            // latest lookup.
                            sourceList = new ArrayList<>();
                            // Records are split on "&&&" and fields on "###", in this order:
                            // source, storageCoding, storageName, ownerCoding, ownerName. For
                            // example, "A1###S1###Main###O1###Acme" gives one SourceVo. A record
                            // with four or fewer fields keeps a null source and is dropped.
                            String[] items = msgBean.convertExt("&&&");
                            for (String item : items) {
                                String[] fileds = item.split("###");
                                SourceVo soco = new SourceVo();
                                if (fileds.length > 4) {
                                    soco.setSource(fileds[0]);
                                    soco.setStorageCoding(fileds[1]);
                                    soco.setStorageName(fileds[2]);
                                    soco.setOwnerCoding(fileds[3]);
                                    soco.setOwnerName(fileds[4]);
                                }
                                if (soco.getSource() != null) {
                                    sourceList.add(soco);
                                }
                            }
                            // More than one match opens the picker with only socoStyle, not the
                            // parsed list, and the choice returns through request 5662; exactly
                            // one match is applied here directly.
                            if (sourceList.size() > 1) {
                                Intent outIntent = new Intent(NewSaleReturnActivity.this, ReturnGetSocoActivity.class);
                                outIntent.putExtra("sourceType", socoStyle);
                                startActivityForResult(outIntent, 5662);
                            } else if (sourceList.isEmpty()) {
                                showTigInfoDialog("获取来源失败", "数据为空");
                            } else {

                                // This assigns the field soco, which the loop variable above
                                // shadowed; the locking rules that follow are the same as for
                                // request 5662.
                                soco = sourceList.get(0);

                                tvOtherSoure.setText(soco.getSource());
                                tvOtherSoure.setText(soco.getSource());
                                otherNewGetOwner.setText(soco.getOwnerName());
                                if (!soco.getSource().equals("无来源")) {
                                    otherNewGetOwner.setEnabled(false);
                                    if (TextUtils.isEmpty(soco.getStorageCoding().trim())) {
                                        otherNewGetStorage.setEnabled(true);
                                    } else {
                                        otherNewGetStorage.setEnabled(false);
                                        otherNewGetStorage.setText(soco.getStorageName());
                                        storageCoding = soco.getStorageCoding();
                                    }

                                } else {
                                    otherNewGetOwner.setEnabled(true);
                                    otherNewGetStorage.setEnabled(true);
                                }

                                ownerCoding = soco.getOwnerCoding();
                            }
                        }
                    }
                }
            });
        }

    }
}
