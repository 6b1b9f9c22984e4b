/*
 * Records scanned outbound detail lines against an "other out" bill and approves the bill.
 * onCreate reads the bill number from the intent, and intView sets up the code-style spinner, the
 * quantity lock, the Enter-key handlers and the presenter. A scan moves through checkIsConvert,
 * which sets realStorage; checkSKU, which sets realSKU and onlybaco; checkScanCode, which
 * validates the barcode; and inputNext, which either moves focus or calls checkAddDetail to send
 * the line to the presenter. The presenter answers through setData, detailBack and reviewBack.
 * detailBack and reviewBack switch to the UI thread before they touch any view.
 */
package com.welridor.gscan.out.otherout.view;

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
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.out.otherout.IOtheOutDetailContract;
import com.welridor.gscan.out.otherout.model.OtherOutDetailVo;
import com.welridor.gscan.out.otherout.presenter.impl.OtherOutDetailPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Map;

public class OtherOutBillDetailActivity extends GwBaseActivity implements IOtheOutDetailContract.View {
    /**
     * Assigned only in setPresenter, which the presenter is expected to call while it is being
     * constructed in intView.
     */
    IOtheOutDetailContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.move_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_move_out_storage)
    EditText etInBillStorage;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_move_sum)
    EditText etInBillSum;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    //写一个常用的变量用来盛放订单号
    String number;
    /**
     * Filled by setData from the presenter and stays null until then. checkSKU and checkScanCode
     * read the owner coding from it on every scan.
     */
    OtherOutDetailVo otherOutDetailVo;
    /**
     * Key of the selected spinner entry, not its display text. spinnerInit starts it at "04", and
     * it is sent with both barcode checks and each detail line.
     */
    private String codeStyle;
    /**
     * Display values and their keys are filled in the same map iteration, so one index refers to
     * the same entry in both lists.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter adapter;
    private CommaDialog approveDialog;
    private CommaDialog trayCodeDialog;
    private BarInfo info;
    private String batch = " ";
    private String isBatch = "";
    /**
     * Holds "1" or "0" copied from the conwhid setting each time Enter is pressed in the storage
     * field.
     */
    private String isConvert = "";
    /**
     * Storage sent with each detail line. It stays empty until Enter is pressed in the storage
     * field, and when conversion is on it is set later by the lookup callback.
     */
    private String realStorage = "";
    /**
     * SKU sent with each detail line, either the scanned text itself or the first "###" segment
     * returned by the contrast lookup.
     */
    private String realSKU;
    /**
     * Passed to the presenter as the sn argument. A single space stands for "no separate serial
     * code".
     */
    private String onlybaco = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_out_detail);
        // Views are bound here, before intView reads or configures any of them.
        ButterKnife.bind(this);
        //获取订单号
        number = getIntent().getStringExtra("number");
        //设置数据
        intView(number);
    }

    //下拉框初始化
    private void spinnerInit() {
        // The spinner positions follow this map's iteration order, and onItemSelected relies on
        // the two lists built here sharing that order.
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<>(OtherOutBillDetailActivity.this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Selects the entry by its display label while codeStyle is set to "04" directly, so the
        // spinner and the field agree only if that label's key is "04".
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = (String) codeStyles.get(position);
                // Maps the chosen position back to its key through the parallel key list.
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //初始化操作
    private void intView(final String number) {
        spinnerInit();
        setFocus(etInBillStorage);
        etInBillGoodCode.setFocusable(true);
        // With an empty bill number no presenter is created, so mPresenter stays null and the scan
        // and approve paths have nothing to call.
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.bill_title_otherout);
            etInBillNum.setText(number);
            // The new object is not kept here; mPresenter.start() on the next line works only
            // because the constructor has already passed itself to setPresenter.
            new OtherOutDetailPresenter(this, number);
            mPresenter.start();
        }
        // "0" forces the lock on and disables it. "1" turns it on and writes the lock value "1"
        // into the quantity field as the default. "2" leaves it off and editable; it falls through
        // to an empty default.
        switch (LkmdInfo.getInstance().getTotalLock()) {
            case "0":
                inBillNumberLock.setChecked(true);
                inBillNumberLock.setEnabled(false);
                break;
            case "1":
                inBillNumberLock.setChecked(true);
                etInBillSum.setText(LkmdInfo.getInstance().getTotalLock());
                inBillNumberLock.setEnabled(true);
                break;
            case "2":
                inBillNumberLock.setChecked(false);
                inBillNumberLock.setEnabled(true);
            default:
        }
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the lock off clears the quantity field, so the operator must enter a
                // quantity for each following line.
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });
        //禁用系统软键盘的显示
        LocalUtil.disableShowSoftInput(etInBillStorage);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        // Enter in the storage field only resolves realStorage and adds nothing. Returning false
        // lets the key event go on to normal handling.
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            checkIsConvert();
                            break;
                    }
                }
                return false;
            }
        });
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            //物品检查验证，检查扫描码的正确性
                            checkSKU(etInBillGoodCode.getText().toString());
                            break;
                    }
                }
                return false;
            }
        });
        // Enter in the quantity field adds the line only when a quantity has been typed; otherwise
        // it shows a prompt.
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            if (!TextUtils.isEmpty(etInBillSum.getText().toString())) {
                                checkAddDetail();
                            } else {
                                showToast("请输入数量");
                            }
                            break;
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
                        // The info screen gets the bill number, a module tag of "otherout" and the
                        // current code style.
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("moid", "otherout");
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

    //检查是否进行库位的转换
    private void checkIsConvert() {
        // The setting is checked on every Enter press, so a change to it applies to the next
        // storage scan.
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }
        if (isConvert.equals("1")) {
            // The lookup answers through a callback. Its data is split on "###" and only the first
            // segment becomes realStorage; with empty data or an abnormal status realStorage keeps
            // its previous value.
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                    } else {
                        if (msgBean.getNormalStatus()) {
                            String[] data = msgBean.getData().split("###");
                            realStorage = data[0];
                        }
                    }
                }
            });
        } else {
            // Without conversion the typed text is used unchanged as the storage.
            realStorage = etInBillStorage.getText().toString();
        }
    }

    private void checkAddDetail() {
        // Sends the resolved realStorage and realSKU rather than the raw field text, together with
        // the current quantity, code style and onlybaco.
        AddOtherOutOptDetail(etInBillNum.getText().toString(), realSKU, realStorage, etInBillSum.getText().toString(), codeStyle, onlybaco);
    }

    //弹出审核对话框
    private void showApproveBillDialog() {
        // The dialog is built once and then reused. Both buttons close it through the field, which
        // is assigned just below before it can be shown.
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(OtherOutBillDetailActivity.this);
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
                    // The approval result arrives later through reviewBack.
                    mPresenter.review(number);
                }
            });
            approveDialog = builder.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    //商品检查验证的方法
    private void checkSKU(String goodCode) {
        // The remote lookup runs only when contrast is not "0" and the code style is "04". In
        // every other case the scanned text is used as the SKU directly, and onlybaco is reset to
        // " ".
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            // The lookup is given the contrast setting and the bill's owner coding. Its reply
            // decides realSKU and onlybaco before checkScanCode runs.
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), otherOutDetailVo.getOwnerCoding(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    // On an error the code field is cleared and refocused so the next scan
                    // replaces the rejected one.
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
                        SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_fail);
                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                            }
                        });
                        SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_fail);
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    } else {
                        // For example, data "A###B" with contrast "1" gives realSKU "A" and
                        // onlybaco "B". Data "A###A" gives realSKU "A" and resets onlybaco to " ",
                        // because a serial equal to the SKU counts as none.
                        String[] arrayData = msgBean.getData().split("###");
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
            });
        } else {
            realSKU = goodCode;
            onlybaco = " ";
            checkScanCode();
        }
    }

    //检查验证扫描码的方法
    private void checkScanCode() {
        // The check is run for the "out" direction with the raw storage field text, not
        // realStorage, and with the bill's owner coding.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "out", etInBillStorage.getText().toString(),otherOutDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(final Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The two failure dialogs are chosen separately from the success path
                        // below. Only getNormalStatus decides whether the flow goes on to
                        // inputNext.
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            showTigInfoDialog("验证编码失败", "数据为空");
                            SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_fail);
                        } else if (!TextUtils.isEmpty(msgBean.getError())) {
                            showTigInfoDialog("验证商品编码失败", msgBean.getError());
                            SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_fail);
                        }
                        if (msgBean.getNormalStatus()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // A quantity carried in the barcode is copied into the
                                    // quantity field only while the lock is on, so the locked
                                    // quantity follows the scanned code.
                                    if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                        etInBillSum.setText(info.getSum());
                                        if (!inBillNumberLock.isChecked()) {
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                        }
                                    }
                                    //提示库位
                                    if (!info.getStorageCoding().isEmpty()) {
                                        etInTipsBill.setText(info.getStorageCoding());
                                    }
                                    // Scanning a code before a storage sends focus back to the
                                    // storage field.
                                    if (etInBillStorage.getText().toString().isEmpty()) {
                                        etInBillStorage.requestFocus();
                                    }
                                    // A tray code needs confirmation first. Answering "No" clears
                                    // the code, and answering "Yes" continues to inputNext.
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

    //显示托盘码对话框
    private void showTrayCodeDialog() {
        // The dialog is built once and reused in the same way as the approval dialog.
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(OtherOutBillDetailActivity.this);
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
                    inputNext();
                }
            });
            trayCodeDialog = builder.create();
        }
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }

    //跳转到下一个输入项，或直接添加明细
    private void inputNext() {
        // With the lock on, a line is added straight away once a storage is present; otherwise
        // focus goes to the storage field. With the lock off, focus always goes to the quantity
        // field, and Enter there adds the line.
        if (inBillNumberLock.isChecked()) {
            if (etInBillStorage.getText().toString().isEmpty()) {
                // The Handler is created on the calling thread, here the UI thread. The 250 ms
                // delay moves the focus change until after the current event has been handled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etInBillStorage.requestFocus();
                    }
                }, 250);
            } else {
                checkAddDetail();
            }
        } else if (!inBillNumberLock.isChecked() && etInBillSum.getText().toString().isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etInBillSum.requestFocus();
                }
            }, 250);
        } else if (!inBillNumberLock.isChecked()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etInBillSum.requestFocus();
                }
            }, 250);
        }
    }

    //添加明细的方法
    private void AddOtherOutOptDetail(String bill, String goodCode, String storage, String sum, String codeStyle, String sn) {
        // The sn argument carries onlybaco, which is " " when there is no serial code.
        mPresenter.getOtheroutInfo(bill, goodCode, storage, sum, codeStyle, sn);
    }

    @Override
    public void setPresenter(IOtheOutDetailContract.Presenter presenter) {
        // Rejects a null presenter, so every later mPresenter call relies on a valid instance
        // being set here.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setData() {
        // Copies the bill details the presenter has loaded. The owner coding used by both barcode
        // checks comes from this object.
        otherOutDetailVo = mPresenter.getOtherOutDetailVo();
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With the lock off the quantity is cleared after each reply, so every line needs
                // a fresh quantity.
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
                // Empty data means the line was added. Non-empty data with an error shows that
                // error instead.
                if (TextUtils.isEmpty(msgBean.getData())) {
                    //操作成功，播放提示音
                    SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("添加失败", msgBean.getError());
                    SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_fail);
                }
                // Whatever the result, the code field is cleared and refocused 250 ms later, ready
                // for the next scan.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    }
                }, 250);
            }
        });
    }

    public IOtheOutDetailContract.Presenter getmPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told the screen is closing, and the cached approval dialog is dropped.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "+++++++++++++ reviewBack ++++++++++++++++++++" + msgBean.getData());
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "+++++++++++++ reviewBack ++++++++++++++++++++");
                }
                // Closes the approval dialog in case it is still open before the result is shown.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                // Empty data means the bill was approved: a sound plays, a toast shows and the
                // screen closes. Any data is treated as failure: the error is shown and focus
                // returns to the storage field.
                if (msgBean.getData().isEmpty()) {
                    SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    OtherOutBillDetailActivity.this.finish();
                } else {
                    SoundUtil.playSound(OtherOutBillDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败", msgBean.getError());
                    etInBillStorage.requestFocus();
                }
            }
        });
    }
}
