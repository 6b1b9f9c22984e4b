/*
 * Drives a scanning screen that adds counted goods to the bill named by the "number" intent extra
 * and lets the user submit that bill for review. A code entered in the goods-code field goes
 * through checkSKU (an optional remote translation of the code) and then checkScanCode (remote
 * validation). It ends in addDetail, which hands the bill number, resolved SKU, storage, quantity
 * and code style to the presenter. The presenter answers through update, detailBack and
 * reviewBack, and update must have supplied pemaInfoVo before any scan is acted on. realSKU and
 * codeStyle are the state carried from one step to the next, and callbacks switch to the UI thread
 * before showing dialogs.
 */
package com.welridor.gscan.wareinside.noplan.view;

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
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.wareinside.noplan.INoPlanDetailContract;
import com.welridor.gscan.wareinside.noplan.model.PemaInfoVo;
import com.welridor.gscan.wareinside.noplan.presenter.NoPlanDetailPresenter;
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
import java.util.Iterator;
import java.util.Map;

public class NoPlanDetailActivity extends GwBaseActivity implements INoPlanDetailContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    /**
     * Holds the bill number; addDetail reads the number back from this view's text rather than
     * from the number field.
     */
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    /**
     * When checked, a successful validation submits at once with the quantity already in the sum
     * field; when unchecked, the user types a quantity and presses Enter there.
     */
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    private CommaDialog approveDialog;
    private CommaDialog trayCodeDialog;
    private ArrayAdapter adapter;
    /**
     * codeStyles and codeStylesKey are parallel lists filled in the same loop, so index i holds a
     * display label and its key, and a spinner position maps straight to a key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * Key of the selected code type; the value "04" is what lets checkSKU run the remote lookup.
     */
    private String codeStyle;
    /**
     * Code resolved by checkSKU, used by checkScanCode and addDetail, and reset to "" 250 ms after
     * each add result.
     */
    private String realSKU;
    private String batch = " ";
    private String isBatch = "";
    private String realStorage = "";
    /**
     * Written only by checkSKU: the second "###" part when the contrast setting is "1", otherwise
     * a single space.
     */
    private String onlybaco = " ";
    /**
     * Result of the latest successful validation, rebuilt from the response data each time.
     */
    private BarInfo info;
    private String storage;
    /**
     * Bill number from the intent; when it is empty no presenter is created, so scanning and
     * review do nothing.
     */
    String number;
    INoPlanDetailContract.Presenter mPresenter;

    /**
     * Stays null until update() runs; while it is null, Enter in the code field is ignored and
     * addDetail returns early.
     */
    PemaInfoVo pemaInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_plan_detail);
        ButterKnife.bind(this);
        number=getIntent().getStringExtra("number");
        intView(number);
    }

    /**
     * Fills the code-type spinner from the configured supported codes, with map values as labels
     * and map keys as the codes sent to the server.
     */
    private void spinnerInit() {
        Map<String,String> map=SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey=new ArrayList<>();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry entry = it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }

        adapter = new ArrayAdapter(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The default is chosen by its display label, and codeStyle is set to "04" directly so the
        // checks have a key before any selection callback arrives.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle,"商品编码");
        codeStyle="04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes both lists, which stay aligned because they were built
                // together.
                String value=(String)codeStyles.get(position);
                codeStyle=(String)codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO,value+"==="+codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Wires the screen in dependency order: spinner first (codeStyle must exist), then the
     * presenter, the quantity lock state, and the key and menu listeners.
     */
    private void intView(String number) {

        spinnerInit();
        setFocus(etInBillGoodCode);
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText("无计划盘点单");
            etInBillNum.setText(number);
            // The next line relies on this constructor having assigned mPresenter, and
            // setPresenter is the only shown way that happens.
            new NoPlanDetailPresenter(this,number);
            mPresenter.start();
        }
        // Lock mode "0" forces the lock on and fixed; "1" turns it on with a preset quantity of 1
        // that the user may unlock; "2" starts unlocked. Any other value leaves the checkbox as
        // the layout set it.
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
                // Unchecking clears the quantity so a locked value is not silently reused for the
                // next manual entry.
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });
        // Input comes from the scanner's key events, so the on-screen keyboard is kept from
        // opening on these fields.
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press triggers one check, not
                // two.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (pemaInfoVo != null) {
                        checkSKU(etInBillGoodCode.getText().toString());
                    }

                }
                // Returning false lets the EditText's default key handling run as well.
                return false;
            }
        });
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Drops a quick repeat of Enter so the same line is not added twice.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        addDetail();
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
                switch (menuItem.getItemId()) {
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        // The info screen gets the bill number, a fixed module id and the current
                        // code style.
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("moid", "PDAInventory");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });

    }

    private void checkSKU(String goodCode) {
        // The remote translation runs only when the contrast setting is not "0" and the code type
        // is "04"; any other combination uses the scanned text as the SKU directly.
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), pemaInfoVo.getOwnerCoding(), new RequstCallBack() {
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
                        SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_fail);
                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                            }
                        });
                        SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_fail);
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    } else {
                        // For data "A123###SN9" with contrast "1", realSKU becomes "A123" and
                        // onlybaco "SN9"; with contrast "2", onlybaco stays a single space.
                        String[] arrayData = msgBean.getData().split("###");
                        realSKU = arrayData[0];
                        if (codeStyle.equals("04")) {
                            if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                onlybaco = arrayData[1];
                            } else {
                                onlybaco = " ";
                            }
                            // When the second part repeats the SKU (for example "A123###A123"),
                            // onlybaco falls back to a single space.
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
        // Validates realSKU for the selected code type against the record's storage and owner;
        // only a normal-status reply leads on to addDetail.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "sopt", pemaInfoVo.getStorageCoding(), pemaInfoVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Branches are tried in order: normal status, then a non-empty error, then empty
                // data. A failed reply with no error text but some data matches none of them and
                // leaves the field as it is.
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            info = new BarInfo(msgBean.getData());
                            // A quantity carried by the code itself replaces the sum field only
                            // while the lock is on.
                            if (!TextUtils.isEmpty(info.getSum()) && inBillNumberLock.isChecked()) {
                                etInBillSum.setText(info.getSum());
                                if (!inBillNumberLock.isChecked()) {
                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                }
                            }
                            // Auto-submits only when locked and a quantity is present; with the
                            // lock off, submission waits for Enter in the sum field.
                            if (inBillNumberLock.isChecked() && !TextUtils.isEmpty(etInBillSum.getText().toString().trim())) {
                                addDetail();
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.WARN, "验证编码" + msgBean.getError());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTigInfoDialog("添加失败", msgBean.getError());
                        }
                    });
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                    SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_fail);
                } else if (TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.WARN, "验证编码" + msgBean.getError());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTigInfoDialog("添加失败", "验证编码数据为空");
                        }
                    });
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        }
                    });
                    SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_fail);
                }
            }
        });
    }


    private void showApproveBillDialog() {
        // The dialog is built once and reused; both buttons close it, and only "yes" asks the
        // presenter to review the bill.
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认审核");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                    // mPresenter is null when the screen opened without a bill number, so
                    // confirming does nothing then.
                    if (mPresenter != null) {
                        mPresenter.review(number);
                    }
                }
            });
            approveDialog = builder.create();
        }
        // Keeps a second menu tap from stacking another show call on a visible dialog.
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    private void addDetail() {
        if (pemaInfoVo == null) {
            return;
        }
        // Passes the bill number, resolved SKU, storage, typed quantity and code style, with a
        // single space as the last argument.
        mPresenter.addDetail(etInBillNum.getText().toString(), realSKU, pemaInfoVo.getStorage(), etInBillSum.getText().toString(), codeStyle, " ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and dismisses the dialog so neither outlives the activity.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (approveDialog != null) {
            approveDialog.dismiss();
            approveDialog = null;
        }

    }

    @Override
    public void detailBack(MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty data field counts as success; a reply with data but no error matches
                // neither branch and plays no sound.
                if (TextUtils.isEmpty(msgBean.getData())) {
                    SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    etInBillGoodCode.setText("");
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());
                    etInBillGoodCode.setText("");
                }
                // With the lock off, the quantity is cleared after every result so each line needs
                // a fresh entry.
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
                // After 250 ms, realSKU is cleared, and the code field is emptied and refocused
                // ready for the next scan.
                new Handler().postDelayed(new Runnable() {
                    @Override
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
    public void reviewBack(MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is closed first so the outcome is shown on its own, whether it
                // succeeds or fails.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                // An empty error means the review passed, and the screen closes; otherwise it
                // stays open with the error shown.
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(NoPlanDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }
            }
        });
    }

    @Override
    public void setPresenter(INoPlanDetailContract.Presenter presenter) {
        // Rejects a null presenter through CheckNotNull, so intView's call to start never finds
        // the field unset after construction.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void update() {
        // Pulls the bill record from the presenter; until this runs, scans are ignored.
        pemaInfoVo=mPresenter.getPemaInfoVo();
    }
}
