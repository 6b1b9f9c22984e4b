/*
 * Runs the scanning screen for the detail lines of one transfer-in bill, whose number arrives as
 * the "number" intent extra. A product-code scan passes through a chain of asynchronous checks:
 * optional code conversion, code validation, an optional tray-split prompt, a batch lookup and an
 * optional storage conversion. Only then is a detail sent to the presenter. The steps share state
 * through fields (realSKU, onlybaco, isBatch, realStorage, info) rather than parameters, so each
 * step relies on the ones before it having run. Results from the services and the presenter are
 * moved onto the UI thread before views are touched. The two lock checkboxes decide which fields
 * persist between items and where focus goes next, and the floating menu opens bill info or
 * approves the bill.
 */
package com.welridor.gscan.tran.tranin.view;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckBatchCode;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.GetCheckSumQtyData;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.tran.tranin.ITranInDetailContract;
import com.welridor.gscan.tran.tranin.model.TranInDetailVo;
import com.welridor.gscan.tran.tranin.presenter.impl.TranInDetailPresenter;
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
 * Acts as the contract's View: the presenter hands it the bill data through setData, reports added
 * details through detailBack and reports approval through reviewBack.
 */
public class TranInDetailActivity extends GwBaseActivity implements ITranInDetailContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_tran_in_num)
    TextView etTranInNum;
    @BindView(R.id.et_plan_num)
    TextView etPlanNum;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.batch_name)
    TextView batchName;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;
    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    /**
     * Bill header supplied by the presenter; it stays null until setData runs, and until then
     * Enter on the product-code field is ignored, because later steps read owner and storage
     * codings from it.
     */
    TranInDetailVo tranInDetailVo;
    private CommaDialog trayCodeDialog;

    /**
     * Parallel lists filled in the same map iteration, so one spinner position indexes the display
     * value in codeStyles and the matching key in codeStylesKey.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter<Object> adapter;
    /**
     * Key of the selected code type; it is passed to every validation call and to the added
     * detail.
     */
    private String codeStyle;
    private String number;
    /**
     * Batch flag taken from the batch lookup; it stays null until a scan has passed
     * checkBatchCode, and checkAddDetail refuses to add anything while it is null.
     */
    private String isBatch;

    private String isConvert = "";
    //从扫描编码中截取的SKU
    private String realSKU;
    //随明细一起提交的唯一码
    private String onlybaco = " ";
    /**
     * onlybaco defaults to a single space and is reset to one whenever no separate unique code
     * applies, so the serial argument of a detail is never empty.
     */
    private String boxCode = " ";
    //上次输入的编码，用于比对两次输入是否一致
    private String lastSKU = "";
    private String sumQty;
    /**
     * Storage code sent with the detail: either the raw text of the storage field or the first
     * "###" field returned by the storage conversion service, depending on the conwhid setting.
     */
    private String realStorage;
    private ITranInDetailContract.Presenter mPresenter;
    private CommaDialog pickDialog;
    private CommaDialog approveDialog;
    /**
     * Parsed result of the last successful code validation; it supplies the suggested quantity, a
     * storage hint and the tray-code flag.
     */
    private BarInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tran_in_bill_detail);
        ButterKnife.bind(this);
        // The bill number is read before intView, because spinner setup, the quantity fetch and
        // the presenter all depend on it.
        number = getIntent().getStringExtra("number");
        intView(number);
    }

    /**
     * Builds the code-type spinner from the configured supported-code map, one entry per map
     * entry, in the map's iteration order.
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();

        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();

        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Preselects the entry shown as "商品编码" by its display text, not by its position.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        // codeStyle is set directly to "04" so that it has a value before any selection callback
        // arrives; "04" is also the only style for which checkSKU runs its duplicate warning and
        // server conversion.
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = (String) codeStyles.get(position);
                // The key is looked up at the same position as the clicked value, which works only
                // because both lists were filled together.
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Wires the whole screen: spinner, initial focus, the counted quantity, the presenter, the
     * lock checkboxes, the Enter-key handlers of the four input fields and the floating menu.
     */
    private void intView(String number) {
        spinnerInit();
        setFocus(etInBillGoodCode);
        // The counted quantity is fetched here, after spinnerInit, because the request carries
        // codeStyle.
        getSunQty();
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.tran_in_title);
            etInBillNum.setText(number);
            // The new presenter is not kept in a local variable; mPresenter is assigned only in
            // setPresenter, so start() on the next line depends on that assignment having happened
            // already.
            new TranInDetailPresenter(this, number);
            mPresenter.start();
        }

        // Number lock from the LkmdInfo setting: "0" checks it and disables it, "1" checks it with
        // a preset quantity of 1 and leaves it editable, "2" unchecks it; any other value leaves
        // the checkbox as the layout defines it.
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
        // The storage lock value is mapped to an int first; -1 stands for an unrecognised value,
        // which matches no case below and leaves the checkbox untouched.
        int state = -1;
        switch (LkmdInfo.getInstance().getStorageCodingLock()) {
            case "0":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            case "2":
                state = 2;
                break;
        }

        // Same pattern as the number lock: state 0 locks the box checked, 1 is checked but
        // editable, 2 is unchecked.
        switch (state) {
            case 0:
                inBillStorageLock.setChecked(true);
                inBillStorageLock.setEnabled(false);
                break;
            case 1:
                inBillStorageLock.setChecked(true);
                inBillStorageLock.setEnabled(true);
                break;
            case 2:
                inBillStorageLock.setChecked(false);
                inBillStorageLock.setEnabled(true);
                break;

        }

        // The soft keyboard is suppressed on the three input fields, so input comes from a scanner
        // or a hardware keyboard, and Enter acts as the submit key.
        LocalUtil.disableShowSoftInput(etInBillStorage);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        // Enter in the quantity field adds the detail only when the storage lock is checked and a
        // storage is already filled in; in every other case it moves focus to the storage field
        // once that field is empty, and Enter there does the adding.
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (inBillStorageLock.isChecked()) {
                        if (etInBillStorage.getText().toString().isEmpty()) {
                            // Focus moves 250 ms later, after this key handler has returned; the
                            // same delay is used for every deferred focus change on this screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etInBillStorage.requestFocus();
                                }
                            }, 250);
                        } else {
                            checkAddDetail();
                        }
                    } else {
                        if (etInBillStorage.getText().toString().isEmpty()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etInBillStorage.requestFocus();
                                }
                            }, 250);
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the widget's default
                // handling still runs; every key listener here does the same.
                return false;
            }
        });
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // checkSKU reads the owner coding from tranInDetailVo, so a scan made before
                    // the bill data has arrived is dropped.
                    if (tranInDetailVo != null)
                        checkSKU(etInBillGoodCode.getText().toString());
                }
                return false;
            }
        });

        otherIvBatch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // When the batch label reads either of the two date labels, the batch must be
                    // exactly 8 characters: "12345678" moves on to inputNext, while 7 or 9
                    // characters gives a toast, the failure sound, a cleared field and refocus;
                    // any other label accepts input of any length.
                    if (TextUtils.equals(batchName.getText().toString(), "入库日期") || TextUtils.equals(batchName.getText().toString(), "到期日期")) {
                        if (otherIvBatch.getText().length() == 8) {
                            inputNext();
                        } else {
                            showToast("请扫描或输入8位数的批次码!");
                            SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
                            otherIvBatch.setText("");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    otherIvBatch.requestFocus();
                                }
                            }, 250);
                        }

                    } else {
                        inputNext();
                    }
                }

                return false;
            }
        });

        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking the number lock clears the quantity, so the next item needs a fresh
                // quantity; checking it does not restore one.
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
            }
        });
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // With conwhid "1" the typed storage goes through the conversion service, and
                    // the first "###" field of the reply becomes realStorage; an error or empty
                    // reply shows a dialog, and a non-normal status with data does nothing.
                    if (SysSetConfig.getInstance().getConwhid().equals("1")) {
                        GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                            @Override
                            public void result(Object object) {
                                final MsgBean msgBean = (MsgBean) object;

                                TranInDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(msgBean.getError())) {
                                            showTigInfoDialog("添加失败", msgBean.getError());
                                            LogUtil.getInstance().info(LogLevel.ERROR, msgBean.getError());
                                        } else if (TextUtils.isEmpty(msgBean.getData())) {
                                            showTigInfoDialog("添加失败", "库位识别转换数据为空");
                                            LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                                        } else {
                                            if (msgBean.getNormalStatus()) {
                                                String[] data = msgBean.getData().split("###");
                                                realStorage = data[0];
                                                checkAddDetail();
                                            }
                                        }

                                    }
                                });
                            }

                        });
                    } else {
                        // Without conversion the field text is used exactly as typed, including an
                        // empty string.
                        realStorage = etInBillStorage.getText().toString();
                        checkAddDetail();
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

                // Approve opens the confirmation dialog; Info opens OtheInInfoActivity with the
                // bill number, the fixed module id "tranin" and the current code type.
                switch (id) {

                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("moid", "tranin");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                // Returning false leaves the menu's further handling to FabSpeedDial.
                return false;
            }

        });
    }

    /**
     * Asks for approval confirmation and calls the presenter's review only on "是"; reviewBack
     * handles the result.
     */
    private void showApproveBillDialog() {
        CommaDialog.Builder builder = new CommaDialog.Builder(this);
        // The warning title appears only when plan and operated quantities differ after trimming
        // and the plan is not "0": plan "10" against operated "8" warns, while plan "0" or "8"
        // against "8" gives the plain title.
        if (!etPlanNum.getText().toString().trim().equals(etTranInNum.getText().toString().trim())
                && !etPlanNum.getText().toString().trim().equals("0")) {
            builder.setTitle("操作数量与计划数量不一致,是否确认审核");
        } else {
            builder.setTitle("是否确认审核");
        }
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both buttons null the field after cancelling, so the next call builds a new
                // dialog and the title is chosen again from the current quantities.
                approveDialog.cancel();
                approveDialog = null;
            }
        });

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                approveDialog.cancel();
                approveDialog = null;
                mPresenter.review(number);
            }
        });


        // A dialog that is still referenced is reused as it is, together with its old title.
        if (approveDialog == null) {
            approveDialog = builder.create();
        }

        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * Requests the counted quantity for this "TRANIN" bill under the current code type and shows
     * the returned data in the operated-quantity view; a non-normal reply leaves the view
     * unchanged and shows nothing.
     */
    private void getSunQty() {
        GetCheckSumQtyData.getInstance().getCheckSumQtyData("TRANIN", number, codeStyle, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                if (msgBean.getNormalStatus()) {
                    TranInDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            etTranInNum.setText(msgBean.getData());
                        }
                    });
                }
            }
        });
    }

    /**
     * First step of a scan: checks the code against the previous one, then either converts it
     * through the server or uses it as it is, and continues to checkScanCode with realSKU set.
     */
    private void checkSKU(String goodCode) {
        // The first scan only records the code. After that, with padpoin "1" and style "04", a
        // different code shows a warning that does not stop the scan: scanning "A" then "B" warns,
        // and lastSKU becomes "B".
        if (TextUtils.isEmpty(lastSKU)) {
            lastSKU = goodCode;
        } else {
            if (TextUtils.equals(SysSetConfig.getInstance().getPadpoin(), "1") && codeStyle.equals("04") && !TextUtils.equals(lastSKU, goodCode)) {
                showTigInfoDialog("温馨提示", "两次输入的编码不一样！");
            }
            lastSKU = goodCode;
        }
        // Conversion runs only when contrast is not "0" and the style is "04"; the contrast
        // setting and the bill owner are sent with the code.
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), tranInDetailVo.getOwnerCoding(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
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
                        // The failure sound is played from the callback's own thread, while the
                        // dialog and field reset are posted to the UI thread.
                        SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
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
                        SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
                    } else {
                        // The reply is split on "###": field 0 becomes realSKU, and with contrast
                        // "1" field 1 becomes the unique code; a reply "A###A" gives realSKU "A",
                        // and because the two are equal onlybaco falls back to a single space.
                        String[] arrayData = msgBean.getData().split("###");
                        realSKU = arrayData[0];
                        if (codeStyle.equals("04")) {
                            if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                onlybaco = arrayData[1];
                            } else
                                onlybaco = " ";
                            if (realSKU.equals(onlybaco)) {
                                onlybaco = " ";
                            }
                        }
                        checkScanCode();
                    }
                }
            });
        } else {
            realSKU = goodCode;
            checkScanCode();
        }

    }

    private void checkScanCode() {
        // Validates realSKU for the "stin" operation against the bill's storage and owner codings;
        // a normal reply is parsed into info, and the flow branches on its tray flag.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "stin", tranInDetailVo.getStorageCoding(), tranInDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;

                TranInDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Empty data or an error shows a dialog and plays the failure sound, but
                        // the flow further down depends only on getNormalStatus.
                        if (TextUtils.isEmpty(msgBean.getData())) {

                            showTigInfoDialog("验证编码失败", "数据为空");
                            SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
                        } else if (!TextUtils.isEmpty(msgBean.getError())) {
                            showTigInfoDialog("验证商品编码失败", msgBean.getError());
                            SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
                        }
                        if (msgBean.getNormalStatus()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // The quantity suggested by the barcode is applied only while
                                    // the number lock is checked; with the lock off, the
                                    // operator's own quantity is kept.
                                    if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {

                                        etInBillSum.setText(info.getSum());
                                        if (!inBillNumberLock.isChecked())
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                    }
                                    // A non-empty storage coding from the barcode is only shown as
                                    // a hint; it does not fill the storage field or realStorage.
                                    if (!info.getStorageCoding().isEmpty()) {
                                        etInTipsBill.setText(info.getStorageCoding());
                                    }
                                    // Only the exact string "true" counts as a tray code; then the
                                    // operator has to confirm a split before the batch check runs.
                                    if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                        showTrayCodeDialog();
                                    } else {
                                        checkBatchCode(realSKU);
                                    }

                                }
                            });
                        }

                    }
                });

            }
        });
    }

    /**
     * The dialog is built once and reused for later tray scans. "否" drops the scan by clearing the
     * code field; "是" continues with the batch check for the current realSKU.
     */
    private void showTrayCodeDialog() {
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    trayCodeDialog.cancel();
                    etInBillGoodCode.setText("");
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    trayCodeDialog.cancel();
                    checkBatchCode(realSKU);
                }
            });
            trayCodeDialog = builder.create();
        }
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }

    /**
     * Asks whether the product is batch-managed: the reply "label###flag" sets batchName from the
     * label when it is not empty, and sets isBatch from the flag.
     */
    private void checkBatchCode(String realSKU) {
        CheckBatchCode.getInstance().checkBatchCode(realSKU, tranInDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                // On a non-normal status the error is shown and this scan goes no further.
                if (msgBean.getNormalStatus()) {
                    LogUtil.getInstance().info(LogLevel.INFO, "获取批次成功" + msgBean.getData());
                    final String[] dataArray = msgBean.getData().split("###");
                    isBatch = dataArray[1];

                    TranInDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((!TextUtils.isEmpty(dataArray[0]))) {
                                batchName.setText(dataArray[0]);
                            }

                            // Flag "1" shows the batch row and waits for Enter in the batch field;
                            // any other flag hides the row and goes straight on to storage
                            // resolution.
                            if (isBatch.equals("1")) {
                                llInBillBatch.setVisibility(View.VISIBLE);
                                setFocus(otherIvBatch);
                            } else {
                                llInBillBatch.setVisibility(View.GONE);
                                checkIsConvert();
                            }

                        }
                    });
                } else {
                    TranInDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTigInfoDialog("获取批次失败", msgBean.getError());
                            SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        }
                    });
                }
            }
        });
    }

    /**
     * Resolves realStorage from the storage field, converting it when conwhid is "1", and then
     * decides the next step in inputNext; empty data is only logged, and a non-normal reply stops
     * the scan silently.
     */
    private void checkIsConvert() {
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;

                    TranInDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(msgBean.getData())) {
                                LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                            } else {
                                if (msgBean.getNormalStatus()) {
                                    String[] data = msgBean.getData().split("###");
                                    realStorage = data[0];
                                    inputNext();
                                }
                            }
                        }
                    });
                }

            });
        } else {
            realStorage = etInBillStorage.getText().toString();
            inputNext();
        }

    }

    /**
     * Uses the two locks to choose what happens once a code is validated. With both locked, the
     * detail is added if a storage is filled in, otherwise focus goes to the storage field. With
     * only the number locked, focus goes to the storage field. With the number unlocked, focus
     * goes to the quantity field whatever the storage lock is.
     */
    private void inputNext() {
        if (inBillNumberLock.isChecked() && inBillStorageLock.isChecked()) {
            if (etInBillStorage.getText().toString().isEmpty()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etInBillStorage.requestFocus();
                    }
                }, 250);
            } else {
                checkAddDetail();
            }
        } else if (inBillNumberLock.isChecked() && !inBillStorageLock.isChecked()) {
            etInBillStorage.requestFocus();
        } else if (!inBillNumberLock.isChecked()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etInBillSum.requestFocus();
                }
            }, 250);

        }
    }

    /**
     * Last gate before a detail is added; it passes realSKU, realStorage, the quantity, codeStyle
     * and onlybaco from the earlier steps.
     */
    private void checkAddDetail() {
        if (isBatch == null) {
            return;
        }
        if (isBatch.equals("1")) {
            // A batch-managed product needs more than 6 characters in the batch field: 6 gives the
            // "请输入批次" toast and refocuses, and 7 or more is accepted.
            if (otherIvBatch.getText().toString().length() > 6) {
                add(etInBillNum.getText().toString().toString(), realSKU, realStorage, etInBillSum.getText().toString(), codeStyle, otherIvBatch.getText().toString(), onlybaco);
            } else {
                showToast("请输入批次");
                otherIvBatch.requestFocus();
            }

        } else {
            // Products without a batch send a single space as the batch.
            add(etInBillNum.getText().toString().toString(), realSKU, realStorage, etInBillSum.getText().toString(), codeStyle, " ", onlybaco);
        }

    }

    /**
     * Passes the arguments to the presenter's addInfo in the same order; the result comes back
     * through detailBack.
     */
    private void add(String bill, String barcode, String newLocation, String sum, String barcodeType, String productionBatch, String sn) {
        mPresenter.addInfo(bill, barcode, newLocation, sum, barcodeType, productionBatch, sn);
    }

    @Override
    public void setPresenter(ITranInDetailContract.Presenter presenter) {
        // The presenter is checked for null as it is stored, so the calls on mPresenter assume it
        // was set.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and drops the approval dialog reference; the tray dialog
        // reference is kept.
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (approveDialog != null)
            approveDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cursor goes back to the product-code field each time the screen resumes, for example
        // on return from the info screen.
        etInBillGoodCode.requestFocus();
    }

    @Override
    public void setData(TranInDetailVo tranInVo) {
        // Only stores the bill data; no views are updated here.
        tranInDetailVo = tranInVo;

    }

    /**
     * Handles the add result. Empty data counts as success: success sound, toast, hidden batch row
     * and refreshed totals. Otherwise an error dialog appears only when an error text is present.
     */
    @Override
    public void detailBack(final MsgBean msgBean) {
        TranInDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isBatch is read here without a null check, since a detail can only be added
                // after checkBatchCode has set it.
                if (isBatch.equals("1")) {
                    otherIvBatch.setText("");
                }
                if (TextUtils.isEmpty(msgBean.getData())) {
                    // The quantity is kept after a success only while the number lock is checked.
                    if (!inBillNumberLock.isChecked()) {
                        etInBillSum.setText("");
                    }
                    SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_success);
                    showToast("添加成功");
                    llInBillBatch.setVisibility(View.GONE);
                    update();
                } else {
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
                        showTigInfoDialog("添加失败", msgBean.getError());
                    }
                }
                // Unlocked storage is reset after each item.
                if (!inBillStorageLock.isChecked()) {
                    etInBillStorage.setText("");
                }

                // The product-code field is cleared and refocused 100 ms later, ready for the next
                // scan.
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
        TranInDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The buttons have normally nulled the dialog already; this null check covers the
                // case where it is still referenced.
                if (approveDialog != null)
                    approveDialog.cancel();
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(TranInDetailActivity.this,R.raw.read_fail);
                    showTigInfoDialog("审核失败", msgBean.getError());
                }
            }
        });
    }

    @Override
    public void update() {
        getSunQty();
        tranInDetailVo = mPresenter.getTranInDetailVo();
        etInPlanNumber.setText(tranInDetailVo.getFrom());
        etPlanNum.setText(tranInDetailVo.getPlanNum());
    }
}
