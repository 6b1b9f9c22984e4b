/*
 * Drives one OQC inspection screen for the document number passed in the intent extra "number".
 * The screen scans goods codes, checks each one through a chain of asynchronous lookups, submits a
 * detail line through the presenter, and can approve the whole document. onCreate binds the views
 * and calls initView. initView builds the code-style spinner and creates the presenter, which
 * hands itself back through setPresenter. It then loads the document and the counts, and wires the
 * key handlers. A goods-code scan flows through checkSKU, checkScanCode, checkIsGetSn and
 * checkAddDetail, and the presenter answers in detailBack, which refreshes the counts through
 * getUnCheck and setOqcData. Those steps share realSKU, onlybaco, codeStyle, ownerCoding and
 * mInDetailVo, and most callback results are posted through runOnUiThread before they touch views.
 */
package com.welridor.gscan.out.oqc.view;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.GetBastSNInfo;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.Print;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.out.oqc.IOqcDetailContract;
import com.welridor.gscan.out.oqc.model.GetOqcUnCheckVo;
import com.welridor.gscan.out.oqc.presenter.impl.OqcDetaiPresenter;
import com.welridor.gscan.out.stockout.model.OutDetailVo;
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
 * OQC检验明细
 */
public class OqcDetailActivity extends GwBaseActivity implements IOqcDetailContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle; // 标题
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber; // 计划单号
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill; // 提示单据
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle; // 编码样式
    @BindView(R.id.et_finish_number)
    EditText etFinishNumber; // 完成数量
    @BindView(R.id.et_wait_number)
    EditText etWaitNumber; // 待检数量
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum; // 单据编号
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage; // 入库仓库
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode; // 商品编码
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum; // 入库数量
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock; // 锁定数量
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch; // 批次
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.other_iv_sn)
    EditText otherIvSn; // sn
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;
    @BindView(R.id.ll_storage)
    LinearLayout llStorage;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    /**
     * Each dialog is built once on first use and then reused, so its listeners always refer to the
     * same instance.
     */
    private CommaDialog trayCodeDialog; // 是否拆分托盘码的确认框
    private CommaDialog approveDialog; // 是否审核的确认框
    private CommaDialog pickDialog; // pick单弹出选择框

    /**
     * codeStyles holds the display labels and codeStylesKey holds the matching keys at the same
     * index, so a spinner position selects from both lists at once.
     */
    private ArrayList<Object> codeStyles;// 编码样式
    private ArrayList<Object> codeStylesKey; // 编码样式key
    /**
     * realStorage is the storage code sent to getBainWhid: either the typed text or the first
     * "###" field of the conversion result.
     */
    private String realStorage;
    /**
     * realSKU is the code that is checked and submitted: either the raw scan or the first "###"
     * field returned by checkCodeSKU.
     */
    private String realSKU;
    /**
     * getOqcUnCheckVo holds the finished and waiting counts from the last usable setOqcData
     * result; detailBack reads its waiting count to decide on auto-approval.
     */
    private GetOqcUnCheckVo getOqcUnCheckVo;
    private String isBatch;
    /**
     * info holds the parsed result of the most recent successful checkScanCode call.
     */
    private BarInfo info;
    private GetOqcUnCheckVo mUnCheckVo;
    /**
     * mInDetailVo is set only in setPoinData; until it arrives, the Enter handlers on the
     * goods-code and quantity fields do nothing.
     */
    private OutDetailVo mInDetailVo; // 单据详情数据
    /**
     * isConvert is recomputed from config on every storage Enter, as "1" to convert the code or
     * "0" to use it as typed.
     */
    private String isConvert = "";
    private IOqcDetailContract.Presenter mPresenter;
    private ArrayAdapter<Object> adapter;
    /**
     * codeStyle starts as "04" in spinnerInit and is replaced by the key of each spinner
     * selection.
     */
    private String codeStyle;//编码样式
    /**
     * number is the document number from the intent; it is used for loading, submitting, approving
     * and the info screen.
     */
    private String number;


    /**
     * onlybaco uses a single space to mean "no unique code"; it gets a real value only in the
     * style "04" path with contrast "1".
     */
    private String onlybaco = " ";//唯一码

    private String boxCode = " "; // 箱码

    /**
     * ownerCoding stays a single space until getBainWhidBack receives plain non-empty data, and it
     * is sent with both CheckCode requests.
     */
    private String ownerCoding = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before initView, because
        // initView uses the bound views right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oqc_detail_pda);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化UI与事件
     */
    private void initView() {
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        // The storage row starts hidden, and no code in this class makes it visible again.
        llStorage.setVisibility(View.GONE);
        // The spinner is set up before any scan can happen, so codeStyle already has a value when
        // checkSKU first reads it.
        spinnerInit(); // 编码样式
        // If the extra is absent or empty, the activity closes instead of loading anything.
        number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)) {
            // 单据标题
            headerBarTvTitle.setText(R.string.module_oqc);
            // 单据编号
            etInBillNum.setText(number);
            // presenter 通过 setPresenter 回传
            new OqcDetaiPresenter(this, number);
        } else {
            finish();
            // The return stops mPresenter.start() from running after finish(), because no
            // presenter has been created on this path.
            return;
        }
        // start() is expected to load the document, which comes back through setPoinData;
        // getUnCheck then requests the finished and waiting counts.
        mPresenter.start();
        // 获取未完成审核oqc
        getUnCheck();


        // 锁定数量
        switch (LkmdInfo.getInstance().getTotalLock()) {
            case "0":
                // 锁定数量，不可更改
                inBillNumberLock.setChecked(true);
                inBillNumberLock.setEnabled(false);
                break;
            case "1":
                // 锁定数量，数量=1
                inBillNumberLock.setChecked(true);
                etInBillSum.setText("1");
                inBillNumberLock.setEnabled(true);
                break;
            case "2":
                inBillNumberLock.setChecked(false);
                inBillNumberLock.setEnabled(true);
                break;
        }
        inBillNumberLock.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the lock clears the quantity, so the next submission uses whatever
                // the user types. Checking it keeps the current text.
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });

        // 入库仓库--回车事件
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is acted on, so one Enter press triggers the step once rather
                // than on both down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        // 回车键
                        case KeyEvent.KEYCODE_ENTER:
                           checkIsConvert();
                            break;
                    }
                }

                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // own Enter handling.
                return false;
            }
        });
        // 商品编码--回车事件
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        // 回车键
                        case KeyEvent.KEYCODE_ENTER:
                            // The scan is ignored until setPoinData has delivered the document,
                            // because checkScanCode reads the storage coding from mInDetailVo.
                            if (mInDetailVo != null) {
                                checkSKU(etInBillGoodCode.getText().toString());
                            }
                            break;
                    }
                }

                return false;
            }
        });
        // 确认框--回车事件
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        // 回车键
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter in the quantity field submits the current realSKU, quantity,
                            // SN and onlybaco. It is the manual submit path when the lock is off
                            // or an SN was required.
                            if (mInDetailVo != null) {
                                // 添加明细
                                checkAddDetail();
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
                // Only the two known menu ids are handled; any other item falls through and
                // nothing happens.
                int id = menuItem.getItemId();
                Bundle bundle;
                switch (id) {
                    // oqc检验发货
                    case R.id.action_poinapprove:
                        // 是否审核的提示框
                        showApproveBillDialog();
                        break;
                    // oqc单信息
                    case R.id.action_info:
                        bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("moid", "oqc");
                        bundle.putString("codeStyle", codeStyle);
                       // The info screen gets the document number, the fixed module id "oqc" and
                       // the current code style.
                       startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });

    }

    /**
     * 是否审核的提示框
     */
    private void showApproveBillDialog() {
        // The dialog is created only when approveDialog is null; onDestroy resets it to null.
        if (null == approveDialog) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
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
                    // The dialog is closed before the review request is sent. reviewBack cancels
                    // it again only if it still exists.
                    approveDialog.cancel();
                    // 审核
                    mPresenter.review(number);
                }
            });
            approveDialog = builder.create();
        }
        // The isShowing check keeps a repeated menu tap from stacking a second show of the same
        // dialog.
        if (!approveDialog.isShowing())
            approveDialog.show();
    }

    /**
     * 是否拆分托盘码的确认框
     */
    private void showTrayCodeDialog() {
        if (null == trayCodeDialog) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    trayCodeDialog.cancel();
                    // Answering no drops the scan: the goods-code field is cleared, and neither
                    // the SN check nor a submission happens.
                    etInBillGoodCode.setText("");
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Answering yes continues with the same realSKU, just as a scan that is not a
                    // tray code would.
                    trayCodeDialog.cancel();
                    // 检验是否为sn
                    checkIsGetSn(realSKU);
                }
            });
            trayCodeDialog = builder.create();
        }
        if (!trayCodeDialog.isShowing())
            trayCodeDialog.show();
    }

    // 验证商品编码
    private void checkSKU(String goodCode) {
        // This shortcut runs when contrast is "0" or the style is anything other than "04". The
        // raw scan becomes realSKU and any unique code is reset; for example, style "01" with a
        // scan of "ABC" gives realSKU "ABC" and onlybaco " ".
        if (SysSetConfig.getInstance().getContrast().equals("0") || (!codeStyle.equals("04"))) {
            realSKU = goodCode;
            onlybaco = " ";
            checkScanCode();
            return;
        }
        // Only style "04" with contrast other than "0" reaches this point. The server parses the
        // scan, using ownerCoding from the last storage lookup.
        CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(),
                ownerCoding, new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;
                        // A non-empty error aborts this scan: the message is shown, the field is
                        // cleared and refocused, and the fail sound plays.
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
                            SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_fail);
                        } else {
                            // A response with no error but empty data is also treated as a failed
                            // scan.
                            if (TextUtils.isEmpty(msgBean.getData())) {
                                LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTigInfoDialog("获取SN流水失败", "数据为空");
                                    }
                                });
                                SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_fail);
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                            } else {
                                // The data is "SKU###uniqueCode". For example, "S1###U9" with
                                // contrast "1" gives realSKU "S1" and onlybaco "U9"; "S1###S1"
                                // resets onlybaco to " ", because a unique code equal to the SKU
                                // counts as none.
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
                    }
                });
    }

    /**
     * 验证条码类型
     */
    private void checkScanCode() {
        // The direction is sent as "out", together with the document's storage coding and the
        // current owner. mInDetailVo must be non-null here, which the goods-code Enter guard
        // ensures.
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
                                    // If the code carries a quantity and the lock is off, the
                                    // cursor moves to the end of the quantity text so the user can
                                    // adjust it.
                                    if (!info.getSum().isEmpty()) {
                                        if (!inBillNumberLock.isChecked()) {
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                        }
                                    }
                                    // The storage coding from the barcode is only displayed in the
                                    // tips field; it is not used for the submission.
                                    if (!info.getStorageCoding().isEmpty()) {
                                        // 提示单据
                                        etInTipsBill.setText(info.getStorageCoding());
                                    }

                                    // A tray code waits for the user's answer in the dialog; any
                                    // other code goes straight to the SN check.
                                    if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                        showTrayCodeDialog();
                                    } else {
                                        checkIsGetSn(realSKU);
                                    }
                                }
                            });
                        } else {
                            // A failure is reported only when the data is empty. Otherwise the
                            // chain stops here silently, and the scanned text stays in the field.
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
     * 判断是否为sn码
     */
    private void checkIsGetSn(String realSKU) {
        // The result's extension splits on "###" into a type and a flag. For example, "1###1"
        // means an SN is required, while "3###1" or "1###0" do not.
        GetBastSNInfo.getInstance().getBastSNInfo(realSKU, "", new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgBean.getNormalStatus()) {
                            String[] strings = msgBean.convertExt("###");
                            String type = strings[0];
                            if (strings[1].equals("1") && (type.equals("0") || type.equals("1") || type.equals("2"))) {
                                // For the SN case, the SN row is shown, the quantity is locked to
                                // 1 and focus moves to the SN field. No detail is submitted in
                                // this branch.
                                llInBillSn.setVisibility(View.VISIBLE);//显示序列号
                                inBillNumberLock.setChecked(true);//锁定数量
                                etInBillSum.setText("1");
                                // 序列号输入框获取焦点
                                otherIvSn.requestFocus();
                            } else {
                                // Without an SN, an unlocked quantity sends focus to the quantity
                                // field for manual entry. A locked quantity submits immediately
                                // with the preset value.
                                if (!inBillNumberLock.isChecked()) {
                                    if (!etInBillSum.getText().toString().isEmpty()) {
                                        etInBillSum.setSelection(etInBillSum.getText().length());
                                    }
                                    etInBillSum.requestFocus();
                                } else {
                                    // 添加明细
                                    checkAddDetail();
                                }
                            }
                        } else {
                            // A failed SN query with empty data is handled like the non-SN case; a
                            // failure that carries data stops the chain.
                            if (TextUtils.isEmpty(msgBean.getData())) {
                                if (!inBillNumberLock.isChecked()) {
                                    if (!etInBillSum.getText().toString().isEmpty()) {
                                        etInBillSum.setSelection(etInBillSum.getText().length());
                                    }
                                    etInBillSum.requestFocus();
                                } else {
                                    // 添加明细
                                    checkAddDetail();
                                }
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * 入库仓库是否转化,并获取货主
     */
    private void checkIsConvert() {
        // A conwhid of "1" converts the typed code through GetWHIDByIDCode and uses the first
        // "###" field. Any other value uses the typed text directly. Both paths end in
        // getBainWhid, whose answer arrives in getBainWhidBack.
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
                    // If the conversion returns empty data, getBainWhid is not called, so
                    // ownerCoding keeps its previous value.
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                    } else {
                        // A conversion with data but an abnormal status is also dropped without
                        // any message.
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
        // Focus moves to the goods code right after the requests are issued. ownerCoding changes
        // only when getBainWhidBack delivers a usable answer.
        etInBillGoodCode.requestFocus();
    }


    /**
     * 重新拉取本页面所需要的数据
     */
    private void getUnCheck() {
        // getUnCheck runs once at startup and again after each successful add, so the displayed
        // counts follow the submissions.
        mPresenter.getUnCheck(number);
    }

    /**
     * 提交添加明细的数据
     */
    private void checkAddDetail() {

        // The quantity and SN are sent exactly as typed, so they may be empty, and onlybaco is " "
        // when there is no unique code. The presenter's answer comes back in detailBack.
        mPresenter.addDetail(number, realSKU,
                etInBillSum.getText().toString(), otherIvSn.getText().toString(), onlybaco, codeStyle);
    }

    /**
     * spiner基础下拉
     */
    private void spinnerInit() {
        // Entries are added to the two lists in the map's iteration order, so each label and its
        // key always share an index.
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }

        adapter = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);//新建并配置ArrayAapeter
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // codeStyle is set to "04" to match the default label. The spinner normally reports its
        // initial selection to the listener once laid out, and codeStyle then becomes the key of
        // whichever item is selected.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");//这里value直接输入你期望的默认值就可以了
        codeStyle = "04";//"04，商品编码"
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // value is used only for the log line; codeStyle takes the key at the same
                // position.
                String value = (String) codeStyles.get(position);
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is told to release its work, and the approve dialog reference is dropped
        // so a rebuilt activity creates its own.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (null != approveDialog) {
            approveDialog = null;
        }
    }

    @Override
    public void setPresenter(IOqcDetailContract.Presenter presenter) {
        // This is the only place mPresenter is assigned, and it is called back from the
        // presenter's constructor in initView.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }


    @Override
    public void setPoinData(final OutDetailVo outDetailVo) {
        // mInDetailVo is assigned on the UI thread, the same thread that runs the Enter handlers
        // that test it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInDetailVo = outDetailVo;
                etInPlanNumber.setText(mInDetailVo.getOutBill());

            }
        });


    }

    @Override
    public void setOqcData(final MsgBean object) {
        // The extension is "finished###waiting"; for example, "3###5" shows 3 finished and 5
        // waiting. A null bean or an abnormal status leaves the displayed counts unchanged.
        if (object != null) {
            if (object.getNormalStatus()) {
                String[] strings = object.convertExt("###");

                if (strings.length > 0) {
                    getOqcUnCheckVo = new GetOqcUnCheckVo();
                    getOqcUnCheckVo.setFinishSum(strings[0]);
                    getOqcUnCheckVo.setWaitSum(strings[1]);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etWaitNumber.setText(getOqcUnCheckVo.getWaitSum());
                        etFinishNumber.setText(getOqcUnCheckVo.getFinishSum());
                    }
                });
            }
        }

    }

    /**
     * 添加明细
     */
    @Override
    public void detailBack(final MsgBean msgBean) {
        // Empty data means the add succeeded. On success, an unlocked quantity is cleared so every
        // scan needs a fresh amount, while a locked one is kept for the next scan.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgBean.getData().isEmpty()){ //返回数据为空即添加成功
                    if (!inBillNumberLock.isChecked()) {
                        etInBillSum.setText("");
                    }
                    SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_success);

                    // Auto-approval fires when oqc_approve is "0" and the waiting count fetched
                    // before this add was "1", meaning this add covered the last waiting item. For
                    // example, waiting "1" leads to review(number), while waiting "2" does not.
                    if (TextUtils.equals("0", SysSetConfig.getInstance().getOqc_approve()) && TextUtils.equals(getOqcUnCheckVo.getWaitSum(), "1")) {
                        mPresenter.review(number);
                    }
                    showToast("添加成功");
                    // The counts are refreshed after the auto-approval check, so that check reads
                    // the value from before this add.
                    getUnCheck();
                }else {
                    // Non-empty data with an empty error gets no sound or message.
                    if (!TextUtils.isEmpty(msgBean.getError())){
                        SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_fail);
                        LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                        showToast("添加失败" + msgBean.getError());

                    }
                }

                // The goods code and serial are cleared on both success and failure, so the next
                // scan starts from an empty field.
                etInBillGoodCode.setText("");
                otherIvSn.setText("");
                etInBillGoodCode.requestFocus();


            }
        });


    }

    /**
     * 审核结果,成功则关闭页面
     */
    @Override
    public void reviewBack(final MsgBean msgBean) {
        // Success plays the success sound and closes the screen. Failure keeps it open and shows
        // the error for the user to retry from the menu.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_fail);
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
                // Data containing "#NO_RECORD#" only plays the fail sound, so ownerCoding is left
                // unchanged.
                if (bean.getData().contains("#NO_RECORD#")) {
                   SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_fail);
                } else if (bean.getData().contains("#ERROR#")) {
                   SoundUtil.playSound(OqcDetailActivity.this, R.raw.read_fail);
                    // The text after "ERROR#" is shown; for example, "#ERROR#no stock" displays
                    // "no stock".
                    Toast.makeText(OqcDetailActivity.this, bean.getData().split("ERROR#")[1], Toast.LENGTH_LONG).show();
                } else if(!bean.getData().isEmpty()){
                    // Any other non-empty data becomes the owner code that the following scans
                    // send with their CheckCode requests.
                    ownerCoding = bean.getData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every returned Intent triggers a print, whatever the request and result codes, using the
        // printer name it carries and the fixed arguments "2" and "Z-OffineOrderInvoice".
        if (data != null) {
            final String printerName = data.getStringExtra("printerName");
            Print.getInstance().print("2", "Z-OffineOrderInvoice", printerName, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error message takes priority; without one, empty data is also
                            // reported as a print error, and non-empty data shows nothing.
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
