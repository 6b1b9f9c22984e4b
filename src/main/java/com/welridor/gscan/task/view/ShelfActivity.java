/*
 * Drives a replenishment put-away (补货上架) screen for one task. The task id comes from the launching
 * intent. The presenter loads the task's current pick line, and the owner of that line's pick
 * position is then looked up. After that the screen checks whether a cart (移动车) and a bill number
 * are needed, creating the bill if none exists. The operator scans a code and enters a quantity to
 * add detail lines; each success reloads the pick line until none is left, and the screen then
 * offers approval. Presenter results arrive in the *Back methods, which post their UI work through
 * runOnUiThread. The fields taskId, billId, car, owner, pickDetail, realSKU, realStorage, onlybaco
 * and codeStyle are shared between these callbacks.
 */
package com.welridor.gscan.task.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.NavigationMenu;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.welridor.global.CreateBill;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.task.IShelefContract;
import com.welridor.gscan.task.model.PickDetailVo;
import com.welridor.gscan.task.model.TaskVo;
import com.welridor.gscan.task.presenter.impl.ShelfPresenter;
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
 * Implements the view side of IShelefContract: the presenter sends requests to the server and
 * hands each result back as a MsgBean to the matching *Back method.
 */
public class ShelfActivity extends GwBaseActivity implements IShelefContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_in_location)
    TextView etInLocation;
    @BindView(R.id.et_in_goods)
    TextView etInGoods;
    @BindView(R.id.et_in_shopgoods)
    TextView etInShopgoods;
    @BindView(R.id.et_in_goods_name)
    TextView etInGoodsName;
    @BindView(R.id.et_in_goods_sum)
    TextView etInGoodsSum;

    @BindView(R.id.ll_storage)
    LinearLayout llStorage;


    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;

    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;

    /**
     * Assigned only in setPresenter, so it stays null until the presenter registers itself through
     * that method.
     */
    private IShelefContract.Presenter mPresenter;

    private AlertDialog newPickBillDialog;//生成单号弹框

    /**
     * Module key passed to the lock-settings lookup in initView and to bill-number generation in
     * newPickBill.
     */
    private static final String moduleNo = "PICKDOWN";
    /**
     * Filled by getBainWhidByowcoBack and passed to both code checks, so it is null if a scan
     * happens before the owner lookup returns.
     */
    private String owner; //货主

    private ArrayAdapter<Object> adapter;
    /**
     * Key of the selected code type; defaults to "04" in spinnerInit and is replaced from
     * codeStylesKey on each spinner selection.
     */
    private String codeStyle;//码类型
    /**
     * Code actually sent for validation and for the detail line; set in checkSKU and reset to ""
     * after each add.
     */
    private String realSKU;//真实sku
    /**
     * Display names shown in the spinner, index-aligned with codeStylesKey so a spinner position
     * maps straight to its key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey; //码类型键
    private TaskVo task;

    private TextView dialogTitleTxv;
    private CommaDialog approveDialog;
    private CommaDialog skipCurrentDialog;
    private AlertDialog bindCarDialog;
    /**
     * Bill number, from getPickBiidBack when one already exists for the task or from newPickBill
     * when a new one is generated; empty means no bill yet.
     */
    private String billId;
    private String taskId;
    private PickDetailVo pickDetail;
    /**
     * Empty string means no cart is bound; set from the bind-cart dialog, and the approve menu
     * item checks it before approving.
     */
    private String car = "";
    /**
     * Operating mode from SysSetConfig; "1" makes adds use the pick line's own barcode and code
     * style, "3" makes the pick position the storage location.
     */
    private String contwhty; //操作模式
    private TextView tvCode;
    private TextView tvTitle;
    /**
     * Second "###" field of the lock-settings reply; "0", "1" and "2" select how the quantity lock
     * behaves in initView.
     */
    private String totalLock;
    private BarInfo info;
    /**
     * Set to the pick position only in mode "3"; in other modes it keeps its previous value, null
     * at first.
     */
    private String realStorage;
    /**
     * Extra code passed with each detail add; only checkSKU's lookup path sets it, and " " is used
     * when there is none.
     */
    private String onlybaco;
    private CommaDialog trayCodeDialog;//拆分托盘弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_shelf_detail);
        // Binds the @BindView fields, so it must run after setContentView and before any view
        // below is touched.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing extra leaves taskId null, and initView then skips the lock-settings lookup.
        if (null != intent) {
            taskId = intent.getStringExtra("task_id");
        }

        // mPresenter is only assigned in setPresenter, so the ShelfPresenter constructor must call
        // back into it before start() runs, or start() would fail on null.
        new ShelfPresenter(this);
        mPresenter.start();

        //点击页面外部不消失
        setFinishOnTouchOutside(false);
        //标题
        headerBarTvTitle.setText("补货上架");


        // Read once here, before initView, because the lock callback and later handlers call
        // contwhty.equals(...) without a null check.
        contwhty = SysSetConfig.getInstance().getContwhty();

        llStorage.setVisibility(View.GONE);

        // The soft keyboard is suppressed for both inputs; values come in through key events, and
        // the listeners in initView act on the Enter key.
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);

        initView();
    }

    /**
     * Sets up the code-type spinner, asks the presenter for the task's detail, loads the
     * quantity-lock settings, and attaches the key and checkbox listeners that drive scanning.
     */
    private void initView() {
        //初始化码类型 控件
        spinnerInit();
        //获取单据详情
        mPresenter.geDetailInfo(taskId);


        if(!TextUtils.isEmpty(taskId)) {
            // The reply is cast to MsgBean; two separate runnables are posted, and the empty-data
            // one is queued first.
            LkmdInfo.getInstance().lkmdInfo(moduleNo, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no lock settings stored, the lock starts checked; outside mode
                            // "1" the quantity is also preset to 1, so one scan adds one unit.
                            if (msgBean.getData().isEmpty()) {
                                inBillNumberLock.setChecked(true);
                                if (!contwhty.equals("1")) {
                                    etInBillSum.setText("1");
                                }
                            }
                        }
                    });
                    // The ext text needs at least two "###" fields, because index 1 is taken as
                    // the lock mode.
                    if (msgBean.getNormalStatus()) {
                        String[] str = msgBean.convertExt("###");
                        totalLock = str[1];
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "0" forces the lock on and blocks toggling; "1" turns it on with
                                // quantity 1 but lets the operator untick it; "2" starts unlocked.
                                // Any other value leaves the checkbox as it is.
                                switch (totalLock) {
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
                            }
                        });
                    }
                }
            });
        }


        //一拍即过
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlocking empties the quantity, so the next add uses a count the operator types
                // rather than a leftover value.
                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });
        //直接输入商品条码
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers, so one key press runs checkSKU once;
                // returning false lets normal key handling continue.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!etInBillGoodCode.getText().toString().isEmpty()) {
                        checkSKU(etInBillGoodCode.getText().toString());
                    }
                }
                return false;
            }
        });

        //输入商品数
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Adds a line with the current realSKU and the typed quantity; this is the
                    // manual path when the lock is off.
                    if (!etInBillSum.getText().toString().isEmpty()) {
                        checkAddDetail();
                    }
                }
                return false;
            }
        });

        fabSpeedDialListener();
    }

    /**
     * Shows a dialog that reads a cart code; Enter with a non-empty code stores it in car and asks
     * the presenter for the task's bill, whose reply goes to getPickBiidBack.
     */
    private void BindCarDialog(final TaskVo task, String title) {
        this.task = task;
        // The reference is dropped first, so the null check below always passes and a fresh dialog
        // is built on every call; tvTitle and tvCode then point to the newest dialog's views.
        if (null != bindCarDialog) {
            bindCarDialog = null;
        }
        if (null == bindCarDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ShelfActivity.this);
            View dialogView = LayoutInflater.from(ShelfActivity.this).inflate(R.layout.dialog_bind_car, null);
            View containerView = dialogView.findViewById(R.id.dialog_bind_car_container);
            tvTitle = (TextView) dialogView.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) dialogView.findViewById(R.id.tv_bind_car_code);
            //输入框清除引导字符
            tvCode.setText("");
            tvTitle.setText("");
            // Touching the code field focuses it and hides the keyboard; returning true consumes
            // the touch, so only key input reaches the field.
            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    tvCode.requestFocus();
                    View view = ShelfActivity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
            });
            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        // The code is accepted only while the title reads "绑定移动车", which is the
                        // only title this file passes in.
                        if (!tvCode.getText().toString().isEmpty() && tvTitle.getText().equals("绑定移动车")) {
                            car = tvCode.getText().toString();
                            mPresenter.getPickBiid(taskId);
                        }
                    }
                    return false;
                }
            });
            builder.setView(dialogView);
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the container area cancels the dialog without binding a cart.
                    bindCarDialog.cancel();
                }
            });
            bindCarDialog = builder.create();
            // The title is set after tvTitle was blanked, so the Enter check above sees the real
            // title.
            tvTitle.setText(title);
        }
        if (!bindCarDialog.isShowing()) {
            bindCarDialog.show();
        }
    }

    /**
     * 初始化码类型， 下拉选择码类型
     * 数据从配置文件获取
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        //遍历键值对
        Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();

            codeStyles.add(value);
            codeStylesKey.add(key);
        }

        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        // Preselects the goods-code entry by its display text; codeStyle is set to the matching
        // "04" explicitly because the listener is attached only afterwards.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");

        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
    public void setPresenter(IShelefContract.Presenter presenter) {
        // Receives the presenter that ShelfPresenter registers during construction in onCreate.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the screen goes away.
        mPresenter.onDestroy();
    }

    /**
     * Floating menu: approve needs a bound cart, skip needs a bill number, and both fall back to
     * the bind-cart dialog. Info opens the detail screen for billId with module id "PDAPICKDOWN"
     * and the current code type.
     */
    private void fabSpeedDialListener() {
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
                        if (TextUtils.isEmpty(car)) {
                            BindCarDialog(task, "绑定移动车");
                        } else {
                            showApproveBillDialog();
                        }
                        break;
                    case R.id.action_skip:
                        if (TextUtils.isEmpty(billId)) {
                            BindCarDialog(task, "绑定移动车");
                        } else {
                            showSkipCurrentDialog();
                        }
                        break;
                    case R.id.action_info:
                        bundle.putString("number", billId);
                        bundle.putString("moid", "PDAPICKDOWN");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }

                // Returning false is the value handed back to FabSpeedDial for every item.
                return false;
            }
        });
    }

    /**
     * Sends the skip request; the result comes back in skipPickBack.
     */
    private void skipCurrentPick(String billId, String pickPos, String codeStyle, String barCode) {
        mPresenter.skipCurrentPick(billId, pickPos, codeStyle, barCode);
    }

    @Override
    public void getDetailInfoBack(final MsgBean msgBean) {
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, "获取补货上架单详情失败");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msgBean.getError().toString());
                }
            });
        } else {
            if (TextUtils.isEmpty(msgBean.getData())) {
                LogUtil.getInstance().info(LogLevel.INFO, "获取补货上架单详情, 未找到单据");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The inner post runs at once because the outer runnable is already on the
                        // UI thread. With no cart it checks whether one is needed
                        // (getMcidInfoBack); with a cart it goes straight to approval.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(car)) {
                                    mPresenter.getMcidInfo(taskId);
                                } else {
                                    showApproveBillDialog();
                                }
                            }
                        });


                    }
                });
            } else {
                LogUtil.getInstance().info(LogLevel.INFO, "获取补货上架单详情成功:" + msgBean.getData());
                updateView(msgBean.getData());

                // updateView's runnable was queued first, so setPickDetail has already filled
                // pickDetail when this one reads it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != pickDetail) {
                            getBainWhidoWco(pickDetail.getPickPos());
                        }
                    }
                });
            }
        }
    }

    /**
     * Requests the owner for a pick position; getBainWhidByowcoBack stores it and may start the
     * cart/bill chain.
     */
    private void getBainWhidoWco(String pickPos) {
        mPresenter.getBainWhidByowco(pickPos);

    }

    /**
     * Maps the "###" fields of a pick line by index. For "G1###A-01###10###5/12", goodCode is G1,
     * pickPos A-01, orderNum 10 and pickCounter 5/12; note that index 2 is the order number and
     * index 3 the counter. Input with one field leaves pickDetail as it was.
     */
    private void setPickDetail(String[] dataArray) {
        if (dataArray.length > 1) {
            pickDetail = new PickDetailVo();
            pickDetail.setGoodCode(CheckArr.check(dataArray, 0));
            pickDetail.setPickPos(CheckArr.check(dataArray, 1));
            pickDetail.setPickCounter(CheckArr.check(dataArray, 3));
            pickDetail.setOrderNum(CheckArr.check(dataArray, 2));

            pickDetail.setPickSeq(CheckArr.check(dataArray, 4));
            pickDetail.setGoodName(CheckArr.check(dataArray, 5));
            pickDetail.setGoodColor(CheckArr.check(dataArray, 6));
            pickDetail.setGoodSize(CheckArr.check(dataArray, 7));

            pickDetail.setBarCode(CheckArr.check(dataArray, 8));
            pickDetail.setOubi_2(CheckArr.check(dataArray, 9));
            pickDetail.setIsCancel(CheckArr.check(dataArray, 10));
            pickDetail.setBqty(CheckArr.check(dataArray, 11));

            pickDetail.setCodeStyle(CheckArr.check(dataArray, 12));
            pickDetail.setSourceCode(CheckArr.check(dataArray, 13));
            pickDetail.setGoco(CheckArr.check(dataArray, 14));

        }
    }

    /**
     * Parses the line and refreshes the fields on the UI thread, returning early only while no
     * pick line has ever been parsed.
     */
    private void updateView(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setPickDetail(data.split("###"));
                if (null == pickDetail) {
                    return;
                }
                String counter = pickDetail.getPickCounter();
                if (!TextUtils.isEmpty(counter)) {
                    // The counter is read as "a/b". For "5/12" in mode "1", after 250 ms the
                    // quantity field becomes "5". showView below runs first.
                    final String[] strings = counter.split("/");
                    if (strings.length >= 2 && contwhty.equals("1")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                etInBillSum.setText(strings[0]);
                            }
                        }, 250);
                    }
                }

                showView();
            }
        });
    }

    /**
     * Copies the bill, task and pick-line fields to the header views; billId may still be null
     * here if no bill is known yet.
     */
    private void showView() {

        if (null != pickDetail) {
            etInBillNum.setText(billId);
            etInPlanNumber.setText(taskId);
            etInLocation.setText(pickDetail.getPickPos());
            etInGoods.setText(pickDetail.getBarCode());
            etInGoodsName.setText(pickDetail.getGoodName());
            etInGoodsSum.setText(pickDetail.getOrderNum());
            etInShopgoods.setText(pickDetail.getGoodCode());
        }
    }

    @Override
    public void getPickBiidBack(final MsgBean msgBean) {

        // The bind-cart dialog sent this request, so it is closed before the reply is acted on.
        if (null != bindCarDialog) bindCarDialog.cancel();

        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.WARN, "获取补货上架单失败:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msgBean.getError().toString());
                }
            });
        } else {
            if (msgBean.getData().isEmpty()) {
                LogUtil.getInstance().info(LogLevel.WARN, "当前没有补货上架单");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != pickDetail) {
                            // Already on the UI thread, so the progress dialog appears before
                            // newPickBill sends its request; that dialog is closed in
                            // newPickBill's callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showNewPickBillDialog("正在生成单号");
                                }
                            });
                            newPickBill();
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.getInstance().info(LogLevel.INFO, "获取补货上架单成功:" + msgBean.getData());
                        billId = msgBean.getData();
                        etInBillNum.setText(billId);
                        if (pickDetail == null) {
                            if (TextUtils.isEmpty(car)) {
                                BindCarDialog(task, "绑定移动车");
                            } else {
                                showApproveBillDialog();
                            }
                        }
                    }
                });

            }
        }
    }

    //添加单据
    @Override
    public void addBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != newPickBillDialog) {
                    newPickBillDialog.cancel();
                }
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.ERROR, "添加补货上架单失败:" + msgBean.getError());
                    showTigInfoDialog("添加补货上架失败", msgBean.getError());
                } else {
                    LogUtil.getInstance().info(LogLevel.ERROR, "添加补货上架单成功");
                    if (null != newPickBillDialog && newPickBillDialog.isShowing()) {
                        newPickBillDialog.cancel();
                    }
                }
            }
        });
    }

    @Override
    public void skipPickBack(final MsgBean msgBean) {
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showTigInfoDialog("跳过商品失败", msgBean.getError());
                }
            });
        } else {
            if (TextUtils.isEmpty(msgBean.getData())) {
                LogUtil.getInstance().info(LogLevel.INFO, "跳过商品成功");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("跳过商品成功");
                        if (TextUtils.isEmpty(billId)) {
                            BindCarDialog(task, "绑定移动车");
                        } else {

                            mPresenter.geDetailInfo(taskId);
                        }
                    }
                });
            }
        }
    }

    /**
     * Resolves the scanned code into realSKU. When contrast is "0" or the code type is not "04",
     * the scan is used as is. Otherwise the server maps it: for data "SKU1###SN9" with contrast
     * "1", realSKU is SKU1 and onlybaco is SN9. If both parts are equal, or contrast is not "1",
     * onlybaco becomes " ". The direct path leaves onlybaco unchanged.
     */
    private void checkSKU(String goodCode) {
        boolean isSN = SysSetConfig.getInstance().getContrast().equals("0");
        if (isSN || !TextUtils.equals("04", codeStyle)) {
            realSKU = goodCode;
            checkScanCode();
        } else {
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(),
                    owner, new RequstCallBack() {
                        @Override
                        public void result(Object object) {
                            final MsgBean msgBean = (MsgBean) object;
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败" + msgBean.getError());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTigInfoDialog("添加明细失败", msgBean.getError());
                                        // On failure the code field is cleared and refocused and a
                                        // fail sound plays, so the operator can scan again at
                                        // once.
                                        etInBillGoodCode.setText("");
                                        etInBillGoodCode.requestFocus();
                                        SoundUtil.playSound(ShelfActivity.this, R.raw.read_fail);
                                    }
                                });
                            } else {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTigInfoDialog("获取SN流水失败", "数据为空");
                                            SoundUtil.playSound(ShelfActivity.this, R.raw.read_fail);
                                            etInBillGoodCode.setText("");
                                            etInBillGoodCode.requestFocus();
                                        }
                                    });
                                } else {
                                    String[] arrayData = msgBean.getData()
                                            .split("###");
                                    realSKU = arrayData[0];
                                    if (codeStyle.equals("04")) {
                                        if (SysSetConfig.getInstance().getContrast()
                                                .equals("1")) {
                                            // With contrast "1" the reply must carry a second
                                            // "###" field.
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
    }

    /**
     * Validates realSKU as an outbound ("out") code for the owner and storage. Errors and empty
     * replies reset the code field with a fail sound. A normal reply stores the bar info and then
     * either adds at once (lock on) or moves the cursor to the quantity field for manual entry. A
     * non-normal reply with data and no error changes nothing.
     */
    private void checkScanCode() {
        // In mode "3" the storage checked is the line's pick position; otherwise realStorage keeps
        // its earlier value.
        if (contwhty.equals("3") && null != pickDetail)
            realStorage = pickDetail.getPickPos();
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "out",
                realStorage, owner, new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(msgBean.getError())) {
                                    LogUtil.getInstance().info(LogLevel.ERROR, "验证编码失败");
                                    showTigInfoDialog("验证编码失败", msgBean.getError());
                                    etInBillGoodCode.setText("");
                                    etInBillGoodCode.requestFocus();
                                    SoundUtil.playSound(ShelfActivity.this, R.raw.read_fail);
                                } else {
                                    if (TextUtils.isEmpty(msgBean.getData())) {
                                        showTigInfoDialog("验证编码失败", "验证编码为空");
                                        etInBillGoodCode.setText("");
                                        etInBillGoodCode.requestFocus();
                                        SoundUtil.playSound(ShelfActivity.this, R.raw.read_fail);
                                    } else if (msgBean.getNormalStatus()) {
                                        info = new BarInfo(msgBean.getData());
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
                });

    }

    /**
     * Adds a detail line for the current bill; it does nothing until a pick line is loaded. Mode
     * "1" sends the line's own barcode and code style and ignores the scan, while other modes send
     * realSKU with the selected codeStyle. The quantity goes as raw text, and the result arrives
     * in addPickDetailBack.
     */
    void checkAddDetail() {
        if (null != pickDetail) {
            if (contwhty.equals("3"))
                realStorage = pickDetail.getPickPos();
            if (contwhty.equals("1"))
                mPresenter.addPickDetail(billId, realStorage, pickDetail.getBarCode(),
                        etInBillSum.getText().toString(), pickDetail.getCodeStyle(), " ", onlybaco);
            else
                mPresenter.addPickDetail(billId, realStorage, realSKU,
                        etInBillSum.getText().toString(), codeStyle, " ", onlybaco);
        }
    }

    //拆分托盘码
    private void showTrayCodeDialog() {
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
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
                    if (inBillNumberLock.isChecked()) {
                        checkAddDetail();
                    } else {
                        etInBillSum.requestFocus();
                    }
                }
            });

            trayCodeDialog = builder.create();
        }

        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }

    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != approveDialog) {
                    approveDialog.cancel();
                }
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(ShelfActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(ShelfActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败", msgBean.getError());
                }
            }
        });
    }

    @Override
    public void getBainWhidByowcoBack(final MsgBean msgBean) {
        if (TextUtils.isEmpty(billId)) {
            mPresenter.getMcidInfo(taskId);
        }
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, "获取货主失败:" + msgBean.getError());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showTigInfoDialog("添加明细失败", msgBean.getError());
                }
            });
            // The sound is played outside the posted runnable, straight from the thread the
            // callback arrives on.
            SoundUtil.playSound(this, R.raw.read_fail);//失败提示音
        } else {
            if (msgBean.getData().isEmpty()) {
                LogUtil.getInstance().info(LogLevel.INFO, "获取货主失败,数据为空");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTigInfoDialog("添加明细失败", "获取货主数据为空");
                    }
                });
                SoundUtil.playSound(this, R.raw.read_fail);//失败提示音
            } else {
                LogUtil.getInstance().info(LogLevel.INFO, "获取货主成功:" + msgBean.getData());

                // Stored for both code checks; in mode "3" the code field is then cleared and
                // focused for the first scan.
                owner = msgBean.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("3".equals(contwhty)) {
                            etInBillGoodCode.setText("");
                            setFocus(etInBillGoodCode);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void addPickDetailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "添加补货上架单明细失败: " + msgBean.getError());
                    SoundUtil.playSound(ShelfActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "添加补货上架单明细成功: " + msgBean.getError());
                    SoundUtil.playSound(ShelfActivity.this, R.raw.read_success);
                    showToast("添加补货上架成功");
                    mPresenter.geDetailInfo(taskId);

                }

                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
                // After 250 ms the code field is cleared and focused for the next scan.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting realSKU means an Enter in the quantity field before the next
                        // scan sends an empty code outside mode "1".
                        realSKU = "";
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    }
                }, 250);
            }
        });

    }

    @Override
    public void getMcidInfoBack(final MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            LogUtil.getInstance().info(LogLevel.ERROR, "不用移动车");
            getPickBiid(taskId);
        } else {
            if (!TextUtils.isEmpty(msgBean.getError())) {
                LogUtil.getInstance().info(LogLevel.ERROR, "获取移动车失败: " + msgBean.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        showToast(msgBean.getData().split("ERROR#")[1]);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.getInstance().info(LogLevel.ERROR, "没有移动车 ");
                        BindCarDialog(task, "绑定移动车");

                    }
                });

            }
        }
    }

    //生成补货上架单号
    private void newPickBill() {
        CreateBill.getInstance().newPickBill(moduleNo, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != newPickBillDialog) {
                            newPickBillDialog.cancel();
                        }
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            LogUtil.getInstance().info(LogLevel.ERROR, "生成单号失败");
                        } else {
                            if (!msgBean.getData().isEmpty()) {
                                LogUtil.getInstance().info(LogLevel.ERROR, "生成单号成功" + msgBean.getData());
                                billId = msgBean.getData();
                                etInBillNum.setText(billId);
                                if (null != pickDetail) {
                                    if (TextUtils.isEmpty(billId)) {
                                        showToast("请绑定移动车！");
                                        BindCarDialog(task, "绑定移动车");
                                    } else {
                                        addShelfBill(billId, taskId, pickDetail.getPickPos(), car
                                        );
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }


    //添加单据
    private void addShelfBill(String billId, String taskid, String pos, String car) {
        mPresenter.addBill(billId, taskid, pos, car);
    }

    //生成单号对话框, 耗时写入到服务器，进行该操作
    private void showNewPickBillDialog(String title) {
        if (newPickBillDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ShelfActivity.this);
            View dialogView = LayoutInflater.from(ShelfActivity.this).inflate(R.layout.dialog_new_pick, null);
            dialogTitleTxv = (TextView) dialogView.findViewById(R.id.textView_title_for_dialog);
            builder.setView(dialogView);
            newPickBillDialog = builder.create();
            newPickBillDialog.setCanceledOnTouchOutside(false);
        }
        dialogTitleTxv.setText(title);
        if (!newPickBillDialog.isShowing()) {
            newPickBillDialog.show();
        }
    }

    /**
     * Result is handled in getPickBiidBack, which creates the bill or moves to cart binding or
     * approval.
     */
    private void getPickBiid(String taskId) {
        mPresenter.getPickBiid(taskId);
    }

    //确定审核
    private void showApproveBillDialog() {
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("拣货完成是否审核");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                approveDialog.cancel();
                }
            });

            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mPresenter.review(billId);
                }
            });
            approveDialog = builder.create();
        }

        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    //确定跳过当前
    private void showSkipCurrentDialog() {
        if (skipCurrentDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确定跳过");

            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    skipCurrentDialog.cancel();
                }
            });

            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    skipCurrentDialog.cancel();
                    if(null != pickDetail) {
                        skipCurrentPick(billId, pickDetail.getPickPos(),
                                pickDetail.getCodeStyle(), pickDetail.getBarCode());
                    }else {
                        showTigInfoDialog("错误", "您已完成该任务，不能跳过！");
                    }
                }
            });
            skipCurrentDialog = builder.create();
        }

        if (!skipCurrentDialog.isShowing()) {
            skipCurrentDialog.show();
        }
    }

}
