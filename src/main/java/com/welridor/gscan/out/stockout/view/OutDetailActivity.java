/*
 * Runs the scanner screen for adding goods lines to one stock-out bill, whose number comes from
 * the launching intent. The user scans a storage location, then a goods code, then confirms a
 * quantity. Each Enter key starts a chain of asynchronous checks (storage conversion, code
 * conversion, code validation, optional tray/batch check), and the chain ends in the presenter's
 * addInfo. Presenter results come back through the view callbacks, which switch to the UI thread.
 * The chain shares realStorage, realSKU, ownerCoding and codeStyle. Goods codes are only checked
 * once setPoinData has loaded the bill detail, and ownerCoding only becomes real after a storage
 * lookup returns.
 */
package com.welridor.gscan.out.stockout.view;

import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckBatchCode;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.Print;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.out.stockout.IOutDetailContract;
import com.welridor.gscan.out.stockout.model.OutDetailVo;
import com.welridor.gscan.out.stockout.presenter.impl.OutDetaiPresenter;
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
 * @类名称 OutDetailActivity
 * @类描述 #出库单详情
 */

public class OutDetailActivity extends GwBaseActivity implements IOutDetailContract.View {


    /**
     * Assigned only through setPresenter, so it stays null until the presenter created in initView
     * registers itself.
     */
    private IOutDetailContract.Presenter mPresenter;
    /**
     * Built lazily on first use and reused afterwards; onDestroy drops the reference.
     */
    private CommaDialog approveDialog;
    /**
     * Bill number from the intent extra "number"; shown in etInBillNum and passed to review and
     * the info screen.
     */
    private String number;
    /**
     * Bill detail delivered by setPoinData; stays null until then, and the goods-code Enter
     * handler ignores scans while it is null.
     */
    private OutDetailVo mInDetailVo;

    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;

    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;

    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;
    /**
     * Adapter for the code-style spinner, filled with the display labels in codeStyles.
     */
    private ArrayAdapter<Object> adapter;
    /**
     * Display labels of the supported code types, parallel by position to codeStylesKey.
     */
    private ArrayList<Object> codeStyles;
    /**
     * Keys of the supported code types; position i here matches label i in codeStyles.
     */
    private ArrayList<Object> codeStylesKey;
    /**
     * Key of the selected code type, sent to checkCode and addInfo; spinnerInit starts it at "04".
     */
    private String codeStyle;
    /**
     * "1" or "0", copied from the conwhid setting on each storage Enter; "1" means the storage
     * text is converted on the server.
     */
    private String isConvert = "";
    /**
     * A single space means no value; checkSKU fills it from the second "###" field when the
     * contrast setting is "1", and resets it to a space when that field equals realSKU.
     */
    private String onlybaco = " ";
    private CommaDialog pickDialog;
    private String boxCode = " ";
    /**
     * Result of the last successful checkCode, parsed from its data string.
     */
    private BarInfo info;
    /**
     * Code actually validated and added; it is either the scanned text or the first field of a
     * server conversion, and detailBack clears it.
     */
    private String realSKU;
    /**
     * Batch flag from the second "###" field of the batch check; "1" means a batch must be typed.
     */
    private String isBatch;
    /**
     * Storage code sent with each added line; either the typed text or the first field of the
     * server conversion.
     */
    private String realStorage;
    /**
     * Owner code passed to every code check; a single space until getBainWhidBack receives
     * non-empty data for a storage.
     */
    private String ownerCoding = " ";
    /**
     * Tray-split confirmation dialog, built once and reused.
     */
    private CommaDialog trayCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_bill_detail_pda);
        // Binding must come before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Wires the screen. It reads the bill number (finishing if absent), starts the presenter, sets
     * the quantity lock from the global lock mode, and installs the Enter-key handlers that drive
     * storage, goods code and quantity entry.
     */
    private void initView() {
        // Input arrives from the scanner, so the soft keyboard is kept away from the goods-code
        // and quantity fields.
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        spinnerInit();
        number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.module_out);
            etInBillNum.setText(number);
            new OutDetaiPresenter(this, number);
        } else {
            // Without a bill number nothing can be loaded; returning skips start() and the
            // listeners.
            finish();
            return;
        }
        // Works only if the presenter constructor above has already called setPresenter; otherwise
        // mPresenter is still null here.
        mPresenter.start();
        // Lock mode "0" forces the quantity lock on and unchangeable; "1" turns it on, presets
        // quantity to 1 and lets the user change it; "2" starts it off. Any other value leaves the
        // checkbox as laid out.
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
                // Turning the lock off clears the kept quantity, so each later scan needs its own
                // quantity.
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });

        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps one Enter press from running the handler
                // twice. Returning false lets the event continue to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkIsConvert();
                }
                return false;
            }
        });

        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // checkScanCode reads the bill's storage coding from mInDetailVo, so scans
                    // before the detail arrives are dropped.
                    if (mInDetailVo != null) {
                        checkSKU(etInBillGoodCode.getText().toString());
                    }
                }
                return false;
            }
        });
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // A quantity without a storage cannot be added, so focus goes back to storage.
                    // The 250 ms delay moves focus after this key event has been handled.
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
                Bundle bundle = new Bundle();
                switch (id) {
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        // The info screen receives the bill number, the module id "STOCKOUT" and
                        // the current code-style key.
                        bundle.putString("number", number);
                        bundle.putString("moid", "STOCKOUT");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Asks for confirmation before approving the bill. "Yes" sends review(number), and reviewBack
     * handles the outcome.
     */
    private void showApproveBillDialog() {
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认审核");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            approveDialog.cancel();
                        }
                    });
            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            approveDialog.cancel();
                            mPresenter.review(number);
                        }
                    });
            approveDialog = builder.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * Resolves the scanned text into realSKU, then validates it. When the contrast setting is not
     * "0" and the style is "04", the server converts the code: for data "A###B" with contrast "1",
     * realSKU becomes "A" and onlybaco "B". If "B" equals "A", onlybaco resets to a space.
     * Otherwise the raw text is used. An error or empty data plays the fail sound, clears the
     * field and stops the chain.
     */
    private void checkSKU(String goodCode) {
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(),
                    ownerCoding, new RequstCallBack() {
                        @Override
                        public void result(Object object) {
                            final MsgBean msgBean = (MsgBean) object;
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败" + msgBean.getError());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTigInfoDialog("添加明细失败", msgBean.getError());
                                    }
                                });
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                                SoundUtil.playSound(OutDetailActivity.this, R.raw.read_fail);
                            } else {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTigInfoDialog("获取SN流水失败", "数据为空");
                                        }
                                    });
                                    SoundUtil.playSound(OutDetailActivity.this, R.raw.read_fail);
                                    etInBillGoodCode.setText("");
                                    etInBillGoodCode.requestFocus();
                                } else {
                                    final String[] arrayData = msgBean.getData().split("###");
                                    // Only the first field is needed for realSKU; arrayData[1] is
                                    // read only when contrast is "1".
                                    realSKU = arrayData[0];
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
                        }
                    });
        } else {
            realSKU = goodCode;
            checkScanCode();
        }

    }

    /**
     * Validates realSKU for outbound use against the bill's storage coding and the current
     * ownerCoding. On success it parses BarInfo, copies the bar's quantity when the lock is on,
     * shows the bar's storage as a hint, and then asks about tray splitting, adds the line or
     * moves focus. A failed check reports only when the response data is empty.
     */
    private void checkScanCode() {
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "out", mInDetailVo.getStorageCoding(),
                ownerCoding, new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;
                        if (msgBean.getNormalStatus()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // A quantity carried by the code replaces the typed one only
                                    // while the lock is on.
                                    if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                        etInBillSum.setText(info.getSum());
                                        if (!inBillNumberLock.isChecked()) {
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                        }
                                    }
                                    // The storage suggested by the code is shown as a hint only;
                                    // realStorage is not changed.
                                    if (!info.getStorageCoding().isEmpty()) {
                                        etInTipsBill.setText(info.getStorageCoding());
                                    }
                                    if (etInBillStorage.getText().toString().isEmpty()) {
                                        etInBillStorage.requestFocus();
                                    }
                                    // A tray code waits for the user's answer in a dialog before
                                    // anything is added. Other codes are added at once when the
                                    // lock is on and a quantity and a storage are present.
                                    // Otherwise focus goes to the quantity field.
                                    if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                        showTrayCodeDialog();
                                    } else {
                                        if (inBillNumberLock.isChecked() && !TextUtils.isEmpty(etInBillSum.getText())
                                                && !TextUtils.isEmpty(etInBillStorage.getText())) {
                                            checkAddDetail();
                                        } else if (inBillNumberLock.isChecked() && TextUtils.isEmpty(etInBillSum.getText())) {
                                            etInBillSum.requestFocus();
                                        } else {
                                            if (!inBillNumberLock.isChecked()) {
                                                if (!etInBillSum.getText().toString().isEmpty()) {
                                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                                }
                                                etInBillSum.requestFocus();
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            if (TextUtils.isEmpty(msgBean.getData())) {
                                LogUtil.getInstance().info(LogLevel.INFO, "验证编码失败");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTigInfoDialog("验证编码失败", "编码类型不正确");
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * A "No" answer clears the goods code and stops. A "Yes" answer asks the server for batch data
     * on the same realSKU before adding anything.
     */
    private void showTrayCodeDialog() {
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            trayCodeDialog.cancel();
                            etInBillGoodCode.setText("");
                        }
                    });
            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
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
     * Queries batch requirements for a tray code. The data's second "###" field is the batch flag:
     * "1" shows the batch row and focuses it, and nothing is added. Any other value hides the row
     * and then adds the line, focuses quantity, or places the cursor, as checkScanCode does. A
     * non-normal status does nothing.
     */
    private void checkBatchCode(String goodCode) {
        CheckBatchCode.getInstance().checkBatchCode(goodCode, ownerCoding, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgBean.getNormalStatus()) {
                            LogUtil.getInstance().info(LogLevel.INFO, "获取批次成功" + msgBean.getData());
                            final String[] dataArray = msgBean.getData().split("###");
                            isBatch = dataArray[1];
                            // 1 要输入批次
                            if (isBatch.equals("1")) {
                                llInBillBatch.setVisibility(View.VISIBLE);
                                setFocus(otherIvBatch);
                            } else {
                                llInBillBatch.setVisibility(View.GONE);
                                if (inBillNumberLock.isChecked() && !TextUtils.isEmpty(etInBillSum.getText())
                                        && !TextUtils.isEmpty(etInBillStorage.getText())) {
                                    checkAddDetail();
                                } else if (inBillNumberLock.isChecked() && TextUtils.isEmpty(etInBillSum.getText())) {
                                    etInBillSum.requestFocus();
                                } else {
                                    if (!inBillNumberLock.isChecked()) {
                                        if (!etInBillSum.getText().toString().isEmpty()) {
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                        }
                                        etInBillSum.requestFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns the typed storage into realStorage, either directly or through the server's ID-code
     * conversion (first "###" field). It then asks the presenter for the storage's owner, which
     * arrives in getBainWhidBack as ownerCoding. Empty conversion data or a non-normal status only
     * logs, leaving realStorage and ownerCoding as they were.
     */
    private void checkIsConvert() {
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }

        if (isConvert.equals("1")) {
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                    } else {
                        if (msgBean.getNormalStatus()) {
                            String[] data = msgBean.getData().split("###");
                            realStorage = data[0];
                            mPresenter.getBainWhid(realStorage);
                        }
                    }
                }
            });

        } else {
            realStorage = etInBillStorage.getText().toString();
            mPresenter.getBainWhid(realStorage);
        }
        // Focus moves to the goods code at once, without waiting for either asynchronous answer.
        etInBillGoodCode.requestFocus();
    }

    /**
     * Adds one line from the current state: bill number label, realSKU, quantity text, realStorage
     * and codeStyle. The SN argument is a single space. The result arrives in detailBack.
     */
    private void checkAddDetail() {

        addDetail(etInBillNum.getText().toString(), realSKU, etInBillSum.getText().toString(), realStorage, codeStyle, " ");
    }

    private void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String scanSN) {

        mPresenter.addInfo(bill, goodCode, sum, storage, codeStyle, scanSN);
    }

    /**
     * Builds the code-style spinner from the configured code map, keeping labels and keys in two
     * lists at matching positions in the map's iteration order. The label "商品编码" is preselected,
     * and codeStyle is set to "04" directly rather than read from the spinner.
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            String key = entry.getKey().toString();
            String string = entry.getValue().toString();
            codeStyles.add(string);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is used only for the log line; the key at the same position becomes
                // codeStyle.
                String string = (String) codeStyles.get(position);
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, string + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Lets the presenter release its own resources when the screen goes away.
            mPresenter.onDestroy();
        }
        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    @Override
    public void setPresenter(IOutDetailContract.Presenter presenter) {
        // The only assignment of mPresenter; a null presenter is handed to CheckNotNull rather
        // than stored silently.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setPoinData(final OutDetailVo outDetailVo) {
        // The callback may run off the UI thread, so storing the detail and updating the label
        // happen on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInDetailVo = outDetailVo;
                // The plan number label shows the outbound bill from the loaded detail.
                etInPlanNumber.setText(mInDetailVo.getOutBill());
            }
        });

    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgBean.getData().isEmpty()) {
                    if (!inBillNumberLock.isChecked()) {
                        etInBillSum.setText("");
                    }
                    SoundUtil.playSound(OutDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                } else {
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(OutDetailActivity.this, R.raw.read_fail);
                        LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                        showToast("添加失败" + msgBean.getError());
                    }
                }
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 250 ms the SKU is reset and the good-code field is cleared and
                        // refocused for the next scan.
                        realSKU = "";
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    }
                }, 250);

            }
        });

    }

    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(OutDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(OutDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }
            }
        });


    }

    @Override
    public void getBainWhidBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getData().contains("#NO_RECORD#")) {
                    SoundUtil.playSound(OutDetailActivity.this, R.raw.read_fail);
                } else {
                    if (bean.getData().contains("#ERROR#")) {
                        SoundUtil.playSound(OutDetailActivity.this, R.raw.read_fail);
                        Toast.makeText(OutDetailActivity.this, bean.getData().split("ERROR#")[1], Toast.LENGTH_LONG).show();
                    } else {
                        if (!bean.getData().isEmpty()) {
                            ownerCoding = bean.getData();
                        }

                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            final String printerName = data.getStringExtra("printerName");

            Print.getInstance().print("2", "Z-OffineOrderInvoice", printerName, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error text, or otherwise empty data, is shown as a print error;
                            // non-empty data without error shows nothing.
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                showTigInfoDialog("打印错误", msgBean.getError());
                            } else {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    showTigInfoDialog("打印错误", "数据为空");
                                }
                            }
                        }
                    });
                }
            });
        }

    }
}
