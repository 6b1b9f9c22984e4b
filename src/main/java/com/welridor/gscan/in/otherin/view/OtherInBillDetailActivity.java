/*
 * Drives the detail-entry screen of an "other inbound" bill on a scanner device, where each Enter
 * key press moves the entry one step further. A scanned goods code is optionally resolved to a
 * real SKU and unique code through checkSKU, then verified in checkScanCode. An optional tray-code
 * dialog follows, then checkBatchCode decides whether a batch field is needed, and the storage
 * code is converted when configured; checkAddDetail finally hands the line to the presenter.
 * Intermediate results live in the fields realSKU, onlybaco, isBatch and realStorage, which later
 * asynchronous callbacks read. The presenter reports back through detailBack, reviewBack and
 * update.
 */
package com.welridor.gscan.in.otherin.view;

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
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.IOtheInDetailContract;
import com.welridor.gscan.in.otherin.model.OtherInDetailVo;
import com.welridor.gscan.in.otherin.presenter.impl.OtheInDetailPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckDateUtil;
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
 * View side of the other-inbound detail contract: presenter callbacks may arrive off the main
 * thread, so each one posts its UI work through runOnUiThread.
 */
public class OtherInBillDetailActivity extends GwBaseActivity implements IOtheInDetailContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.batch_name)
    TextView batchName;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    /**
     * Key of the selected data-collection mode from the supported-codes map. It starts as "04",
     * which is also the only mode for which checkSKU asks the server to resolve a real SKU.
     */
    private String codeStyle;
    IOtheInDetailContract.Presenter mPresenter;
    /**
     * Bill detail fetched by the presenter and stored in update(); until it is set, Enter in the
     * goods-code field is ignored, because the checks need its owner and storage codings.
     */
    OtherInDetailVo otherInDetailVo;


    /**
     * Result of the last successful code check, used to prefill the quantity and the suggested
     * storage.
     */
    private BarInfo info;
    private CommaDialog approveDialog;
    private CommaDialog trayCodeDialog;


    /**
     * SKU that is actually checked and submitted: either the server-resolved first "###" segment
     * or the raw scan; detailBack resets it to "" after each add.
     */
    private String realSKU;

    private ArrayAdapter adapter;
    /**
     * Display texts for the spinner; codeStylesKey below holds the matching map keys at the same
     * indexes, so position i in one list always pairs with position i in the other.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;

    private String batch = " ";
    /**
     * Only the value "1" turns on the batch row and the batch-length rule in checkAddDetail; any
     * other value, including the initial "", means no batch is needed.
     */
    private String isBatch = "";//记录商品是否开启批次管理
    /**
     * Storage code sent with the detail, either the typed text or the first "###" segment of the
     * conversion service's reply.
     */
    private String realStorage = "";
    /**
     * Unique code sent as the sn argument; a single space is used as the "none" value, both
     * initially and whenever it would equal the SKU.
     */
    private String onlybaco = " ";
    /**
     * Bill number from the launching intent; reused for adding details, for approval and for the
     * info screen.
     */
    String number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_bill_detail_pda);
        ButterKnife.bind(this);
        number = getIntent().getStringExtra("number");//获取单号


        // When the number extra is missing or empty, the lock and key listeners are still
        // installed, but no presenter is created.
        intView(number);//初始化页面
    }

    private void spinnerInit(){
        // Each map entry gives one spinner item: the value is shown and the key becomes codeStyle
        // when that item is picked.
        Map<String, String> stringSupported  = SysSetConfig.getInstance().getSupportedCodes();//直接获取扫码种类信息 Key:Value键值对

        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        // Both lists are filled in the same loop iteration, which keeps their indexes aligned for
        // the selection listener.
        for (Iterator<Map.Entry<String, String>> it = stringSupported.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }

        adapter = new ArrayAdapter(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);//绑定
        adapter.notifyDataSetChanged();//刷新数据源
        // Selects the item shown as "商品编码" (goods code) by its text, and sets codeStyle to "04"
        // directly, rather than reading it back from the selected item.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle,"商品编码");
        codeStyle = "04";
        //Spinner点选事件
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String key = (String) codeStyles.get(i);
                // The key is taken by position, so this relies on the adapter still holding
                // codeStyles in insertion order.
                codeStyle = (String)codeStylesKey.get(i);
                LogUtil.getInstance().info(LogLevel.INFO,key+"==="+codeStyle);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    private void intView(String number) {
        // The spinner is built first so that codeStyle already has its default before any scan is
        // handled.
        spinnerInit();
        setFocus(etInBillGoodCode);//设置初始焦点为商品输入框
        etInBillStorage.setFocusable(true);
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.bill_title);
            etInBillNum.setText(number);
            // mPresenter is assigned only in setPresenter, so the start() call below expects this
            // constructor to have registered itself through that method.
            new OtheInDetailPresenter(this, number);
            mPresenter.start();
        }
        //是否锁定单据数量
        switch (LkmdInfo.getInstance().getTotalLock()) {
            case "0":
                inBillNumberLock.setChecked(true);
                inBillNumberLock.setEnabled(false);
                break;
            case "1":
                inBillNumberLock.setChecked(true);
                // With mode "1", the preset 1 stays in the quantity field across adds, because
                // detailBack clears the quantity only when the lock is off.
                etInBillSum.setText("1");
                inBillNumberLock.setEnabled(true);
                break;
            case "2":
                inBillNumberLock.setChecked(false);
                inBillNumberLock.setEnabled(true);
                break;
        }
        //是否锁定库位
        switch (LkmdInfo.getInstance().getStorageCodingLock()) {
            case "0":
                inBillStorageLock.setChecked(true);
                inBillStorageLock.setEnabled(false);
                break;
            case "1":
                inBillStorageLock.setChecked(true);
                inBillStorageLock.setEnabled(true);
                break;
            case "2":
                inBillStorageLock.setChecked(false);
                inBillStorageLock.setEnabled(true);
                break;
        }
        //监听锁定数量
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unlocking a field clears it, so a stale locked value is never submitted after
                // the user opts out.
                if (!b) {
                    etInBillSum.setText("");
                }
            }
        });
        //监听库位
        inBillStorageLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    etInBillStorage.setText("");
                }
            }
        });
        // Soft keyboards are suppressed on the scan fields; input is expected from the scanner's
        // key events, which end with Enter.
        LocalUtil.disableShowSoftInput(etInBillStorage);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);

        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the quantity field submits only when storage is locked and already
                // filled; in every other case the most it does is move focus to an empty storage
                // field, and the storage field's own Enter handler submits.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                    // Focus changes are posted with a 250 ms delay, presumably so they land after
                    // the current key event has been processed by the view.
                    if (inBillStorageLock.isChecked()) {
                        if (etInBillStorage.getText().toString().isEmpty()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etInBillStorage.requestFocus();
                                }
                            },250);
                        }else {
                            checkAddDetail();
                        }
                    }else {
                        if (etInBillStorage.getText().toString().isEmpty()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etInBillStorage.requestFocus();
                                }
                            },250);
                        }
                    }
                }
                // Returning false lets the Enter key continue to the EditText's default handling.
                return false;
            }
        });

        //商品编码监听
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Scans are ignored until update() has supplied the bill detail that checkSKU
                    // and checkScanCode read.
                    if (otherInDetailVo != null)
                        checkSKU(etInBillGoodCode.getText().toString());//校验商品
                }
                return false;
            }
        });
        otherIvBatch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // When the batch label reads "入库日期" (inbound date) or "到期日期" (expiry date),
                    // the batch must pass CheckDateUtil.validate; other labels accept any text.
                    if (TextUtils.equals(batchName.getText().toString(), "入库日期") || TextUtils.equals(batchName.getText().toString(), "到期日期")) {
                        if (CheckDateUtil.validate(otherIvBatch.getText().toString().trim())) {
                            inputNext();
                        } else {
                            showToast("请扫描或输入正确的批次码!");
                            SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_fail);
                            // A rejected date is cleared and refocused, so the operator must
                            // rescan it before the flow can continue.
                            otherIvBatch.setText("");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    otherIvBatch.requestFocus();
                                }
                            },250);
                        }
                    }else {
                        inputNext();
                    }
                }
                return false;
            }
        });
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!etInBillStorage.getText().toString().trim().isEmpty()) {
                        // Conwhid "1" means the scanned storage code must first be converted by
                        // the server; otherwise the typed text is used as is.
                        if (SysSetConfig.getInstance().getConwhid().equals("1")){
                            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                                @Override
                                public void result(Object object) {
                                    MsgBean msgBean = (MsgBean) object;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Checked in order: an error message wins, then an
                                            // empty reply, and only a normal status with data
                                            // leads to checkAddDetail; a reply that is neither an
                                            // error nor a normal status does nothing.
                                            if (!TextUtils.isEmpty(msgBean.getError())){
                                                showTigInfoDialog("添加失败", msgBean.getError());
                                                LogUtil.getInstance().info(LogLevel.ERROR,msgBean.getError());
                                            }else if (TextUtils.isEmpty(msgBean.getData())){
                                                showTigInfoDialog("添加失败", "库位识别转换数据为空");
                                                LogUtil.getInstance().info(LogLevel.ERROR,"库位识别转换数据为空");
                                            }else if (msgBean.getNormalStatus()){
                                                if (isBatch.equals("1")) {
                                                    if (otherIvBatch.getText().toString().isEmpty()) {
                                                        showToast("温馨提示,未输入批次");
                                                    }
                                                }
                                                // Only the first "###" segment is used; for example,
                                                // a reply of "A-01-02###Zone A" gives realStorage
                                                // "A-01-02".
                                                String[] data = msgBean.getData().split("###");
                                                realStorage = data[0];
                                                checkAddDetail();
                                            }
                                        }
                                    });

                                }
                            });
                        }else {
                            // Same rule as the converted branch: warn on a missing batch, then
                            // submit with the raw storage text.
                            if (isBatch.equals("1")) {
                                if (otherIvBatch.getText().toString().isEmpty()) {
                                    showToast("温馨提示,未输入批次");
                                }
                            }
                            realStorage = etInBillStorage.getText().toString();
                            checkAddDetail();
                        }
                    } else {
                        // An empty or blank storage field never submits; the user is prompted and
                        // focus returns to storage.
                        showToast("温馨提示,请输入库位!");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                etInBillStorage.requestFocus();
                            }
                        }, 250);
                    }
                }
                return false;
            }
        });
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu menu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                // Approve opens the confirmation dialog; info opens OtheInInfoActivity with the
                // bill number, the module id "otherin" and the current collection mode.
                switch (id) {
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("moid", "otherin");
                        bundle.putString("codeStyle", codeStyle);//数据采集方式
                        startActivity(OtheInInfoActivity.class, bundle);//传递单据号 跳转信息页面数据
                        break;
                }
                return false;
            }
        });
    }

    //商品校验 数据采集解码监听
    private void checkSKU(String sku) {
        // Server resolution happens only when contrast is not "0" and the mode is "04"; every
        // other combination submits the scan itself as realSKU.
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")){
            //校验商品接口
            CheckCode.getInstance().checkCodeSKU(sku, SysSetConfig.getInstance().getContrast(),
                    otherInDetailVo.getOwnerCoding(), new RequstCallBack() {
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
                                SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_fail);
                            } else {
                                if (TextUtils.isEmpty(msgBean.getData())){
                                    LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                                        }
                                    });
                                    SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_fail);
                                    etInBillGoodCode.setText("");
                                    etInBillGoodCode.requestFocus();
                                }else {
                                    // The reply is "SKU###uniqueCode". With contrast "1" and data
                                    // "G100###SN77", realSKU becomes "G100" and onlybaco "SN77";
                                    // with any other contrast value, onlybaco is " ".
                                    final String[] arrayData = msgBean.getData().split("###");
                                    realSKU = arrayData[0];
                                    if (codeStyle.equals("04")) {
                                        if (SysSetConfig.getInstance().getContrast().equals("1")){
                                            // This index requires the reply to contain at least
                                            // one "###" separator whenever contrast is "1".
                                            onlybaco = arrayData[1];
                                        }else {
                                            onlybaco = " ";
                                        }
                                        // A unique code equal to the SKU carries no extra
                                        // information, so it is reset to the " " none value; for
                                        // example, "G100###G100" gives onlybaco " ".
                                        if (realSKU.equals(onlybaco)){
                                            onlybaco = " ";
                                        }
                                    }
                                    //校验商品
                                    checkScanCode();
                                }
                            }
                        }
                    });
        }else {
            // No lookup is made in this branch, and onlybaco keeps whatever value an earlier scan
            // left in it.
            realSKU = sku;
            checkScanCode();
        }
    }

    /**
     * * 显示审核Dialog
     */
    private void showApproveBillDialog() {
        // The dialog is built once and reused; each button cancels it through the field, which is
        // set by the time a button can be pressed.
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认审核");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            approveDialog.cancel();
                        }
                    });
            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            approveDialog.cancel();
                            // Approval runs through the presenter, which reports the result to
                            // reviewBack.
                            mPresenter.review(number);
                        }
                    });

            approveDialog = builder.create();
        }
        // Guards against stacking a second show() when approve is selected while the dialog is
        // already visible.
        if (approveDialog != null && !approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    //校验商品
    private void checkScanCode() {
        // Verifies realSKU for the current mode against the bill's storage and owner codings,
        // using the fixed business type "stin".
        CheckCode.getInstance().checkCode(realSKU, codeStyle,
                "stin", otherInDetailVo.getStorageCoding(), otherInDetailVo.getOwnerCoding(), new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty reply or a reply with an error gets a dialog and the
                                // fail sound; neither branch returns, so the normal-status check
                                // below still decides whether the flow continues.
                                if (TextUtils.isEmpty(msgBean.getData())){
                                    showTigInfoDialog("验证编码失败", "数据为空");
                                    SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_fail);
                                }else {
                                    if(!TextUtils.isEmpty(msgBean.getError())) {
                                        showTigInfoDialog("验证商品编码失败", msgBean.getError());
                                        SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_fail);
                                    }
                                }
                                // Only a normal status parses the reply into a BarInfo and moves
                                // on to the tray or batch step.
                                if (msgBean.getNormalStatus()) {
                                    runOnUiThread(new Runnable() {//回到主页面
                                        @Override
                                        public void run() {
                                            info = new BarInfo(msgBean.getData());//返回的是BarInfo数据  用于显示在界面上
                                            //数量锁定时填充商品默认数量
                                            if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                                etInBillSum.setText(info.getSum());//填充默认数量
                                                if (!inBillNumberLock.isChecked()) {
                                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                                }
                                            }
                                            // The suggested storage is shown as a hint in
                                            // etInTipsBill; it does not fill the storage input.
                                            if (!info.getStorageCoding().isEmpty()) {
                                                etInTipsBill.setText(info.getStorageCoding());//获取默认库位
                                            }
                                            //设置批次管理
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

    private void showTrayCodeDialog() {
        // Built once and reused, like the approval dialog. "No" drops the scan by clearing the
        // goods code; "Yes" continues with checkBatchCode for the same realSKU.
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            trayCodeDialog.cancel();
                            etInBillGoodCode.setText("");
                        }
                    });
            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            trayCodeDialog.cancel();
                            checkBatchCode(realSKU);
                        }
                    });
            trayCodeDialog = builder.create();
        }
        if (trayCodeDialog != null && !trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }

    //根据不同的采集方式 判断是否为批次码
    private void checkBatchCode(String realSKU) {
        // The reply is "batchLabel###flag". For example, "到期日期###1" sets the label to the
        // expiry-date text and makes the item batch-managed.
        CheckBatchCode.getInstance().checkBatchCode(realSKU, otherInDetailVo.getOwnerCoding(),new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // A reply without normal status stops the flow silently: no message is shown and
                // no field changes.
                if (msgBean.getNormalStatus()) {
                    LogUtil.getInstance().info(LogLevel.INFO, "获取批次成功" + msgBean.getData());
                    final String[] dataArray = msgBean.getData().split("###");
                    // isBatch is set on the callback thread before the UI runnable runs, so later
                    // steps see the new flag.
                    isBatch = dataArray[1];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(dataArray[0])){
                                batchName.setText(dataArray[0]);
                            }
                            // Batch-managed items pause here until Enter in the batch field calls
                            // inputNext; all others continue directly with storage conversion.
                            if (isBatch.equals("1")) {

                                llInBillBatch.setVisibility(View.VISIBLE);
                                setFocus(otherIvBatch);
                            } else {
                                llInBillBatch.setVisibility(View.GONE);
                                // Skipping the batch row goes straight to checkIsConvert, which
                                // converts whatever storage text is currently present.
                                checkIsConvert();
                            }
                        }
                    });
                }

            }
        });

    }

    //对库位进行转换
    private void checkIsConvert() {
        // This conversion path only logs an empty reply and shows nothing to the user; inputNext
        // runs only on a normal status with data.
        if (SysSetConfig.getInstance().getConwhid().equals("1")){
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error field is not checked here, so a failed conversion just
                            // ends the chain without a message.
                            if (TextUtils.isEmpty(msgBean.getData())){
                                LogUtil.getInstance().info(LogLevel.ERROR,"库位识别转换数据为空");
                            }else if (msgBean.getNormalStatus()){
                                String[] data = msgBean.getData().split("###");
                                realStorage = data[0];
                                inputNext();
                            }
                        }
                    });
                }
            });
        }else {
            // Without conversion, the raw storage text is used even if it is still empty;
            // inputNext then decides whether to ask for it.
            realStorage = etInBillStorage.getText().toString();
            inputNext();
        }
    }

    /**
     * 输入至库位后判断是否需要填写数量
     */
    private void inputNext() {
        // Toast only; the batch length check that actually blocks an add is in checkAddDetail.
        if (isBatch.equals("1")) {
            if (otherIvBatch.getText().toString().isEmpty()) {
                showToast("温馨提示,未输入批次");
            }
        }
        // Both locks on means quantity and storage are already known, so the line is submitted at
        // once if storage is filled.
        if (inBillNumberLock.isChecked() && inBillStorageLock.isChecked()) {
            if (etInBillStorage.getText().toString().isEmpty()) {//未输入库位，聚焦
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
     * 添加明细数据
     */
    private void checkAddDetail() {
        // Batch-managed items need more than 6 characters of batch text. For example, "AB12345" (7
        // characters) is sent; "AB1234" is rejected and focus returns to the batch field.
        if (isBatch.equals("1")){
            if (otherIvBatch.getText().toString().length() >6){
                addOtherinDetail(etInBillNum.getText().toString().toString(), realSKU, etInBillSum.getText().toString(),
                        realStorage, codeStyle, onlybaco, otherIvBatch.getText().toString());
            }else {
                showToast("请输入批次");
                otherIvBatch.requestFocus();
            }
        }else {
            // Items without batch management always send a single-space batch.
            addOtherinDetail(etInBillNum.getText().toString().toString(), realSKU, etInBillSum.getText().toString(),
                    realStorage, codeStyle, onlybaco, " ");
        }
    }

    /**
     * @param number    单号
     * @param goodCode  商品品码
     * @param sum       数量
     * @param storage   库位
     * @param codestyle 条码类型
     * @param sn        唯一码
     * @param batches   批号
     */
    private void addOtherinDetail(String number, String goodCode, String sum, String storage, String codestyle, String sn, String batches) {
        // Only forwards the request; the outcome arrives asynchronously in detailBack.
        mPresenter.getOtherInfo(number, goodCode, sum, storage, codestyle, sn, batches);
    }

    @Override
    public void setPresenter(IOtheInDetailContract.Presenter presenter) {
        // Rejects a null presenter here, so that later mPresenter calls do not get a null.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own work when the screen closes.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Only the reference is dropped; the tray-code dialog reference is left as it was.
        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The batch is reset to a single space, which is shorter than the 7 characters
                // checkAddDetail needs, so the next batch-managed line needs a fresh batch.
                if (isBatch.equals("1")){
                    otherIvBatch.setText(" ");
                }
                // An empty data field is the success signal; the batch row is hidden until the
                // next batch check shows it again.
                if (TextUtils.isEmpty(msgBean.getData())) {//data为空 返回添加成功
                    SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_success);
                    showToast("添加成功");
                    llInBillBatch.setVisibility(View.GONE);
                    etInBillGoodCode.setText("");//清空商品编码
                } else {//返回错误信息
                    // If data is non-empty and error is empty, no sound or message is given, but
                    // the clearing steps below still run.
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_fail);
                        showTigInfoDialog("添加失败", msgBean.getError());
                        etInBillGoodCode.setText("");
                    }
                }
                // Locked fields keep their values for the next scan, and unlocked ones are cleared
                // whatever the outcome.
                if (!inBillNumberLock.isChecked()){
                    //数量未锁定，清空数量
                    etInBillSum.setText("");
                }
                if (!inBillStorageLock.isChecked()){
                    //库位未锁定，清空库位
                    etInBillStorage.setText("");
                }
                // After 250 ms the goods code field is cleared again and refocused, ready for the
                // next scan.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing realSKU keeps a previous item from being resubmitted if a later
                        // step reads it before a new scan.
                        realSKU = "";
                        etInBillGoodCode.setText("");//清空商品编码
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
                // The log line includes the reply data only when there is some.
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "+++++++++++++ reviewBack ++++++++++++++++++++" + msgBean.getData());
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "+++++++++++++ reviewBack ++++++++++++++++++++");
                }
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                // As with adding, an empty data field means approval succeeded, and the screen
                // closes.
                if (TextUtils.isEmpty(msgBean.getData())) {//data为空 返回审核成功
                    SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(OtherInBillDetailActivity.this,R.raw.read_fail);
                    // On failure the screen stays open and the server's error message is shown.
                    showTigInfoDialog("审核失败", msgBean.getError());
                }
            }
        });
    }

    @Override
    public void update() {
        // Read on the calling thread before posting, so the bill detail is stored even before the
        // UI runnable runs.
        otherInDetailVo = mPresenter.getOtherInDetailVo();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the detail's source value in the plan-number field.
                etInPlanNumber.setText(otherInDetailVo.getFrom());
            }
        });

    }
}
