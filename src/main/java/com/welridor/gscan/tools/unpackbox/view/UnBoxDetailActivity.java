/*
 * Runs one unpack-box document on a scanner screen: it reads the document number from the
 * launching intent, builds a UnBoxDetailPresenter (which hands itself back through setPresenter)
 * and starts it. The presenter's box data arrives in setPackBoxData, and only after that does an
 * Enter key submit anything. Each scanned barcode is turned into a SKU, either directly or through
 * a CheckCode lookup chosen by the contrast setting, and sent with the quantity and chosen code
 * style to addDetail, whose outcome comes back in detailBack. The speed-dial menu leads to review,
 * and a successful review opens a printer picker whose result starts a print job. The presenter
 * callbacks do their UI work inside runOnUiThread.
 */
package com.welridor.gscan.tools.unpackbox.view;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.LkmdInfo;
import com.welridor.global.Print;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.tools.unpackbox.IUnBoxDetailContract;
import com.welridor.gscan.tools.unpackbox.model.UnBoxDetailVo;
import com.welridor.gscan.tools.unpackbox.presenter.impl.UnBoxDetailPresenter;
import com.welridor.gscan.wareinside.stocksearch.view.GetPrinterAcitity;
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

public class UnBoxDetailActivity extends GwBaseActivity implements IUnBoxDetailContract.View {

    /**
     * Assigned only through setPresenter; stays null when the intent carries no number, which is
     * why start and onDestroy check it first.
     */
    private IUnBoxDetailContract.Presenter mPresenter;
    /**
     * Null until setPackBoxData has run on the UI thread; both Enter-key listeners ignore input
     * while it is null.
     */
    private UnBoxDetailVo unBoxDetailVo;

    private String number;
    private String realStorage;
    /**
     * SKU sent by checkAddDetail: the raw barcode when contrast is "0", otherwise the first "###"
     * field returned by the CheckCode lookup. Enter in the quantity field reuses whatever value
     * was last stored here.
     */
    private String realSKU;

    private String isConvert = "";
    private BarInfo info;

    private CommaDialog approveDialog;
    //    单据格式名称
    private ArrayList<Object> codeStyles;
    //    单据格式backcode
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter<Object> adapter;
    /**
     * Key of the selected code-style entry, starting at "04"; it is sent with every detail, passed
     * to the info screen, and "04" also turns on serial capture in checkSKU.
     */
    private String codeStyle;
    //    暂时为序列号/批号，如果用到的话可匹对条码内容
    private String onlybaco = " ";
    private String boxCode = " ";
    private String isBatch;

    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    @BindView(R.id.ll_storage)
    LinearLayout llStorage;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;

    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;

    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    //    批号
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;

    //    条码扫描框
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;

    //    单据格式
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;

    //    SCO号
    @BindView(R.id.et_in_sco_code)
    TextView etInScoCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packbox_bill_detail_pda);

        // bind to Butterknife
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView touches the bound views at once.
        initView();
    }

    private void initView() {
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        llStorage.setVisibility(View.GONE);
        //        初始化单据格式下拉框
        spinnerInit();
        // With an empty or missing number no presenter is created, so the title and number are not
        // set and mPresenter stays null.
        number = getIntent().getStringExtra("number");

        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.module_unpackbox);
            etInBillNum.setText(number);
            // 构造时通过 setPresenter 回设 mPresenter
            new UnBoxDetailPresenter(this, number);
        }
        if (mPresenter != null) {
            mPresenter.start();
        }
        //        判断是否锁定数量
        //        0:均不锁定 1：整单锁定 2：逐条锁定
        switch (LkmdInfo.getInstance().getTotalLock()) {
            // Mode "0": the checkbox is shown ticked and cannot be toggled.
            case "0":
                inBillNumberLock.setChecked(true);
                inBillNumberLock.setEnabled(false);
                break;
            // Mode "1": quantity is prefilled with 1, so a resolved scan goes straight to
            // addDetail without stopping at the quantity field.
            case "1":
                inBillNumberLock.setChecked(true);
                //                整单锁定直接输入库
                etInBillSum.setText("1");
                inBillNumberLock.setEnabled(true);
                break;
            // Mode "2": the checkbox starts unticked and quantity starts empty, so each scan moves
            // focus to the quantity field and Enter there submits. Any other value leaves the
            // checkbox in its layout state.
            case "2":
                inBillNumberLock.setChecked(false);
                inBillNumberLock.setEnabled(true);
                break;
        }

        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unticking clears the quantity, so the next scan waits for a typed quantity
                // instead of reusing the old one.
                if (!b) {
                    etInBillSum.setText("");
                }
            }
        });

        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //        入库确认若输入错误传回提示，接收下个条码
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (null != unBoxDetailVo) {
                        checkSKU(etInBillGoodCode.getText().toString());
                    }
                }
                // Returning false leaves the key event unconsumed, so the view's default handling
                // still runs.
                return false;
            }
        });
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //        入库确认若输入错误传回提示，接收下个条码
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (null != unBoxDetailVo) {
                        // Submits using the realSKU from the last resolved scan, together with the
                        // quantity just typed.
                        checkPackBoxOver();
                    }
                }
                return false;
            }
        });
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the menu open as inflated.
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                Bundle bundle = new Bundle();
                switch (id) {
                    case R.id.action_poinapprove:
                        //                        规则审核
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        // The info screen gets the document number, the fixed module id
                        // "UNPackBox" and the currently selected code style.
                        bundle.putString("number", number);
                        bundle.putString("moid", "UNPackBox");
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
     * The dialog is built once and then reused; both buttons close it through the field. The
     * isShowing check stops a second tap from showing it again while it is already open.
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
                    }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                    //                调用审核接口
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
     * With contrast "0" the barcode is taken as the SKU synchronously. Any other contrast value
     * calls CheckCode.checkCodeSKU with the box's ctoco, and the rest runs in its callback. An
     * error, or empty data, shows a dialog, clears and refocuses the scan field and plays the fail
     * sound. Otherwise the data is split on "###": "A123###SN9" with contrast "1" and style "04"
     * gives realSKU "A123" and onlybaco "SN9", while "A123###A123" resets onlybaco to " ". With
     * contrast "1" the data must hold at least two fields.
     */
    private void checkSKU(String barCode) {
        if (!SysSetConfig.getInstance().getContrast().equals("0")) {
            //        按对照方式校验条码，取回真实SKU
            CheckCode.getInstance().checkCodeSKU(barCode, SysSetConfig.getInstance().getContrast(), unBoxDetailVo.getCtoco(), new RequstCallBack() {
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
                        SoundUtil.playSound(UnBoxDetailActivity.this, R.raw.read_fail);
                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("获取SN流水失败", "数据为空");
                            }
                        });
                        SoundUtil.playSound(UnBoxDetailActivity.this, R.raw.read_fail);
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    } else {
                        String[] arrayData = msgBean.getData().split("###");
                        //获取真实的SKU来匹配扫描的条码
                        realSKU = arrayData[0];
                        if (codeStyle.equals("04")) {
                            if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                //序列号
                                onlybaco = arrayData[1];
                            } else {
                                onlybaco = " ";
                            }
                            //若和SKU相同则不记录
                            if (realSKU.equals(onlybaco)) {
                                onlybaco = " ";
                            }
                        }
                        // An empty quantity means the scan is held: realSKU is kept and focus
                        // moves to the quantity field, where Enter completes the add.
                        if (!etInBillSum.getText().toString().isEmpty()) {
                            checkAddDetail();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    etInBillSum.requestFocus();
                                }
                            });

                        }
                    }
                }
            });
        } else {
//        如果不校验，直接将条码传入
            realSKU = barCode;
            if (!etInBillSum.getText().toString().isEmpty()) {
                checkAddDetail();
            } else {
                etInBillSum.requestFocus();
            }
        }
    }

    private void checkPackBoxOver() {
        checkAddDetail();
    }

    private void checkAddDetail() {
        // Quantity goes to the presenter as raw text and is not parsed here; the box code comes
        // from the stored box data, and the outcome arrives in detailBack.
        mPresenter.addDetail(number, unBoxDetailVo.getBoxCode(), realSKU, etInBillSum.getText().toString(), codeStyle);
    }

    /**
     * Fills two parallel lists in the map's iteration order, so index i gives both an entry's
     * label and its key.
     */
    private void spinnerInit() {
//      初始化单据格式下拉框
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String key = (String) entry.getKey().toString();
            String value = (String) entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);

        }
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
//        加载适配器
        spInBillCodeStyle.setAdapter(adapter);
        // The spinner is selected by its label, while codeStyle is set to "04" directly instead of
        // being read from that selection. The item listener then overwrites codeStyle with the key
        // of whatever item the spinner reports as selected.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String bacStyleValue = codeStyles.get(i).toString();
                // Uses the same index i in the key list as in the label list, which is what keeps
                // label and key paired.
                codeStyle = codeStylesKey.get(i).toString();
                LogUtil.getInstance().info(LogLevel.INFO, bacStyleValue + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Lets the presenter release its resources when the screen goes away.
            mPresenter.onDestroy();
        }
        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    @Override
    public void setPresenter(IUnBoxDetailContract.Presenter presenter) {
        // CheckNotNull is applied, so a null presenter is not stored silently.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setPackBoxData(final UnBoxDetailVo inDetailVo) {
        // Assigning inside runOnUiThread keeps the write on the same thread as the key listeners
        // that read unBoxDetailVo.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unBoxDetailVo = inDetailVo;
                etInScoCode.setText(unBoxDetailVo.getBoxCode());

            }
        });
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success means empty error and empty data. If both data and error are non-empty,
                // the error is shown. If data is non-empty and error is empty, nothing is shown or
                // played, but the scan field is still cleared for the next code.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(UnBoxDetailActivity.this, R.raw.read_fail);
                    LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                    showToast("添加失败" + msgBean.getError());
                } else if (msgBean.getData().isEmpty()) {
                    //                            添加成功
                    SoundUtil.playSound(UnBoxDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                }
                etInBillGoodCode.setText("");
                etInBillGoodCode.requestFocus();
            }
        });
    }

    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is cancelled again here in case it is still showing when the review
                // result arrives.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(UnBoxDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    Intent intent = new Intent(UnBoxDetailActivity.this, GetPrinterAcitity.class);
                    // The printer picker's result brings back the printer name, which is handled
                    // under the same request code in onActivityResult.
                    startActivityForResult(intent, 5662);
                } else {
                    SoundUtil.playSound(UnBoxDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5662 is handled; resultCode is not read, so any returned intent goes
        // on to printing.
        switch (requestCode) {
            case 5662:
                //打印机
                if (data != null) {
                    final String printerName = data.getStringExtra("printerName");
                    LogUtil.getInstance().info(LogLevel.INFO, "printerName start!");
                    // Prints with the fixed type "2" and the template "Z-OffineOrderInvoice" on
                    // the chosen printer. Only failures are shown: an error, or empty data, opens
                    // a dialog, and success is silent.
                    Print.getInstance().print("2", "Z-OffineOrderInvoice", printerName, new RequstCallBack() {
                        @Override
                        public void result(Object object) {
                            final MsgBean msgBean = (MsgBean) object;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(msgBean.getError())) {
                                        showTigInfoDialog("打印错误", msgBean.getError());
                                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                                        showTigInfoDialog("打印错误", "数据为空");
                                    }
                                }
                            });
                        }
                    });
                }
                break;


        }
    }
}
