/*
 * Drives a handheld scanning screen that adds detail lines to one shift bill and can approve it.
 * Scanning a code and pressing Enter starts a chain of asynchronous lookups. The code is resolved
 * to a real SKU and optional serial, then checked against the bill's source storage. A storage
 * hint, a tray-code prompt and a batch check follow, and when the locks allow, the chain ends by
 * resolving the storage and handing bill, SKU, storage, quantity, code style and serial to the
 * presenter. Fields such as realSKU, onlybaco, realStorage, owner and codeStyle carry values
 * between these callbacks, and the quantity and storage lock boxes decide which field gets focus
 * and whether adding fires automatically. The presenter answers through setData, detailBack,
 * reviewBack and getBainWhidByowcoBack, and scans are ignored until setData has stored the bill.
 */
package com.welridor.gscan.wareinside.sheft.view;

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
import com.welridor.global.GetHintStorage;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.wareinside.sheft.ISheftDetailContract;
import com.welridor.gscan.wareinside.sheft.model.SheftDetailVo;
import com.welridor.gscan.wareinside.sheft.presenter.impl.SheftDetailPresenter;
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
 * 移位明细
 */
public class SheftBillDetailActivity extends GwBaseActivity implements ISheftDetailContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.batch_name)
    TextView batchName;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    /**
     * Assigned only in setPresenter; every bill action goes through it, so it must hold a value
     * before initView calls start.
     */
    ISheftDetailContract.Presenter mPresenter;
    private CommaDialog approveDialog;          //审核弹出框
    /**
     * Bill header from setData; while it is null, Enter in the goods code field does nothing, and
     * its source storage feeds the code check and the storage hint.
     */
    private SheftDetailVo mInDetailVo;
    /**
     * Bill number from the launching intent, used as the bill id for loading, adding lines and
     * approval.
     */
    String number;
    /**
     * onlybaco is the serial sent with each line, a single space meaning none; isBatch is the flag
     * from the batch check; codeStyle is the key of the selected code type; realSKU is the SKU
     * resolved from the scanned code.
     */
    private String onlybaco = " ", isBatch = "", codeStyle, realSKU;
    /**
     * Barcode details parsed from the last successful code check.
     */
    private BarInfo info;
    /**
     * realStorage is the storage sent with a line, either typed or converted; owner comes from the
     * presenter, is passed to every lookup, and stays a single space until that answer arrives.
     */
    private String realStorage = " ", owner = " ";
    private ArrayAdapter adapter;
    private CommaDialog trayCodeDialog;         // 托盘码询问窗
    /**
     * Parallel lists filled in the same order, display names for the spinner and their keys, so
     * one spinner position indexes both.
     */
    private ArrayList<Object> codeStyles, codeStylesKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheft_bill_detail);
        ButterKnife.bind(this);
        // Without a number extra, initView skips loading, so no bill header is ever set and scans
        // are ignored.
        number = getIntent().getStringExtra("number");
        initView();
    }

    private void initView() {
        // The spinner is set up first so codeStyle already holds "04" before any scan can run.
        spinnerInit();
        setFocus(etInBillGoodCode);                     //商品编码获得焦点
        etInBillStorage.setFocusable(true);
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.module_sheft);
            etInBillNum.setText(number);
            // The presenter object is not kept here; mPresenter is read on the next line, and its
            // only assignment in this class is setPresenter, so this constructor has to call it.
            new SheftDetailPresenter(this, number);
            mPresenter.start();
        }
        //初始化数量锁
        switch (LkmdInfo.getInstance().getTotalLock()) {
            // Total-lock setting: "0" forces the quantity lock on and disables the box, "1" turns
            // it on with quantity 1 but lets the user toggle it, "2" starts it off; any other
            // value leaves the box as laid out.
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
        //初始化库位号锁
        int storageCodingLock = -1;
        // The storage-lock setting is mapped to a number first; an unknown value leaves -1, which
        // matches no case below, so the box keeps its layout state.
        switch (LkmdInfo.getInstance().getStorageCodingLock()) {
            case "0":
                storageCodingLock = 0;
                break;
            case "1":
                storageCodingLock = 1;
                break;
            case "2":
                storageCodingLock = 2;
                break;
        }
        switch (storageCodingLock) {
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
        LocalUtil.disableShowSoftInput(etInBillGoodCode);  //遮盖软键盘
        LocalUtil.disableShowSoftInput(etInBillSum);  //遮盖软键盘
        //数量锁点击事件
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the quantity lock off clears the quantity so the next line needs a typed
                // amount; turning it on keeps whatever is there.
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });
        //库位号锁点击事件
        inBillStorageLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule for the storage field: unlocking clears it, locking keeps the current
                // storage for later lines.
                if (!isChecked) {
                    etInBillStorage.setText("");
                }
            }
        });

        //数量回车事件
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // With the storage lock on, an empty storage moves focus there and a filled one
                // adds the line at once; with it off, only the empty case moves focus, and a
                // filled storage waits for Enter in the storage field. Returning false lets the
                // key event continue to default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (inBillStorageLock.isChecked()) {
                        if (etInBillStorage.getText().toString().isEmpty()) {
                            // Focus moves 250 ms later, after the current key event has been
                            // handled rather than during it.
                            new Handler().postDelayed(new Runnable() {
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
                                public void run() {
                                    etInBillStorage.requestFocus();
                                }
                            }, 250);
                        }
                    }
                }
                return false;
            }
        });

        //商品编码回车事件
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scans are ignored until setData has stored the bill header, since the later
                // checks read its source storage.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    //非空判断
                    if (mInDetailVo != null) {
                        //商品编码校验
                        checkSKU(etInBillGoodCode.getText().toString());
                    }
                }
                return false;
            }
        });

        //库位号回车事件
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Blank or whitespace-only storage shows a toast and refocuses the field. With
                    // conversion setting "1" the typed identifier goes to GetWHIDByIDCode and the
                    // first ###-separated part of the reply becomes realStorage, e.g. "A01###x"
                    // gives "A01"; otherwise the text is used as is. Either way the line is then
                    // added.
                    if (!etInBillStorage.getText().toString().trim().isEmpty()) {
                        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
                            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                                @Override
                                public void result(Object object) {
                                    final MsgBean convertMsg = (MsgBean) object;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Error text is checked before empty data; a reply
                                            // with data that is not normal status does nothing at
                                            // all.
                                            if (!TextUtils.isEmpty(convertMsg.getError())) {
                                                showTigInfoDialog("添加失败", convertMsg.getError());
                                                LogUtil.getInstance().info(LogLevel.ERROR, convertMsg.getError());
                                            } else if (TextUtils.isEmpty(convertMsg.getData())) {
                                                showTigInfoDialog("添加失败", "库位识别转换数据为空");
                                                LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");

                                            } else if (convertMsg.getNormalStatus()) {
                                                String[] DataArray = convertMsg.getData().split("###");
                                                realStorage = DataArray[0];
                                                checkAddDetail();
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            realStorage = etInBillStorage.getText().toString();
                            checkAddDetail();
                        }
                    } else {
                        showToast("温馨提示,请输入库位!");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                etInBillStorage.requestFocus();
                            }
                        }, 250);
                    }
                }
                return false;
            }
        });

        final FabSpeedDial mFab = fabSpeedDial;
        // Approve opens the confirm dialog; info opens OtheInInfoActivity with the bill number,
        // module "SHEFT" and the currently selected code style.
        mFab.setMenuListener(new FabSpeedDial.MenuListener() {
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
                        bundle.putString("number", number);
                        bundle.putString("moid", "SHEFT");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });
    }

    //编码类型初始化及监听
    private void spinnerInit() {
        // The map's iteration order sets the spinner order; each entry adds its value to
        // codeStyles and its key to codeStylesKey at the same index.
        Map<String, String> allLinesMap = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        //拿出所有的Key
        codeStylesKey = new ArrayList<>();
        Iterator iterAllLines = allLinesMap.entrySet().iterator();//创建Map迭代器
        while (iterAllLines.hasNext()) {
            Map.Entry entry = (Map.Entry) iterAllLines.next();//使用Map.Entry获取Map中的每一条Entry对象
            String key = entry.getKey().toString();      //获取Entry的key值
            String value = entry.getValue().toString();  //获取Entry中的Value值
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //默认选中商品编码
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        // The default is chosen by display text while codeStyle is set to "04" directly; the two
        // agree only when that display text maps to key "04" in the supported codes.
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting position p sets codeStyle to the key at p, so later lookups receive
                // the key, not the shown name.
                String value = codeStyles.get(position).toString();
                codeStyle = codeStylesKey.get(position).toString();
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void checkSKU(String goodCode) {
        // The server lookup runs only when the contrast setting is not "0" and the code style is
        // "04"; otherwise the scanned text itself becomes realSKU and the code check follows
        // directly.
        if (SysSetConfig.getInstance().getContrast().equals("0") || !codeStyle.equals("04")) {
            realSKU = goodCode;
            checkScanCode();
        } else {
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), owner, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    // On an error or empty data the user sees a dialog, the scan field is cleared
                    // and refocused, the fail sound plays, and the chain stops here.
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
                        SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_fail);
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
                        SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_fail);
                    } else {
                        // Data is split on ###, e.g. "S100###SN7" with contrast "1" gives realSKU
                        // "S100" and onlybaco "SN7"; any other contrast value gives onlybaco a
                        // single space.
                        String[] arrayData = msgBean.getData().split("###");
                        realSKU = arrayData[0];
                        if (codeStyle.equals("04")) {
                            if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                onlybaco = arrayData[1];
                            } else {
                                onlybaco = " ";
                            }
                            // A serial equal to the SKU counts as no serial, e.g. "S100###S100"
                            // leaves onlybaco as a single space.
                            if (realSKU.equals(onlybaco)) {
                                onlybaco = " ";
                            }
                        }
                        checkScanCode();
                    }
                }
            });
        }
    }

    private void checkScanCode() {
        // Validates realSKU with the code style, the fixed type "sfin", the bill's source storage
        // and the owner. Empty data or error text each raise a dialog, and separately, a
        // normal-status reply continues with its data parsed into BarInfo.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "sfin", mInDetailVo.getSourceStorage(), owner, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            showTigInfoDialog("验证编码失败", "数据为空");
                            SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_fail);
                        } else {
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                showTigInfoDialog("验证商品编码失败", msgBean.getError());
                                SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_fail);
                            }
                        }
                        if (msgBean.getNormalStatus()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // A quantity carried in the barcode fills the quantity field
                                    // only while the quantity lock is on.
                                    if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                        etInBillSum.setText(info.getSum());
                                        if (!inBillNumberLock.isChecked()) {
                                            etInBillSum.setSelection(etInBillSum.getText().length()); //把光标定位到末尾
                                        }
                                    }
                                    // A storage coding from the barcode is shown as the hint;
                                    // getStorage may replace it when its own reply arrives.
                                    if (!info.getStorageCoding().isEmpty()) {
                                        etInTipsBill.setText(info.getStorageCoding());
                                    }
                                    // A tray code first asks whether to split; otherwise the
                                    // storage hint request and the batch check both start, each
                                    // answering asynchronously.
                                    if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                        showTrayCodeDialog();
                                    } else {
                                        getStorage();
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

    private void checkIsConvert() {
        // Same conversion as the storage Enter handler, reached from the batch check, but it
        // continues with inputNext instead of adding directly; empty data is only logged, and a
        // reply that is not normal status stops silently.
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean convertMsg = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(convertMsg.getData())) {
                                LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                            } else if (convertMsg.getNormalStatus()) {
                                String[] DataArray = convertMsg.getData().split("###");
                                realStorage = DataArray[0];
                                inputNext();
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

    private void inputNext() {
        // Both locks on: add at once if storage text is present, else focus storage. Only quantity
        // locked: focus storage for input, and Enter there adds. Quantity unlocked: focus
        // quantity, and its Enter handler takes over.
        if (inBillNumberLock.isChecked() && inBillStorageLock.isChecked()) {
            if (etInBillStorage.getText().toString().isEmpty()) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        etInBillStorage.requestFocus();
                    }
                }, 250);
            } else {
                checkAddDetail();
            }
        } else if (inBillNumberLock.isChecked() && (!inBillStorageLock.isChecked())) {
            etInBillStorage.requestFocus();
        } else if (!inBillNumberLock.isChecked()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    etInBillSum.requestFocus();
                }
            }, 250);
        }
    }

    /**
     * 获取提示库位
     */
    private void getStorage() {
        //获取建议库位
        GetHintStorage.getInstance().getHintStorage("SHEFT", " ", mInDetailVo.getSourceStorage(), owner, realSKU, codeStyle, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                // Only a normal reply with data changes the hint; failures leave whatever
                // checkScanCode put there.
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(msgBean.getData())) {
                                etInTipsBill.setText(msgBean.getData());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 托盘码拆分选择
     */
    private void showTrayCodeDialog() {
        // Built once and reused; the listeners refer to trayCodeDialog, which is assigned before
        // the dialog can be shown. No clears the scanned code and ends the chain; Yes goes
        // straight to the batch check, skipping the storage hint request.
        if (trayCodeDialog == null) {
            CommaDialog.Builder builer = new CommaDialog.Builder(this);
            builer.setTitle("是否拆分托盘码");
            builer.setNegativeButton("否", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    trayCodeDialog.cancel();
                    etInBillGoodCode.setText("");
                }
            });
            builer.setPositiveButton("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    trayCodeDialog.cancel();
                    checkBatchCode(realSKU);
                }
            });
            trayCodeDialog = builer.create();
        }
        // Avoids showing the same dialog again while it is already open.
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }

    /**
     * 判断是否需要输入批次码
     */
    private void checkBatchCode(final String realSKU) {
        // Reply data is split on ###: part 0 is a batch name shown when non-empty, part 1 is the
        // flag kept in isBatch for detailBack. A normal reply with fewer than two parts throws at
        // that index, and a reply that is not normal ends the chain with no message.
        CheckBatchCode.getInstance().checkBatchCode(realSKU, owner, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                if (msgBean.getNormalStatus()) {
                    LogUtil.getInstance().info(LogLevel.INFO, "获取批次成功" + msgBean.getData());
                    final String[] dataArray = msgBean.getData().split("###");
                    isBatch = dataArray[1];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(dataArray[0])) {
                                batchName.setText(dataArray[0]);
                            }
                            // Whatever the flag, the batch row is hidden and storage resolution
                            // follows.
                            if (isBatch.equals("1")) {
                                llInBillBatch.setVisibility(View.GONE);
                                checkIsConvert();
                            } else {
                                llInBillBatch.setVisibility(View.GONE);
                                checkIsConvert();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 审核提醒窗
     */
    private void showApproveBillDialog() {
        // Built once and reused like the tray dialog; Yes asks the presenter to review the bill,
        // and the outcome arrives in reviewBack, which also cancels the dialog.
        if (approveDialog == null) {
            CommaDialog.Builder builer = new CommaDialog.Builder(this);
            builer.setTitle("是否确认审核");
            builer.setNegativeButton("否", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                }
            });
            builer.setPositiveButton("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                    mPresenter.review(number);
                }
            });
            approveDialog = builer.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * 新增移位单明细
     */
    private void checkAddDetail() {
        // Reads the quantity text at call time, and realStorage as last set by typing or
        // conversion, not the current storage field text.
        addSheftDetail(
                number,
                realSKU,
                etInBillSum.getText().toString(),
                realStorage,
                codeStyle,
                onlybaco
        );

    }


    private void addSheftDetail(String billId, String sku, String storage, String sum, String
            codeStyle, String sn) {
        // The parameter names cross twice, so the presenter receives bill number, SKU,
        // realStorage, quantity text, code style and serial, in that order.
        mPresenter.getSheftInfo(billId, sku, sum, storage, codeStyle, sn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter end its work; the null check covers a screen opened without a bill
        // number, where no presenter was created.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    /**
     * mPresenter回调返回数据特此处理
     */
    @Override
    public void setData(final SheftDetailVo vo) {
        // Stores the header on the UI thread, which enables scanning, and when it has a source
        // storage asks the presenter for the owner.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInDetailVo = vo;
                if (!TextUtils.isEmpty(mInDetailVo.getSourceStorage())) {
                    mPresenter.getBainWhidByowco(mInDetailVo.getSourceStorage());
                }
            }
        });
    }

    /**
     * 移位单明细返回数据处理
     */
    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The batch field is reset only when the last batch check returned flag "1".
                if (isBatch.equals("1")) {
                    //本次操作使用批次则需要重置,否则无需处理
                    otherIvBatch.setText(" ");
                }
                //数据返回做逻辑处理
                if (TextUtils.isEmpty(msgBean.getError()) && TextUtils.isEmpty(msgBean.getData())) {
                    //返回信息为空则添加明细成功
                    SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    llInBillBatch.setVisibility(View.GONE);
                    etInBillGoodCode.setText("");
                } else {
                    // Success needs both error and data empty; failure is shown only when error
                    // text exists, so a reply with data but no error shows nothing yet still
                    // reaches the resets below.
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_fail);
                        showTigInfoDialog("添加失败", msgBean.getError());
                        etInBillGoodCode.setText("");
                    }
                }
                // Unlocked fields are cleared for the next line; locked ones keep their value so
                // repeated scans reuse the same quantity or storage.
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
                if (!inBillStorageLock.isChecked()) {
                    etInBillStorage.setText(" ");
                }
                // After 250 ms realSKU is cleared and focus returns to the scan field, ready for
                // the next code.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        realSKU = "";
                        etInBillGoodCode.setText(" ");
                        etInBillGoodCode.requestFocus();
                    }
                }, 250);
            }
        });
    }

    /**
     * 移位单审核返回数据处理
     */
    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success is judged by empty data alone: sound, toast, then finish closes the
                // screen; otherwise the error text is shown and the screen stays open.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                //数据返回做逻辑处理
                if (TextUtils.isEmpty(msgBean.getData())) {   //返回信息为空则审核成功
                    SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(SheftBillDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败", msgBean.getError());
                }
            }
        });
    }

    /**
     * 商品货主返回数据处理
     */
    @Override
    public void getBainWhidByowcoBack(MsgBean msgBean) {
        //请求商品所属货主-->getBainWhidByowco
        if (!TextUtils.isEmpty(msgBean.getError())) {
            // An error sets the owner to "QC", a normal reply stores its data, and any other reply
            // keeps the previous owner. Only the owner field is touched, so nothing is posted to
            // the UI thread.
            owner = "QC";
        } else if (msgBean.getNormalStatus()) {
            LogUtil.getInstance().info(LogLevel.INFO, "获取货主成功:" + msgBean.getData());
            owner = msgBean.getData();   //保存商品所属货主
        }
    }

    @Override
    public void setPresenter(ISheftDetailContract.Presenter presenter) {
        // The one place mPresenter gets its value; start, review, adding lines and the owner
        // lookup all depend on it.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}
