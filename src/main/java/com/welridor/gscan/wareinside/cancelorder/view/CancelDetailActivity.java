/*
 * Drives the screen for building and approving a cancel bill: the user scans a storage location, a
 * source bill and goods codes, enters a quantity, and each Enter key press moves the flow to the
 * next step. Storage and goods codes may be resolved through server lookups before a detail line
 * is sent to the presenter, which reports back through setData, addCancelBillBack, detailBack and
 * reviewBack. Each of these callbacks posts its work to the UI thread before touching views.
 * Shared fields such as realOutStorage, sourceBill, realSKU and codeStyle are filled by earlier
 * steps and read by later ones, so the scan order of storage, bill, goods and quantity matters.
 */
package com.welridor.gscan.wareinside.cancelorder.view;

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
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.wareinside.cancelorder.ICancelUpDetailContract;
import com.welridor.gscan.wareinside.cancelorder.model.GetCancelDetailVo;
import com.welridor.gscan.wareinside.cancelorder.presenter.impl.CancelDetailPresenter;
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
 * Acts as the View side of the cancel-detail contract: the presenter is attached through
 * setPresenter, and results come back through the overridden callback methods.
 */
public class CancelDetailActivity extends GwBaseActivity implements ICancelUpDetailContract.View {


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_cancel_storage)
    EditText etCancelStorage;
    @BindView(R.id.et_cancel_bill)
    EditText etCancelBill;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.batch_name)
    TextView batchName;

    private CommaDialog trayCodeDialog;
    /**
     * Key of the selected code type from the supported-codes map. It starts as "04" and is
     * replaced whenever the spinner selection changes, and checkSKU only does a server lookup
     * while it is "04".
     */
    private String codeStyle;
    /**
     * Display values and their keys are kept as parallel lists, so a spinner position indexes
     * both; they must be filled in the same order.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter adapter;
    private BarInfo info;
    /**
     * Bill number passed in the launching intent under "number". It may be null or empty, in which
     * case a new bill is created when the source bill is entered.
     */
    String number;
    private String isBatch = "";
    /**
     * Goods code sent with the next detail line: either the raw scan or the first part of the
     * lookup reply. It is cleared after every detail reply.
     */
    private String realSKU;
    /**
     * Second part of the lookup reply when contrast is "1". It is reset to a single space when not
     * used or when it equals realSKU.
     */
    private String onlybaco = " ";
    private CommaDialog approveDialog;
    /**
     * Source bill text, set only when Enter is pressed in the bill field and null until then.
     */
    String sourceBill;
    /**
     * Storage location passed to the goods lookup: either the raw storage field text or the first
     * part of the location lookup reply. It stays null until checkStorage sets it.
     */
    String realOutStorage;
    private String realStorage = ""; // 实际的库位
    /**
     * Presenter used to load, add, review and release; it is assigned only through setPresenter.
     */
    ICancelUpDetailContract.Presenter mPresenter;
    GetCancelDetailVo getCancelDetailVo;

    /**
     * Bill number created by newPickBill, which addCancelBillBack also reads.
     */
    String mbill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_detail);
        ButterKnife.bind(this);
        number = getIntent().getStringExtra("number");
        intView(number);
    }

    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = entries.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }

        adapter = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The entry is preselected by its display text and the matching key is set by hand.
        // Without this default, checkSKU would call equals on a null codeStyle if a code were
        // scanned before the first selection event.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String st = (String) codeStyles.get(position);
                // Because the position maps into the key list, codeStyle holds the map key, not
                // the displayed text.
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO,st + "===" + codeStyle );
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void intView(String number) {
        headerBarTvTitle.setText("取消上架单");
        spinnerInit();
        setFocus(etCancelStorage);
        etInBillGoodCode.setFocusable(true);
        // Both branches build and start the presenter the same way; a non-empty number is only
        // shown in the bill field first. mPresenter is assigned only in setPresenter, so that must
        // have run during construction or start() throws a NullPointerException.
        if (!TextUtils.isEmpty(number)) {
            etInBillNum.setText(number);
            new CancelDetailPresenter(this, number);
            mPresenter.start();
        } else {
            new CancelDetailPresenter(this, number);
            mPresenter.start();
        }
        // Quantity lock policy: "0" forces the lock on and disables the checkbox, "1" turns it on
        // with quantity 1 but lets the user change it, and "2" starts unlocked. Any other value
        // leaves the checkbox as the layout set it.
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
            default:
                break;
        }

        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlocking clears the quantity so a stale value is not reused for the next line.
                if (!isChecked){
                    etInBillSum.setText("");
                }
            }
        });


        LocalUtil.disableShowSoftInput(etCancelStorage);
        LocalUtil.disableShowSoftInput(etCancelBill);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        etCancelStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Each key listener returns false, so the Enter event still reaches the view's
                // default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkStorage();
                }
                return false;
            }
        });
        etCancelBill.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    sourceBill = etCancelBill.getText().toString();
                    // A new bill is created only when none is shown yet, so later Enter presses on
                    // this field just update sourceBill.
                    if (etInBillNum.getText().toString().isEmpty()){
                        newPickBill();
                    }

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
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // With no goods code yet, focus goes back to the goods field after 250 ms
                    // instead of adding a line. Otherwise the current realSKU and quantity are
                    // sent.
                    if (etInBillGoodCode.getText().toString().isEmpty()){
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                etInBillGoodCode.requestFocus();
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
                // Approve opens the confirm dialog. Info opens OtheInInfoActivity with the bill
                // number, the fixed module id "cancelback" and the current codeStyle.
                switch (id) {
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        bundle.putString("number", etInBillNum.getText().toString());
                        bundle.putString("moid", "cancelback");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Builds the confirm dialog once and reuses it. "Yes" closes it and asks the presenter to
     * review the shown bill number, and the result arrives in reviewBack.
     */
    private void showApproveBillDialog() {
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认审核");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    approveDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    approveDialog.cancel();
                    mPresenter.review(etInBillNum.getText().toString());
                }
            });
            approveDialog = builder.create();
        }

        // Avoids showing the dialog a second time when the menu is tapped again while it is open.
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }


    /**
     * Resolves the scanned storage into realOutStorage. When conwhid is "1" the code is looked up
     * asynchronously and only a normal-status reply with data sets it; otherwise the field text is
     * used as is.
     */
    private void checkStorage() {
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            String storageCoding = etCancelStorage.getText().toString();
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(storageCoding, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                showTigInfoDialog("库位识别失败", msgBean.getError());
                            } else {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                                } else if (msgBean.getNormalStatus()) {
                                    // Only the first ###-separated part is kept; for example,
                                    // "A01###x" gives realOutStorage "A01". A reply that is not
                                    // normal status, or has empty data, leaves the previous value
                                    // in place.
                                    String[] data = msgBean.getData().split("###");
                                    realOutStorage = data[0];
                                }
                            }
                        }
                    });
                }
            });

        } else {
            realOutStorage = etCancelStorage.getText().toString();
        }
    }

    /**
     * Sends one detail line using whatever sourceBill and realSKU earlier steps left, which may be
     * null or empty. The reply arrives in detailBack.
     */
    private void checkAddDetail() {
        mPresenter.getAddCancelUpDetail(etInBillNum.getText().toString(),
                sourceBill, realSKU, codeStyle, etInBillSum.getText().toString());
    }

    /**
     * Asks the server for a new bill number of type "cancelback". On success the number is shown
     * and then registered with the storage text through addBill.
     */
    private void newPickBill() {
        CreateBill.getInstance().newPickBill("cancelback", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // When no number comes back, the failure is shown and the bill field stays empty.
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    // The number is stored before posting, so addCancelBillBack reads the same
                    // value.
                    mbill = msgBean.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            etInBillNum.setText(mbill);
                            addBill(mbill);
                        }
                    });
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

    /**
     * Turns a scanned goods code into realSKU. With contrast "0" or a code type other than "04",
     * the scan is used directly and nothing is added yet; the line is sent only when Enter is
     * pressed in the quantity field.
     */
    private void checkSKU(String goodCode) {

        if (SysSetConfig.getInstance().getContrast().equals("0") || !codeStyle.equals("04")) {
            realSKU = goodCode;
            etInBillGoodCode.requestFocus();
        } else if (codeStyle.equals("04")) {
            // The lookup carries realOutStorage, so if checkStorage has not set it yet, null is
            // passed as the location.
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), realOutStorage, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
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
                        SoundUtil.playSound(CancelDetailActivity.this, R.raw.read_fail);
                    } else {
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("获取SN流水失败", "数据为空");
                                }
                            });
                            SoundUtil.playSound(CancelDetailActivity.this, R.raw.read_fail);
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        } else {
                            // The reply is ###-separated: the first part becomes realSKU, and with
                            // contrast "1" a second part is expected. For example, "S1###S1" gives
                            // realSKU "S1", and because the two parts are equal, onlybaco is reset
                            // to a single space.
                            String[] arrayData = msgBean.getData().split("###");
                            realSKU = arrayData[0];
                            if (codeStyle.equals("04")) {
                                if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                    onlybaco = arrayData[1];
                                } else {
                                    onlybaco = " ";
                                }

                                if (realSKU.equals(onlybaco)){
                                    onlybaco = " ";
                                }
                            }
                            // With the quantity locked, the line is added straight away using the
                            // fixed quantity. When unlocked, the cursor moves to the end of the
                            // quantity field so the user can type a value and press Enter.
                            if (inBillNumberLock.isChecked()) {
                                checkAddDetail();
                            }
                            if (!inBillNumberLock.isChecked()) {
                                etInBillSum.setSelection(etInBillSum.getText().length());
                            }
                        }
                    }
                }
            });
        }
    }

    private void addBill(String bill) {
        // Registers the bill with the raw storage field text rather than realOutStorage; the
        // result arrives in addCancelBillBack.
        mPresenter.addCancelBill(bill, etCancelStorage.getText().toString());
    }

    @Override
    public void setData(GetCancelDetailVo vo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCancelDetailVo = vo;
                if (!TextUtils.isEmpty(getCancelDetailVo.getShiftStorage())) {
                    etCancelStorage.setText(getCancelDetailVo.getShiftStorage());
                    etCancelBill.requestFocus();
                }
            }
        });

    }


    @Override
    public void addCancelBillBack(MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(msgBean.getError())){
                    Bundle bundle = new Bundle();
                    bundle.putString("number",mbill);
                    SoundUtil.playSound(CancelDetailActivity.this, R.raw.read_success);
                } else {
                    if (!TextUtils.isEmpty(msgBean.getError())){
                        showTigInfoDialog("单据添加失败", msgBean.getError());
                        SoundUtil.playSound(CancelDetailActivity.this, R.raw.read_fail);
                    }
                }
            }
        });

    }

    @Override
    public void detailBack(MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success is signalled by empty data and no error. A reply with data but no error
                // shows neither message.
                if (TextUtils.isEmpty(msgBean.getData()) && TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(CancelDetailActivity.this,R.raw.read_success);
                    showToast("添加成功");
                    llInBillBatch.setVisibility(View.GONE);
                    etInBillGoodCode.setText("");
                } else {
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(CancelDetailActivity.this,R.raw.read_fail);
                        showTigInfoDialog("添加失败", msgBean.getError());
                        etInBillGoodCode.setText("");
                    }
                }
                
                // This runs after every reply, whatever the outcome: an unlocked quantity is
                // cleared.
                if (!inBillNumberLock.isChecked()){
                    etInBillSum.setText("");
                }

                // After 250 ms, realSKU and the goods field are cleared for every reply, so the
                // next line always needs a fresh scan.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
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
                if (approveDialog != null){
                    approveDialog.cancel();
                }

                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(CancelDetailActivity.this,R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(CancelDetailActivity.this,R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is stopped before the dialog is dropped. Setting approveDialog to null
        // means a later call to showApproveBillDialog would build a new dialog.
        mPresenter.onDestroy();

        if (approveDialog != null){
            approveDialog.cancel();
            approveDialog = null;
        }
    }

    @Override
    public void setPresenter(ICancelUpDetailContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}
