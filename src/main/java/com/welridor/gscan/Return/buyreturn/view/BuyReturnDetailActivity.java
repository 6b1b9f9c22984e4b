/*
 * Drives scanning of goods into the detail lines of one purchase-return outbound bill, whose
 * number arrives as the "number" intent extra. A goods-code Enter runs checkSKU, which may first
 * resolve the code through CheckCode.checkCodeSKU. It then runs checkScanCode, which validates the
 * code against the server. When the quantity lock is checked, that validation adds the detail at
 * once; otherwise the user confirms a quantity with Enter. A storage Enter runs checkIsConvert,
 * which sets realStorage. Every add sends the current realSKU, realStorage and codeStyle through
 * the presenter, whose replies return via detailBack, and approval returns via reviewBack.
 */
package com.welridor.gscan.Return.buyreturn.view;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.Return.buyreturn.IBuyReturnDetailContract;
import com.welridor.gscan.Return.buyreturn.model.BuReturnVo;
import com.welridor.gscan.Return.buyreturn.presenter.impl.BuyReturnDetaiPresenter;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Map;

/**
 * Describe:采购退货出库单明细
 */

public class BuyReturnDetailActivity extends GwBaseActivity implements IBuyReturnDetailContract.View {
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    /**
     * Built on first use by showApproveBillDialog and reused afterwards; onDestroy drops the
     * reference.
     */
    private CommaDialog approveDialog;
    /**
     * Bill header delivered by setPoinData; until it is set, Enter on the goods field is ignored.
     */
    private BuReturnVo buReturnVo;
    private String number;
    private IBuyReturnDetailContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    /**
     * Holds "1" or "0", copied from the conwhid setting on every storage Enter.
     */
    private String isConvert = "";
    /**
     * Storage sent with each detail; it keeps the value from the most recent storage Enter, or
     * null while a conversion lookup is pending or has failed.
     */
    private String realStorage;
    /**
     * Code sent with each detail: the scanned text, or the first "###" part of the SKU lookup
     * reply.
     */
    private String realSKU;
    /**
     * Key of the chosen code style; it starts as "04" and changes when a spinner item is selected.
     */
    private String codeStyle;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    /**
     * Result of the last successful checkScanCode, rebuilt from the reply data each time.
     */
    private BarInfo info;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    /**
     * Display values for the spinner, index-aligned with codeStylesKey so that a spinner position
     * maps straight to its key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter<Object> adapter;
    private CommaDialog trayCodeDialog;
    /**
     * Set only on the "04" SKU-lookup path: " " unless contrast is "1" and the hidden code differs
     * from realSKU.
     */
    private String onlybaco = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_return_detail_pda);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The soft keyboard is suppressed on the three input fields, so input comes from the scanner
     * or hardware keys. Enter on each field drives the next step.
     */
    private void initView() {
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        LocalUtil.disableShowSoftInput(etInBillStorage);
        spinnerInit();

        // The presenter is created only when a bill number is present; with no number, mPresenter
        // stays null and start is skipped.
        number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText("采退出库单");
            etInBillNum.setText(number);
            new BuyReturnDetaiPresenter(BuyReturnDetailActivity.this, number);
        }
        // mPresenter is assigned only through setPresenter, so this guard covers the case where no
        // presenter registered itself.
        if (mPresenter != null) {
            mPresenter.start();
        }

        // Total-lock setting: "0" locks the checkbox checked, "1" checks it and pre-fills quantity
        // 1, and "2" leaves it unchecked but editable. Any other value leaves the layout default.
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
        // Clearing the quantity on uncheck stops a locked value from silently carrying over to
        // manual entry.
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });
        // Each key listener returns false, so the key event still reaches the field's default
        // handling after the step runs.
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (buReturnVo != null) {
                        checkSKU(etInBillGoodCode.getText().toString());
                    }
                }
                return false;
            }
        });
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkIsConvert();
                }
                return false;
            }
        });
        // Only the exact text "0" is rejected here; an empty or other quantity is passed to the
        // presenter as typed.
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!etInBillSum.getText().toString().equals("0")) {
                        checkAddDetail();
                    } else {
                        showToast("请输入正确的格式");
                    }
                }
                return false;
            }
        });
        // setOnCheckedChangeListener keeps a single listener, so this one takes the place of the
        // one set above. Both clear the quantity when the box is unchecked.
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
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
                    // Approval is gated by NoDoubleClickUtils, so a quick repeat tap does not open
                    // the dialog twice.
                    case R.id.action_poinapprove:
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            showApproveBillDialog();
                        }
                        break;
                    // Detail list screen gets the bill number, the fixed module id "purchasreturn"
                    // and the current code style.
                    case R.id.action_info:
                        bundle.putString("number", number);
                        bundle.putString("moid", "purchasreturn");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                // Returning false here reports the menu item as not consumed.
                return false;
            }
        });
    }

    /**
     * The dialog is created once and reused; "是" closes it and asks the presenter to review the
     * bill, whose result comes back through reviewBack.
     */
    private void showApproveBillDialog() {
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(BuyReturnDetailActivity.this);
            builder.setTitle("是否确认审核");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    approveDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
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

    //验证SKU识别码
    private void checkSKU(String GoodCode) {
        // The server SKU lookup runs only when contrast is not "0" and the code style is "04".
        // Every other combination uses the scanned text as realSKU directly.
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            //参数为（识别码，识别码类型 ，所属货主）
            CheckCode.getInstance().checkCodeSKU(GoodCode, SysSetConfig.getInstance().getContrast(), buReturnVo.getOwnerCoding(), new RequstCallBack() {
                @Override
                public void result(final Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "验证SKU识别码" + msgBean.getError());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", msgBean.getError());
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                                SoundUtil.playSound(BuyReturnDetailActivity.this, R.raw.read_fail);
                            }
                        });
                    } else {
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.WARN, "验证SKU识别码");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("添加明细失败", "验证SKU识别码数据为空");
                                    SoundUtil.playSound(BuyReturnDetailActivity.this, R.raw.read_fail);
                                    etInBillGoodCode.setText("");
                                    etInBillGoodCode.requestFocus();
                                }
                            });
                        } else {                          //按###拆分识别码和隐藏码
                            // Example: with contrast "1", reply "A###B" gives realSKU "A" and
                            // onlybaco "B"; reply "A###A" gives onlybaco " " because both parts
                            // match.
                            String[] arrayData = msgBean.getData().split("###");
                            realSKU = arrayData[0];
                            if (codeStyle.equals("04")) {
                                if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                    onlybaco = arrayData[1];
                                } else {
                                    onlybaco = " ";
                                }
                                if (realSKU.equals(onlybaco)) {       //隐藏识别码与识别码相同则为空
                                    onlybaco = " ";
                                }
                            }
                            // checkScanCode is called from inside the lookup callback, so it runs
                            // only after realSKU has been replaced by the resolved code.
                            checkScanCode();
                        }
                    }
                }
            });
        } else {
            // Without a lookup the raw scanned text becomes realSKU unchanged.
            realSKU = GoodCode;
            checkScanCode();
        }
    }

    /**
     * 验证编码
     * 参数为（识别码，识别码类型，业务类型，所属库位号，货主编码)
     */
    private void checkScanCode() {
        // Arguments are the code, its style, business type "ret", the current realStorage and the
        // owner coding of the loaded bill.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "ret", realStorage, buReturnVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every successful validation replaces info; the UI updates below run
                            // on the main thread because the callback may not.
                            info = new BarInfo(msgBean.getData());
                            // A quantity carried in the barcode fills the field only while the
                            // lock is checked.
                            if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                etInBillSum.setText(info.getSum());
                                if (!inBillNumberLock.isChecked()) {
                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                }
                            }
                            // The suggested storage from the reply is shown as a hint, not copied
                            // into the storage field.
                            if (!info.getStorageCoding().isEmpty()) {
                                etInTipsBill.setText(info.getStorageCoding());
                            }
                            // The focus order matters: the storage field gets focus when empty,
                            // but an unchecked lock then moves focus to the quantity field. The
                            // storage request only sticks when the lock is checked.
                            if (etInBillStorage.getText().toString().isEmpty()) {
                                etInBillStorage.requestFocus();
                            }
                            // With the lock checked the detail is added without a quantity Enter;
                            // a tray code first asks whether to split it.
                            if (!inBillNumberLock.isChecked()) {
                                etInBillSum.requestFocus();
                            } else {
                                // The add uses whatever realStorage holds at this moment, so the
                                // storage must be confirmed with Enter before scanning when the
                                // lock is checked.
                                if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                    showTrayCodeDialog();
                                } else {
                                    checkAddDetail();
                                }
                            }
                        }
                    });
                } else {
                    // A failed reply with empty data shows "数据为空". A failed reply with data but no
                    // error text shows nothing.
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.INFO, "验证编码失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("验证编码失败", "数据为空");
                            }
                        });
                    } else if (!TextUtils.isEmpty(msgBean.getError())) {
                        LogUtil.getInstance().info(LogLevel.INFO, "验证编码失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("验证编码失败", msgBean.getError());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 是否拆分托盘码
     */

    private void showTrayCodeDialog() {
        // Built once and reused; "否" discards the scanned code, and "是" adds the detail just as an
        // unsplit scan would.
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(BuyReturnDetailActivity.this);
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
     * Sets isConvert from the conwhid setting each time, then resolves realStorage from the
     * storage field text.
     */
    private void checkIsConvert() {
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }
        //开启库位转换时调用接口获取库位，否则直接使用输入的库位
        if (isConvert.equals("1")) {
            // This lookup is asynchronous, so realStorage is set only when the callback arrives.
            // It is cleared first, so an empty or not normal reply leaves it unset.
            realStorage = null;
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object1) {
                    final MsgBean msgBean1 = (MsgBean) object1;
                    if (TextUtils.isEmpty(msgBean1.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("库位识别转换失败", "库位识别转换数据为空");
                            }
                        });
                    } else if (!msgBean1.getNormalStatus()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("库位识别转换失败", msgBean1.getError());
                            }
                        });
                    } else {
                        // Only the first "###" part of the reply is kept as the storage; for
                        // example, "W01###x" gives realStorage "W01".
                        String[] data = msgBean1.getData().split("###");
                        realStorage = data[0];
                    }
                }
            });
        } else {
            // Without conversion, the typed text becomes realStorage at once, including an empty
            // string.
            realStorage = etInBillStorage.getText().toString();
        }
    }

    /**
     * The bill number is read back from the header text set in initView, and the serial-number
     * argument is always empty here.
     */
    private void checkAddDetail() {
        addOtherinDetail(etInBillNum.getText().toString(), realSKU, etInBillSum.getText().toString(), realStorage, codeStyle, "");
    }

    private void addOtherinDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String snWaters) {
        mPresenter.addDetail(bill, goodCode, sum, storage, codeStyle, snWaters);
    }

    /**
     * Entries are added in the map's iteration order, and that order fixes which key belongs to
     * each spinner position.
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<Object>(BuyReturnDetailActivity.this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The initial selection is made by display text, while codeStyle is set to "04" directly
        // rather than read from that selection.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both lists, so codeStyle becomes the key paired with the
                // shown value. Android also reports the initial selection this way after layout.
                String value = (String) codeStyles.get(position);
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The presenter is told to release its work before the approval dialog reference is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (approveDialog != null) {
            approveDialog = null;
        }
    }


    /**
     * mPresenter is assigned only here, after CheckNotNull.checkNotNull has been applied to the
     * argument.
     */
    @Override
    public void setPresenter(IBuyReturnDetailContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setPoinData(BuReturnVo vo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assigned on the main thread, so it is read on the same thread as the goods-field
                // key listener that checks it.
                buReturnVo = vo;
                etInPlanNumber.setText(buReturnVo.getSourceNumber());
            }
        });
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty reply data counts as success; the quantity is cleared only when unlocked,
                // so a locked quantity stays for the next scan.
                if (msgBean.getData().isEmpty()) {
                    if (!inBillNumberLock.isChecked()) {
                        etInBillSum.setText("");
                    }
                    SoundUtil.playSound(BuyReturnDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                } else {
                    // Non-empty data with empty error text gives no sound, toast or field reset.
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(BuyReturnDetailActivity.this, R.raw.read_fail);
                        LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                        showToast("添加失败" + msgBean.getError());
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    }
                }
            }
        });
    }

    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The approval dialog is closed before the result is handled; an empty error means
                // approval succeeded and the screen finishes.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(BuyReturnDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(BuyReturnDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }
            }
        });
    }
}
