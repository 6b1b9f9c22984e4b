/*
 * Runs a stock-move entry screen for one bill. The operator enters a source location, a goods
 * barcode, a quantity and a target location, and each finished set goes to the presenter as one
 * detail line. Enter key handlers move the work along a chain: checkIsConvert("out"), then
 * checkGoodCode and checkSKU, then checkScanCode, then nextStart, then checkIsConvert("in"), and
 * finally addOtherinDetail. Remote lookups answer on callbacks that hop back to the UI thread.
 * Fields such as realOutStorage, realSKU, codeStyle, onlybaco and ownerCoding carry each step's
 * result to the next, so later steps depend on earlier callbacks having stored them. Two lock
 * checkboxes, set from LkmdInfo, decide whether quantity and target location persist between lines
 * and whether the add fires without further input.
 */
package com.welridor.gscan.wareinside.move.view;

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
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.GetHintStorage;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.wareinside.move.IMoveDetailContract;
import com.welridor.gscan.wareinside.move.model.MoveVo;
import com.welridor.gscan.wareinside.move.presenter.impl.MoveDetaiPresenter;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchMainActivity;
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
 * Plays the View role of IMoveDetailContract. The presenter reaches it through setPresenter, and
 * results come back through getBainWhidBack, detailBack and reviewBack, each of which switches to
 * the UI thread itself.
 */
public class MoveDetailActivity extends GwBaseActivity implements IMoveDetailContract.View {
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.et_move_out_storage)
    EditText etMoveOutStorage;

    @BindView(R.id.et_move_size)
    TextView etMoveSize;
    @BindView(R.id.et_move_color)
    TextView etMoveColor;
    @BindView(R.id.et_move_sum)
    EditText etMoveSum;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_move_in_storage)
    EditText etMoveInStorage;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;
    @BindView(R.id.move_number_lock)
    CheckBox moveNumberLock;
    @BindView(R.id.move_in_storage_lock)
    CheckBox moveInStorageLock;

    /**
     * Barcode details parsed from the latest successful checkScanCode response. Each scan replaces
     * them, and they are read only inside that callback.
     */
    private BarInfo info;

    /**
     * Bill number from the launching Intent. When it is empty no presenter is created. Otherwise
     * it is passed to review and to every addInfo call.
     */
    private String number;
    /**
     * Move kind from the Intent. The info menu action treats "跨仓" or "1" as the "whMove" case.
     * Inside checkIsConvert, the parameter of the same name hides this field.
     */
    private String type;
    private String ownerName;

    /* ****** *******简化流程需要初始化的变量****** ****** */
    // 待添加明细的库位码
    private String realOutStorage = "";
    // 商品代码
    private String realSKU;
    // 条码类型 初始代码 "04"
    private String codeStyle;
    // 是否进行库位转换
    private String isConvert;
    // 移入库位
    private String realInStorage;
    // 商品条码
    private String goodCode = "";
    // 条码类型
    private ArrayList<Object> codeStyles;
    /**
     * Holds the keys that match codeStyles index for index, so spinner position i stores
     * codeStylesKey[i] into codeStyle.
     */
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter<Object> adapter;
    /* ****** *******简化流程需要初始化的变量****** ****** */
    private String onlybaco = " ";// 唯一条码
    /**
     * Holds a single space until getBainWhidBack stores the owner for the source location. It is
     * sent with every SKU, barcode and storage-hint lookup.
     */
    private String ownerCoding = " ";//货主编码


    /* ******************* 审核的对话框 *************** ****** */
    private CommaDialog approveDialog;
    /* ******************* 审核的对话框 *************** ****** */

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    /**
     * Set only through setPresenter, and it stays null when the screen opens without a bill
     * number.
     */
    IMoveDetailContract.Presenter mPresenter;
    private MoveVo moveVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_detail);
        // Binding has to follow setContentView so the @BindView fields resolve against the
        // inflated layout before initView touches them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        type = intent.getStringExtra("type");
        ownerName = intent.getStringExtra("ownerName");
        // These four fields take focus without raising the on-screen keyboard, and their values
        // are committed by the Enter listeners registered below.
        LocalUtil.disableShowSoftInput(etMoveOutStorage);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etMoveSum);
        LocalUtil.disableShowSoftInput(etMoveInStorage);

        // Building the spinner first gives codeStyle its default "04" before anything can read it.
        spinnerInit();
        // 单据号存在 获取单据信息
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.movedepot_bill);
            etInBillNum.setText(number);
            // The constructed presenter is not kept here. The start() call on the next line relies
            // on mPresenter having been set through setPresenter during construction.
            new MoveDetaiPresenter(MoveDetailActivity.this, number, type);
            mPresenter.start();
        }
        // Lock checkboxes get their initial state here, before any Enter handler can consult them.
        startWork();
        etMoveOutStorage.requestFocus();
        // 注册键盘事件监视器
        etMoveOutStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down of Enter acts, so the matching key-up does not start a second
                // lookup. Returning false still lets the EditText process the key.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!(etMoveOutStorage.getText().toString().isEmpty())) {
                        // getBainWhidBack closes it, or checkIsConvert when nothing is converted or the lookup fails.
                        showProgressDialog("数据加载中");
                        checkIsConvert("out");
                    }
                }
                return false;
            }
        });

        etMoveSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter in the quantity field finishes the line only when the target location
                    // is both locked and already filled. Otherwise the operator moves on to the
                    // target location, whose own Enter handler adds the line.
                    if (moveInStorageLock.isChecked() && !(TextUtils.isEmpty(etMoveInStorage.getText().toString()))) {
                        checkIsConvert("in");
                    }
                }
                return false;
            }
        });
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // A barcode needs the source location first, because checkScanCode and
                    // getStorage send that location with their lookups.
                    if (etMoveOutStorage.getText().toString().isEmpty()) {// 移出库位为空时提示
                        showTigInfoDialog("错误", "请先输入移出库位");
                    } else if (!etInBillGoodCode.getText().toString().isEmpty()) {
                        checkGoodCode();
                    }
                }
                return false;
            }
        });
        etMoveInStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!(etMoveInStorage.getText().toString().isEmpty())) {
                        // This is the usual end of a line when the target location is not locked
                        // and filled. Empty text is ignored so a stray Enter adds nothing.
                        checkIsConvert("in");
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
                    case R.id.action_info:
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        // For example, type "1" sends moid "whMove" to the info screen, while any
                        // other value such as "0" sends "move".
                        if (type.equals("跨仓") || type.equals("1")) {
                            bundle.putString("moid", "whMove");
                        } else {
                            bundle.putString("moid", "move");
                        }
                        // The key of the currently selected code type is passed on, not its
                        // display text.
                        bundle.putString("codeStyle", codeStyle);
                        MoveDetailActivity.this.startActivity(OtheInInfoActivity.class, bundle);
                        break;
                    case R.id.go_select:
                        MoveDetailActivity.this.startActivity(StockSearchMainActivity.class);
                        break;
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                }
                return false;
            }
        });
    }

    // 审核对话框
    private void showApproveBillDialog() {
        // The dialog is built once and reused, and the isShowing check keeps repeated taps from
        // stacking it.
        if (approveDialog == null) {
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
                    approveDialog.cancel();
                    // The dialog is dismissed before the request goes out. The outcome arrives
                    // asynchronously in reviewBack.
                    mPresenter.review(number);
                }
            });
            approveDialog = builder.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /* ***** 检测 是否进行 库位 转换  ****** */
    private void checkIsConvert(String type) {
        // The conversion setting is re-read on every call, so a change to the configuration
        // applies from the next Enter onward.
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }
        if (isConvert.equals("1")) {
            //进行库位转换
            String storageCoding = "";

            if (type.equals("out")) {
                storageCoding = etMoveOutStorage.getText().toString();
            } else if (type.equals("in")) {
                storageCoding = etMoveInStorage.getText().toString();
            }
            // The lookup answers on a callback that may not be on the main thread, so all view and
            // progress-dialog work below is wrapped in runOnUiThread.
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(storageCoding, new RequstCallBack() {
                @Override
                public void result(Object obj) {
                    final MsgBean msgBean = (MsgBean) obj;
                    MoveDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checks run in order: an error text wins, then empty data, then the
                            // normal status. When none of them matches, the callback changes
                            // nothing.
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                cancelProgressDialog();
                                showTigInfoDialog("移库失败", msgBean.getError());
                            } else if (TextUtils.isEmpty(msgBean.getData())) {
                                cancelProgressDialog();
                                LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                            } else if (msgBean.getNormalStatus()) {
                                // Only the first "###" segment is used. For example, data
                                // "L1###L2" yields "L1" as the converted location.
                                String[] data = msgBean.getData().split("###");
                                if (type.equals("in")) {
                                    realInStorage = data[0];
                                    // The source location passed here is realOutStorage, converted
                                    // during the earlier "out" step, rather than the text
                                    // currently in the source field.
                                    addOtherinDetail(number, realOutStorage, realInStorage, realSKU,
                                            codeStyle, etMoveSum.getText().toString(), onlybaco);// 添加商品明细
                                } else {
                                    realOutStorage = data[0];
                                    etInBillGoodCode.requestFocus();
                                    // Asks the presenter for the owner of the converted source
                                    // location. Its answer sets ownerCoding in getBainWhidBack and
                                    // closes the progress dialog.
                                    mPresenter.getBainWhid(realOutStorage);
                                }
                            }
                        }
                    });
                }
            });

        } else {
            // Without conversion the raw field text is used and no owner lookup runs, so
            // ownerCoding keeps whatever value it already had.
            if (type.equals("out")) {
                cancelProgressDialog();
                etInBillGoodCode.requestFocus();
            } else if (type.equals("in")) {
                // Both locations come straight from the text fields here, unlike the converted
                // path, which uses realOutStorage and realInStorage.
                addOtherinDetail(number, etMoveOutStorage.getText().toString(), etMoveInStorage.getText().toString(),
                        realSKU, codeStyle, etMoveSum.getText().toString(), onlybaco);// 添加商品明细
            }
        }
    }

    /* ***** 然后 进行 启动 工作  ****** */
    private void startWork() {
        /* ****** 首先 锁定 数量 移入 库位  ****** */
        switch (LkmdInfo.getInstance().getTotalLock()) {
            // "0" forces the quantity lock on and disables the box so the operator cannot release
            // it.
            case "0":
                moveNumberLock.setChecked(true);
                moveNumberLock.setEnabled(false);
                break;
            case "1":
                moveNumberLock.setChecked(true);
                // The text written is the lock value itself, so this case pre-fills the quantity
                // with "1".
                etMoveSum.setText(LkmdInfo.getInstance().getTotalLock());
                moveNumberLock.setEnabled(true);
                break;
            // "2" leaves the quantity unlocked but lets the operator turn the lock on. For any
            // other value the checkbox keeps its layout state.
            case "2":
                moveNumberLock.setChecked(false);
                moveNumberLock.setEnabled(true);
                break;
        }
        switch (LkmdInfo.getInstance().getStorageCodingLock()) {
            // The target-location lock follows the same three values as the quantity lock, but no
            // case here pre-fills the location field.
            case "0":
                moveInStorageLock.setChecked(true);
                moveInStorageLock.setEnabled(false);
                break;
            case "1":
                moveInStorageLock.setChecked(true);
                moveInStorageLock.setEnabled(true);
                break;
            case "2":
                moveInStorageLock.setChecked(false);
                moveInStorageLock.setEnabled(true);
                break;
        }
        // The listeners are attached after the initial setChecked calls, so the startup state does
        // not clear any field. Later unchecking clears the field it guards.
        moveNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    etMoveSum.setText("");
                }
            }
        });

        moveInStorageLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    etMoveInStorage.setText("");
                }
            }
        });
    }

    // 初始化码类型的样式选择框
    private void spinnerInit() {
        // Display names and keys are copied in the map's iteration order, which becomes the
        // spinner order.
        Map<String, String> supportedCodes = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        Iterator iterator = supportedCodes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<Object>(MoveDetailActivity.this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        spInBillCodeStyle.setAdapter(adapter);
        // "04" is the key used until the operator picks another entry, and checkSKU runs its
        // remote conversion only for this key.
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String s = (String) codeStyles.get(i);
                // The key at the same index as the chosen display value becomes the code type for
                // later lookups.
                codeStyle = (String) codeStylesKey.get(i);
                LogUtil.getInstance().info(LogLevel.INFO, s + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void checkGoodCode() {
        // Barcode handling starts with SKU resolution, and checkSKU continues on to checkScanCode.
        checkSKU();
    }

    /* ***** 然后 进行 检测 转化sku 的操作  ****** */
    private void checkSKU() {
        // Remote SKU resolution runs only when the contrast setting is not "0" and the code type
        // is "04". With contrast "0", or another code type, the scanned text is used as the SKU
        // unchanged.
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(etInBillGoodCode.getText().toString(),
                    SysSetConfig.getInstance().getContrast(), ownerCoding, new RequstCallBack() {
                        @Override
                        public void result(Object obj) {
                            MsgBean msgBean = (MsgBean) obj;
                            if (msgBean.getNormalStatus()) {
                                // The response's first "###" segment is the SKU, and with contrast
                                // "1" the second segment is the unique barcode. For example,
                                // "S1###U9" gives realSKU "S1" and onlybaco "U9".
                                String[] arrayData = msgBean.getData().split("###");
                                realSKU = arrayData[0];
                                if (codeStyle.equals("04")) {
                                    if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                        onlybaco = arrayData[1];
                                    } else {
                                        onlybaco = " ";
                                    }
                                    // When the unique barcode equals the SKU, it is reset to a
                                    // single space, the value sent when no separate unique barcode
                                    // applies.
                                    if (realSKU.equals(onlybaco)) {
                                        onlybaco = " ";
                                    }
                                }
                                // This continues only on a normal status. Otherwise the chain
                                // stops and the fields stay unchanged.
                                checkScanCode();
                            }
                        }
                    });
        } else {
            // With no conversion, the scanned text is taken as the SKU directly.
            realSKU = etInBillGoodCode.getText().toString();
            checkScanCode();
        }
    }
    /* ***** 然后 进行 检测 商品 的操作  ****** */

    void checkScanCode() {
        // The barcode is checked for a "move" operation against the current source location and
        // owner. The parsed details are applied on the UI thread.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "move",
                etMoveOutStorage.getText().toString(), ownerCoding, new RequstCallBack() {
                    @Override
                    public void result(Object obj) {
                        final MsgBean msgBean = (MsgBean) obj;
                        if (msgBean.getNormalStatus()) {
                            MoveDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // The barcode's own quantity replaces the quantity field only
                                    // while the quantity lock is checked. A blank quantity is
                                    // ignored thanks to the trim.
                                    if (!TextUtils.isEmpty(info.getSum().trim())) {
                                        if (moveNumberLock.isChecked()) {
                                            etMoveSum.setText(info.getSum());
                                        }
                                    }
                                    if (!TextUtils.isEmpty(info.getSize())) {
                                        etMoveSize.setText(info.getSize());
                                    }
                                    if (!TextUtils.isEmpty(info.getColour())) {
                                        etMoveColor.setText(info.getColour());
                                    }
                                    // A tray code first asks whether to split it. Any other
                                    // barcode goes on to fetch location hints and pick the next
                                    // step.
                                    if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                        showTrayCodeDialog();
                                    } else {
                                        // The hint lookup is asynchronous and runs alongside
                                        // nextStart, so the hint text may appear after the line
                                        // has already been added.
                                        getStorage();
                                        nextStart();
                                    }
                                }
                            });
                        }
                    }
                });
    }


    // 获取 当前商品的可存放 库位
    private void getStorage() {
        // Asks for suggested target locations for this SKU and code type, moving from the current
        // source location. A single space is passed as the second argument.
        GetHintStorage.getInstance().getHintStorage("move", " ",
                etMoveOutStorage.getText().toString(), ownerCoding, realSKU, codeStyle, new RequstCallBack() {
                    @Override
                    public void result(Object obj) {
                        final MsgBean msgBean = (MsgBean) obj;
                        if (msgBean.getNormalStatus()) {
                            MoveDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Empty hint data leaves the previous hint text on screen.
                                    if (!TextUtils.isEmpty(msgBean.getData())) {
                                        etInTipsBill.setText(msgBean.getData());
                                    }
                                }
                            });
                        }
                    }
                });
    }

    // 最终 下一步操作
    private void nextStart() {
        // This picks the next step from the locks. Unlocked quantity: focus quantity. Locked
        // quantity with an empty target: focus target. Both locked with a target present: add
        // immediately. Locked quantity with a filled target but an unlocked target box: nothing
        // happens here, and the target field's Enter adds the line.
        if (!moveNumberLock.isChecked()) { // 未锁定数量的话 让用户填写 数量 然后 移入货位
            if (!TextUtils.isEmpty(etMoveSum.getText().toString())) {
                etMoveSum.setSelection(etMoveSum.getText().length());
            }
            // The focus change is posted 250 ms later on the current thread's looper instead of
            // being done at once.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    etMoveSum.requestFocus();
                }
            }, 250);
        } else if (moveNumberLock.isChecked() && TextUtils.isEmpty(etMoveInStorage.getText().toString())) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setFocus(etMoveInStorage);
                }
            }, 250);
        } else if (moveNumberLock.isChecked() && moveInStorageLock.isChecked()
                && !TextUtils.isEmpty(etMoveInStorage.getText().toString())) {
            // Both values are locked and present, so the line is submitted without any further
            // keypress.
            checkIsConvert("in");
        }
    }

    /* ******************* 托盘码拆分对话框 *************** ****** */
    private CommaDialog trayCodeDialog;

    /**
     * Built once and reused. "否" drops the scanned barcode, and "是" continues with nextStart,
     * without the storage-hint lookup that the non-tray path runs.
     */
    private void showTrayCodeDialog() {
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    trayCodeDialog.cancel();
                    // Clearing the barcode field leaves the screen ready for a new scan. realSKU
                    // and the other fields keep their values until the next scan overwrites them.
                    etInBillGoodCode.setText("");
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    trayCodeDialog.cancel();
                    nextStart();
                }
            });
            trayCodeDialog = builder.create();
        }
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }
    /* ******************* 托盘码拆分对话框 *************** ****** */

    /* ***** 最后 往数据库 添加商品明细  ****** */
    private void addOtherinDetail(final String bill, final String originLocation, final String newLocation,
                                  final String barcode, final String barcodeType, final String sum, final String sn) {
        // The add request is posted 250 ms later on the current thread's looper. Its result
        // arrives in detailBack.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The last argument carries onlybaco, a single space when no unique barcode
                // applies.
                mPresenter.addInfo(bill, originLocation, newLocation, barcode, barcodeType, sum, sn);
            }
        }, 250);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The approval dialog is cancelled and dropped so it is not left attached to the destroyed
        // activity.
        if (approveDialog != null) {
            approveDialog.cancel();
            approveDialog = null;
        }
        // mPresenter is only set when the screen was opened with a bill number.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void setPresenter(IMoveDetailContract.Presenter presenter) {
        // A null presenter is rejected here rather than failing later at the first mPresenter
        // call.
        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setData(MoveVo moveVo) {
        this.moveVo = moveVo;
    }

    @Override
    public void getBainWhidBack(final MsgBean msgBean) {
        MoveDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog opened by the source-location Enter handler closes here
                // whatever the outcome.
                cancelProgressDialog();
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(MoveDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());
                } else if (TextUtils.isEmpty(msgBean.getData())) {
                    // Empty owner data with no error falls back to the fixed code "QC".
                    ownerCoding = "QC";
                } else if (msgBean.getNormalStatus()) {
                    // On a normal status the returned data becomes the owner code used by every
                    // following lookup on this screen.
                    ownerCoding = msgBean.getData();
                }
            }
        });
    }

    @Override
    public void detailBack(MsgBean msgBean) {
        final MsgBean msgBean1 = msgBean;
        MoveDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty data counts as success. Non-empty data without an error text shows no
                // message, but the reset below still runs.
                if (TextUtils.isEmpty(msgBean1.getData())) {
                    SoundUtil.playSound(MoveDetailActivity.this, R.raw.read_success);
                    Toast.makeText(MoveDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(msgBean1.getError())) {
                    SoundUtil.playSound(MoveDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean1.getError());
                }
                // Locked quantity and target values survive into the next line, and unlocked ones
                // are cleared. The source location is always kept, so further goods can come from
                // the same place.
                if (!moveNumberLock.isChecked()) {
                    etMoveSum.setText("");
                }
                if (!moveInStorageLock.isChecked()) {
                    etMoveInStorage.setText("");
                }
                // Clearing the SKU and barcode and refocusing the barcode field readies the screen
                // for the next scan, whether the add succeeded or failed.
                realSKU = "";
                etInBillGoodCode.setText("");
                etInBillGoodCode.requestFocus();
            }
        });
    }

    @Override
    public void reviewBack(MsgBean msgBean) {
        final MsgBean msgBean1 = msgBean;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // As with adding, empty data means success, and a successful approval closes the
                // screen.
                if (TextUtils.isEmpty(msgBean1.getData())) {
                    SoundUtil.playSound(MoveDetailActivity.this, R.raw.read_success);
                    Toast.makeText(MoveDetailActivity.this, "审核成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // A failure keeps the screen open and shows the server's error text when there
                    // is one.
                    SoundUtil.playSound(MoveDetailActivity.this, R.raw.read_fail);
                    if (!TextUtils.isEmpty(msgBean1.getError())) {
                        Toast.makeText(MoveDetailActivity.this, "审核失败 : " + msgBean1.getError(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MoveDetailActivity.this, "审核失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
