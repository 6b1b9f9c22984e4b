/*
 * Drives the stock-count bill detail screen. It loads the bill header for the number passed in the
 * intent, lets the user scan codes and quantities, checks each scan through CheckCode, and sends
 * checked lines and the final approval through the presenter. A scan starts when Enter is pressed
 * in either field. It passes through checkSKU, which may split off a serial, then to
 * checkScanCode, which reads a BarInfo and either adds the line or moves focus to the quantity
 * field. Presenter replies arrive in setData, detailBack and reviewBack, and each is posted to the
 * UI thread. Scans are ignored until setData fills taskDetail, whose shelf location and owner code
 * every check uses.
 */
package com.welridor.gscan.wareinside.stockopt.view;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckArr;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.wareinside.stockopt.IStockoptDetaiContract;
import com.welridor.gscan.wareinside.stockopt.model.StockOptDetailVo;
import com.welridor.gscan.wareinside.stockopt.presenter.impl.StockoptDetaiPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoftInputUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Map;

/**
 * 盘点单明细保存添加
 */

public class StockoptDetailActivity extends GwBaseActivity implements IStockoptDetaiContract.View {


    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.ll_storage)
    LinearLayout llStorage;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;

    /**
     * Second part of a resolved scan, sent as the last addDetail argument. It is a single space
     * when the lookup is skipped, when contrast is not "1", or when it equals realSKU.
     */
    private String onlybaco;
    /**
     * Code that is actually checked and saved: either the raw scan, or the first ###-separated
     * part returned by checkCodeSKU.
     */
    private String realSKU;
    /**
     * Labels of the supported codes, kept index-aligned with codeStylesKey so that a spinner
     * position maps to its key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * Key of the selected code type. "04" is the only value that lets checkSKU run the remote
     * lookup.
     */
    private String codeStyle;
    /**
     * Last barcode info from checkScanCode; its quantity may prefill the quantity field.
     */
    private BarInfo info;
    /**
     * Bill header built in setData. It is null until that reply arrives, and both Enter-key
     * listeners do nothing while it is null.
     */
    private StockOptDetailVo taskDetail;
    private IStockoptDetaiContract.Presenter mPresenter;
    private CommaDialog approveDialog;//审核提示框
    /**
     * Bill number from the intent extra, used for loading, for approval and for the info screen.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockopt_detai);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        LocalUtil.disableShowSoftInput(etInBillSum);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);

        headerBarTvTitle.setText("盘点单");
        llStorage.setVisibility(View.GONE);
        number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)) {
            etInBillNum.setText(number);
            // The next line dereferences mPresenter, which only setPresenter assigns. With no
            // number, mPresenter stays null and the approve button does nothing.
            new StockoptDetaiPresenter(this, number);
            mPresenter.getPlanNoAndWhidByBiid(number);
        }

        spinnerInit();
        /*
        0	不允许操作
        1	数量锁定的操作
        2	允许随意操作
         */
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
        // Stays -1 for any other setting value, which matches no case in the next switch and
        // leaves the checkbox untouched.
        int StorageLock = -1;
        /*
        0	只允许精确操作
        1	可以模糊操作
        2	新的动作可以任意新建库位

         */
        switch (LkmdInfo.getInstance().getStorageCodingLock()) {
            case "0":
                StorageLock = 0;
                break;
            case "1":
                StorageLock = 1;
                break;
            case "2":
                StorageLock = 2;
                break;
        }
        switch (StorageLock) {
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

        // Registered after the presets above, so they do not trigger it. Unchecking later empties
        // the quantity, so a code-field scan then stops at the quantity field.
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });

        // Enter on the code field checks the scan with type "0". Returning false lets the key
        // event continue to normal handling.
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否是“回车键”
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (taskDetail != null) {
                            checkSKU(etInBillGoodCode.getText().toString(), "0");
                        }
                    }
                }
                return false;
            }
        });

        // Enter on the quantity field checks again the code still in the code field, with type
        // "1". That makes checkScanCode add the line whatever the lock state.
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //判断是否是“回车键”
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (taskDetail != null) {
                            checkSKU(etInBillGoodCode.getText().toString(), "1");
                        }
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
                    case R.id.action_poinapprove://审核

                        showApproveBillDialog();

                        break;
                    // Opens the bill info screen with this bill number, the STOCKOPT module id and
                    // the current code type.
                    case R.id.action_info://单据详情
                        bundle.putString("number", number);
                        bundle.putString("moid", "STOCKOPT");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 显示审核对话框
     */
    private void showApproveBillDialog() {
        // Built once on first use and reused by later calls. Both buttons refer to the field,
        // which create() below has assigned before any button can be pressed.
        if (approveDialog == null) {
            CommaDialog.Builder b = new CommaDialog.Builder(this);
            b.setTitle("是否确认审核");
            b.setNegativeButton("否", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                }
            });
            b.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The approval result comes back through reviewBack.
                    approveDialog.cancel();
                    if (mPresenter != null) {
                        mPresenter.review(number);// 审核
                    }
                }
            });
            approveDialog = b.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * Resolves the scanned text into realSKU and onlybaco, then hands off to checkScanCode. type
     * passes through unchanged: "0" from the code field, "1" from the quantity field.
     */
    private void checkSKU(String goodCode, final String type) {
        //判断系统参数是否是 无（不验证）
        //判断码制是否是 04（商品编码)
//        根据传进来的码制验证码制是否和系统支持的码制相符否则不通过
        if (SysSetConfig.getInstance().getContrast().equals("0") || !codeStyle.equals("04")) {
            realSKU = goodCode;
            onlybaco = " ";
            checkScanCode(type);
        } else {

            // Asynchronous: realSKU and onlybaco are set, and checkScanCode runs, only when this
            // lookup returns data without an error.
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), taskDetail.getOwnerCode(), new RequstCallBack() {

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
                        SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_fail);
                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                            }
                        });
                        SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_fail);
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    } else {
                        // Example with contrast "1": data "A100###S77" gives realSKU "A100" and
                        // onlybaco "S77", while "A100###A100" gives onlybaco " " because both
                        // parts match. Under any other contrast value the second part is ignored.
                        String[] data = msgBean.getData().split("###");
                        realSKU = data[0];
                        if (codeStyle.equals("04")) {
                            if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                onlybaco = data[1];
                            } else {
                                onlybaco = " ";
                            }
                            if (realSKU.equals(onlybaco)) {
                                onlybaco = " ";
                            }
                        }
                        checkScanCode(type);
                    }
                }
            });
        }
    }

    private void checkScanCode(final String type) {
        // Checks realSKU for the current code type against the bill's shelf location and owner
        // under the "sopt" context; on success a BarInfo is built from the returned data.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "sopt", taskDetail.getShelfLocation(), taskDetail.getOwnerCode(), new RequstCallBack() {
            @Override
            public void result(final Object object) {
                final MsgBean msgBean = (MsgBean) object;
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            info = new BarInfo(msgBean.getData());
                            // A quantity carried by the barcode replaces the field's text only
                            // while the number lock is on.
                            if (!TextUtils.isEmpty(info.getSum()) && inBillNumberLock.isChecked()) {// 并且数量锁定  ;
                                etInBillSum.setText(info.getSum());
                                if (!inBillNumberLock.isChecked()) {
                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                }
                            }
                            // Example: with the lock on and "1" preset, a code-field scan adds the
                            // line at once. With the lock off and the field empty, a code-field
                            // scan only moves focus; Enter in the quantity field then runs the
                            // whole check again with type "1" and adds the line.
                            if (inBillNumberLock.isChecked() && !TextUtils.isEmpty(etInBillSum.getText().toString().trim())) {
                                // 如果数量锁定  且数量框不为空  添加明细
                                checkAddDetail();
                            } else if (type.equals("1")) {
                                // 如果数量未锁定 || 数量框为空  但此次扫码操作是数量输入框所引起的
                                checkAddDetail();
                            } else {
                                //如果是条码编码引起的  则光标跳到数量输入框
                                etInBillSum.requestFocus();
                            }

                        }
                    });
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.WARN, "验证编码" + msgBean.getError());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTigInfoDialog("添加失败", msgBean.getError());
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        }
                    });
                    SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_fail);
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
                    SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_fail);
                }
            }
        });
    }

    /**
     * Sends the bill number shown on screen, the quantity text as typed (it may be empty for a
     * type "1" scan) and the bill's shelf location. The reply arrives in detailBack.
     */
    private void checkAddDetail() {
        // The serial from the last lookup, or a single space, is sent as the last argument.
        mPresenter.addDetail(etInBillNum.getText().toString(), realSKU, etInBillSum.getText().toString(), taskDetail.getShelfLocation(), codeStyle, onlybaco);
    }

    /**
     * Fills the code-type spinner from the supported-codes map, adding each label and its key at
     * the same index of the two lists.
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<Object>();
        codeStylesKey = new ArrayList<Object>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        ArrayAdapter<Object> adapterSpinner = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);
        adapterSpinner.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapterSpinner);//添加 adapter
        adapterSpinner.notifyDataSetChanged();
        // The spinner is preselected by its label while codeStyle is set to "04" directly. The two
        // agree only if that label's key is "04", until onItemSelected overwrites codeStyle.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String pinyin = (String) codeStyles.get(position);
                // Reads the key at the same position as the chosen label.
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, pinyin + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setPresenter(IStockoptDetaiContract.Presenter presenter) {
        // This is the only place mPresenter is assigned.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * Parses the header reply on the UI thread. An error plays the fail sound and shows a toast;
     * empty data shows only a toast.
     */
    @Override
    public void setData(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {//回调数据处理
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_fail);
                    showToast("调用接口时出现错误：" + msgBean.getError());
                } else if (TextUtils.isEmpty(msgBean.getData())) {
                    showToast("盘点单明细为空，请联系系统管理员");
                } else {
                    // Each record holds four ###-separated fields: source number, warehouse, shelf
                    // location and owner. Each record replaces taskDetail, so with two records
                    // only the second is kept and its shelf location and source number are shown.
                    String[] detail = msgBean.convertExt("&&&");
                    for (String str : detail) {
                        String[] single = str.split("###");
                        taskDetail = new StockOptDetailVo();
                        taskDetail.setSourceNumber(CheckArr.check(single, 0));//来源单号
                        taskDetail.setWarehouseName(CheckArr.check(single, 1));//仓库
                        taskDetail.setShelfLocation(CheckArr.check(single, 2));//库位
                        taskDetail.setOwnerCode(CheckArr.check(single, 3));//货主
                    }
                    // Setting taskDetail is what makes the two Enter listeners start checking
                    // scans.
                    etInTipsBill.setText(taskDetail.getShelfLocation());
                    etInPlanNumber.setText(taskDetail.getSourceNumber());
                }
            }
        });
    }

    /**
     * Forwards destruction to the presenter when one exists, and drops the dialog reference.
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

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(msgBean.getError()) && TextUtils.isEmpty(msgBean.getData())) {
                    if (!inBillNumberLock.isChecked()) {
                        etInBillSum.setText("");
                    }
                    SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    SoftInputUtil.hideSoftInputMode(StockoptDetailActivity.this, etInBillGoodCode);
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_fail);
                    LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                    showToast("添加失败" + msgBean.getError());
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                }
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
                    // 执行成功
                    SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    StockoptDetailActivity.this.finish();
                } else {
                    // 执行失败
                    SoundUtil.playSound(StockoptDetailActivity.this, R.raw.read_fail);
                    showToast("审核失败 -- " + msgBean.getError());
                }
            }
        });
    }
}
