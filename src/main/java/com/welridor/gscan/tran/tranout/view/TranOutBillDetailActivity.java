/*
 * Runs the transfer-out scanning screen for one bill: the user confirms a storage location, scans
 * a goods code, then gives a quantity, and each Enter key press moves the flow on. The storage is
 * resolved into realStorage (optionally through a conversion lookup), and the goods code into
 * realSKU and onlybaco (optionally through a contrast lookup). checkScanCode then validates the
 * code, and the presenter adds the detail line. Network replies come back off the UI thread and
 * are moved onto it with runOnUiThread. The presenter calls back into setData, detailBack,
 * reviewBack and update.
 */
package com.welridor.gscan.tran.tranout.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.NavigationMenu;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.GetCheckSumQtyData;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.tran.tranout.ITranOutDetailContract;
import com.welridor.gscan.tran.tranout.model.TranOutDetailVo;
import com.welridor.gscan.tran.tranout.presenter.impl.TranOutDetailPre;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * View half of the transfer-out detail contract; the fields below hold state that is passed
 * between the asynchronous scan callbacks.
 */
public class TranOutBillDetailActivity extends GwBaseActivity implements ITranOutDetailContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    /**
     * The checked state decides whether a quantity parsed from the barcode fills the sum field,
     * and whether a scan with a filled sum is added at once in inputNext.
     */
    @BindView(R.id.move_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_move_out_storage)
    EditText etInBillStorage;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_move_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_plan_num)
    TextView etPlanNum;
    @BindView(R.id.et_tran_in_num)
    TextView etTranInNum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    private String batch = " ";
    /**
     * Code sent with each detail line: the scanned text itself, unless the contrast lookup in
     * checkSKU replaces it with the first "###" field of its reply.
     */
    private String realSKU;//真实码
    private String scanSKU;//扫的所有码
    /**
     * Filled from the presenter in setData and update; checkSKU and checkScanCode read its owner
     * coding.
     */
    TranOutDetailVo tranOutDetailVo;

    private boolean isNewBill;//是否新单

    /**
     * Key of the selected spinner entry, "03" after spinnerInit; it is passed to the sum query,
     * the code checks and each added detail.
     */
    private String codeStyle;
    /**
     * Parallel to codeStylesKey: index i in both lists comes from the same map entry, which the
     * spinner listener relies on.
     */
    private ArrayList<Object> codeStyles;// 商品编码下拉
    private ArrayList<Object> codeStylesKey;// 商品编码下拉
    private ArrayAdapter adapter;//码制下拉适配器

    private BarInfo info;

    //托盘码对话框
    private CommaDialog trayCodeDialog;
    /**
     * Both buttons set this back to null, so the next showApproveBillDialog builds a new dialog
     * whose title reflects the current counts.
     */
    private CommaDialog approveDialog;//审核对话框
    private String isBatch = "";
    private String isConvert = "";//是否转换
    /**
     * Set by checkIsConvert and sent as the storage of each added detail; with conversion on it
     * stays empty until the lookup reply arrives.
     */
    private String realStorage = "";//真实库位

    /**
     * Sent as the last argument of getTranoutInfo; a single space unless the contrast branch of
     * checkSKU sets it, and it keeps its last value between scans.
     */
    private String onlybaco = " ";
    /**
     * Bill number from the launching intent; also used for the sum query, the review call and the
     * info screen bundle.
     */
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tran_out_bill_detail);
        ButterKnife.bind(this);
        // Must be read before intView, because getSunQty inside intView queries by this field.
        number = getIntent().getStringExtra("number");
        intView(number);


    }

    //下拉列表初始化
    private void spinnerInit() {
        // Labels and keys are copied in the map's iteration order, so the spinner positions follow
        // that order.
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<Object>();
        codeStylesKey = new ArrayList<Object>();
        for (Iterator<Map.Entry<String, String>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        adapter.notifyDataSetChanged();
        spInBillCodeStyle.setAdapter(adapter);
        // Selects the entry whose label is "商品编码"; codeStyle is set directly on the next line so
        // it holds a value even before the listener fires.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "03";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String value = (String) codeStyles.get(i);
                // Position i indexes codeStylesKey, so codeStyle always gets the key that pairs
                // with the shown label.
                codeStyle = (String) codeStylesKey.get(i);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);

            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Wires the screen: the spinner, the initial sum query, the presenter (only for a non-empty
     * bill number), the quantity lock, and the Enter handlers that chain storage → goods code →
     * quantity.
     */
    private void intView(String number) {
        spinnerInit();
        //初始化默认库位、码制、数量的焦点
        setFocus(etInBillStorage);
        // Runs after spinnerInit, so the query already carries codeStyle "03".
        getSunQty();
        etInBillGoodCode.setFocusable(true);
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.tran_out_title);
            etInBillNum.setText(number);
            // The new object is not kept here; calling mPresenter.start() on the next line relies
            // on the constructor having handed itself to setPresenter.
            new TranOutDetailPre(TranOutBillDetailActivity.this, number);
            mPresenter.start();
        }


        //移位数量锁
        switch (LkmdInfo.getInstance().getTotalLock()) {
            case "0":
                inBillNumberLock.setChecked(true);
                inBillNumberLock.setEnabled(false);
                break;
            case "1":
                inBillNumberLock.setChecked(true);
                etInBillSum.setText("1");
                inBillNumberLock.setEnabled(true);
                break;
            case "2":
                inBillNumberLock.setChecked(false);
                inBillNumberLock.setEnabled(true);
                break;
        }

        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the sum on uncheck means inputNext will wait for a typed quantity
                // instead of adding at once.
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });

        //隐藏软键盘
        LocalUtil.disableShowSoftInput(etInBillStorage);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);

        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN gives one check per Enter press; returning false
                // lets the default key handling continue.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    //检查库位转换
                    checkIsConvert();
                }
                return false;
            }
        });
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkSKU(etInBillGoodCode.getText().toString());
                }
                return false;
            }
        });

        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // An empty quantity shows a toast instead of sending a detail line.
                    if (!TextUtils.isEmpty(etInBillSum.getText().toString())) {
                        checkAddDetail();
                    } else {
                        showToast("请输入数量");
                    }
                }
                return false;
            }
        });

        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    // Approve opens the confirmation dialog; info opens OtheInInfoActivity with
                    // the bill number, the module tag "tranout" and the current codeStyle.
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("moid", "tranout");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });

    }

    //检查库位是否转换
    private void checkIsConvert() {
        // With conversion on, realStorage is filled later by the callback. It stays empty if
        // the reply has empty data or a non-normal status.
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }

        // The old realStorage is cleared before the asynchronous lookup, so a quantity entered
        // before the reply arrives sends an empty storage rather than the previous one.
        if (isConvert.equals("1")) {
            realStorage = "";
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("库位识别转换失败", "数据为空");
                            }
                        });
                    } else {
                        if (msgBean.getNormalStatus()) {
                            // Only the first "###" field is kept, so a reply of "A01###x" gives
                            // realStorage "A01".
                            String data[] = msgBean.getData().split("###");
                            realStorage = data[0];
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("库位识别转换失败", msgBean.getError());
                                }
                            });
                        }
                    }
                }
            });
        } else {
            // Without conversion the typed storage text is used as it is.
            realStorage = etInBillStorage.getText().toString();
        }
    }

    /**
     * Gathers the shown bill number, realSKU, realStorage, the typed sum, codeStyle and onlybaco,
     * so checkIsConvert and checkSKU must have filled their fields first.
     */
    private void checkAddDetail() {

        AddOtherOutOptDetail(etInBillNum.getText().toString(), realSKU, realStorage,
                etInBillSum.getText().toString(), codeStyle, onlybaco);

    }

    //审核提示框
    private void showApproveBillDialog() {
        CommaDialog.Builder builder = new CommaDialog.Builder(this);
        // The plain title is used when the operated count equals the plan, or when the plan is
        // "0"; for example, plan "10" with "8" operated shows the mismatch warning.
        if (etPlanNum.getText().toString().trim().equals(etTranInNum.getText().toString().trim())
                || etPlanNum.getText().toString().trim().equals("0")) {
            builder.setTitle("是否确认审核");
        } else {
            builder.setTitle("操作数量与计划数量不一致,是否确认审核");
        }
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                approveDialog.cancel();
                approveDialog = null;
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                approveDialog.cancel();
                approveDialog = null;
                // The review result arrives later in reviewBack.
                mPresenter.review(number);
            }
        });
        // A dialog is built only when none is held, and since both buttons clear the field, the
        // title set above is used on each new opening.
        if (approveDialog == null) {
            approveDialog = builder.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * Queries the summed quantity for "TRANOUT", this bill and codeStyle, and shows the reply data
     * in the operated count field; a non-normal reply leaves the field unchanged.
     */
    private void getSunQty() {
        GetCheckSumQtyData.getInstance().getCheckSumQtyData("TRANOUT", number, codeStyle, new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            etTranInNum.setText(msgBean.getData());
                        }
                    });


                }

            }
        });
    }

    private void checkSKU(final String goodCode) {
        // With contrast "0", or with any code style other than "04", the scanned text becomes
        // realSKU directly, with no lookup.
        if (SysSetConfig.getInstance().getContrast().equals("0") || !codeStyle.equals("04")) {
            realSKU = goodCode;
            checkScanCode();
        } else {
            // Otherwise the code is translated by the server using the contrast setting and the
            // bill's owner coding.
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), tranOutDetailVo.getOwnerCoding(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    // An error message is checked before empty data; both paths clear and refocus
                    // the goods field so the user can rescan.
                    if (!TextUtils.isEmpty(msgBean.getError())) {

                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败" + msgBean.getError());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", msgBean.getError());
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                            }
                        });
                        // The sound is played from the callback thread, outside the UI runnable.
                        SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_fail);


                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                            }
                        });
                        SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_fail);
                    } else {

                        String arrayData[] = msgBean.getData().split("###");
                        realSKU = arrayData[0];


                        // For code style "04", contrast "1" takes the second "###" field as
                        // onlybaco, and any other contrast gives a space. If it equals realSKU it
                        // is reset to a space, so "S1###S1" gives realSKU "S1" and onlybaco " ".
                        if (codeStyle.equals("04")) {
                            if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                onlybaco = arrayData[1];
                            } else {
                                onlybaco = " ";
                            }
                            if (realSKU.equals(onlybaco)) {
                                onlybaco = " ";
                            }
                        }

                        checkScanCode();
                    }
                }
            });

        }

    }

    /**
     * Validates realSKU for the chosen code style in the "out" direction against the typed storage
     * text (not realStorage) and the owner coding; on success it fills the quantity and hint
     * fields, then asks about tray splitting or moves on.
     */
    private void checkScanCode() {
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "out", etInBillStorage.getText().toString(), tranOutDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Empty data shows one dialog; otherwise a non-empty error shows another.
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            showTigInfoDialog("验证编码失败", "数据为空");
                            SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_fail);


                        } else if (!TextUtils.isEmpty(msgBean.getError())) {
                            showTigInfoDialog("验证商品编码失败", msgBean.getError());
                            SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_fail);
                        }
                        // The normal-status check is separate from the two checks above, and only
                        // it parses the data into a BarInfo.
                        if (msgBean.getNormalStatus()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // A quantity carried by the barcode fills the sum only while
                                    // the lock is checked.
                                    if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                        etInBillSum.setText(info.getSum());
                                        if (!inBillNumberLock.isChecked()) {
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                        }
                                    }
                                    // The storage from the barcode is shown as a hint and does not
                                    // change realStorage.
                                    if (!info.getStorageCoding().isEmpty()) {
                                        etInTipsBill.setText(info.getStorageCoding());
                                    }

                                    // Only the exact string "true" counts as a tray code and opens
                                    // the split question.
                                    if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                        showTrayCodeDialog();
                                    } else {
                                        inputNext();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    //托盘码提示
    private void showTrayCodeDialog() {
        // Built once and reused; "否" clears the goods code without adding, and "是" adds the detail
        // with the current fields.
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    trayCodeDialog.cancel();
                    etInBillGoodCode.setText("");
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    trayCodeDialog.cancel();

                    checkAddDetail();
                }
            });
            trayCodeDialog = builder.create();
        }
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }

    }


    /**
     * With the lock checked and a sum present the detail is added straight away; otherwise focus
     * goes to the quantity field, whose Enter key then adds it.
     */
    private void inputNext() {
        if (inBillNumberLock.isChecked() && !etInBillSum.getText().toString().isEmpty()) {
            checkAddDetail();


        } else {
            etInBillSum.requestFocus();
        }
    }

    /**
     * Forwards to the presenter; the outcome comes back in detailBack.
     */
    private void AddOtherOutOptDetail(String bill, String goodCode, String storage, String sum, String codeStyle, String sn) {

        mPresenter.getTranoutInfo(bill, goodCode, storage, sum, codeStyle, sn);

    }


    @Override
    public void setData() {
        // Called by the presenter once the bill data is loaded; owner coding for the code checks
        // is read from this object.
        tranOutDetailVo = mPresenter.getTranOutDetailVo();
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(msgBean.getData())) {
                    if (!inBillNumberLock.isChecked()) {
                        etInBillSum.setText("");
                    }
                    SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    update();
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());
                }
                // The Handler is created inside the UI runnable, so it posts to the main thread;
                // after 100 ms the goods field is cleared and focused for the next scan in every
                // case.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    }
                }, 100);
            }
        });

    }

    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty data means the review passed and the screen closes; otherwise the error is
                // shown and focus returns to the storage field.
                if (msgBean.getData().isEmpty()) {
                    SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(TranOutBillDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败", msgBean.getError());
                    etInBillStorage.requestFocus();
                }

            }
        });

    }

    @Override
    public void update() {
        getSunQty();
        tranOutDetailVo = mPresenter.getTranOutDetailVo();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etInPlanNumber.setText(tranOutDetailVo.getFrom());
                etPlanNum.setText(tranOutDetailVo.getPlanNum());
            }
        });
    }

    @Override
    public void setPresenter(ITranOutDetailContract.Presenter presenter) {
        // Stores the presenter that the TranOutDetailPre constructor passes in; checkNotNull
        // rejects a null one.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    ITranOutDetailContract.Presenter mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only when intView got a non-empty bill number, hence the null
        // check.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
