/*
 * Runs one pick-down task screen. onCreate fetches module settings through LkmdInfo, which set up
 * the quantity lock, and then asks the presenter for the task's current detail line. Each detail
 * reply is split on "###" into pickDetail, which fills the configurable info rows and starts the
 * owner lookup, plus a bill lookup or creation while billId is empty. Scanner Enter keys on the
 * storage, code and quantity fields drive checkStorage, checkCodeSKU, checkScanCode and then
 * checkAddDetail. The presenter's …Back methods share pickDetail, billId, owner, realStorage,
 * realSKU, codeStyle and onlybaco, and they wrap view work in runOnUiThread.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.ModuleShowInfoConfig;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckArr;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.Print;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.login.view.DoPackSetActivity;
import com.welridor.gscan.task.IDoPickTaskContract;
import com.welridor.gscan.task.db.DoPickShowInfo;
import com.welridor.gscan.task.model.PickDetailVo;
import com.welridor.gscan.task.presenter.impl.DoPickPresenter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc 拣货下架
 */

public class DoPickTaskActivity extends GwBaseActivity implements IDoPickTaskContract.View {


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    /**
     * Despite its name, this is a LinearLayout that holds one inflated row per non-hidden
     * DoPickShowInfo entry; initShowInfo clears and rebuilds it.
     */
    @BindView(R.id.scrollView)
    LinearLayout scrollView;

    /**
     * resetData shows this row for contwhty "1" and "2" and hides it for "3", where the storage
     * location comes from pickDetail instead of a scan.
     */
    @BindView(R.id.storage_ll)
    LinearLayout storageLl;
    /**
     * Pressing Enter here runs checkStorage, which compares the entered or converted location
     * against the detail's pick position.
     */
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;

    /**
     * resetData hides this row only for contwhty "1". In that mode checkAddDetail submits the
     * detail's own barcode instead of a scanned one.
     */
    @BindView(R.id.good_code_ll)
    LinearLayout goodCodeLl;
    /**
     * Pressing Enter here runs checkCodeSKU, but only after pickDetail and owner have both
     * arrived.
     */
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;

    /**
     * The entries come from SysSetConfig.getSupportedCodes(). The selected position picks
     * codeStyle from codeStylesKey at the same index.
     */
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;

    /**
     * While this box is checked, the quantity field is disabled and defaults to "1", and a
     * successful code check submits the detail straight away instead of moving focus to the
     * quantity.
     */
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;

    /**
     * checkAddDetail submits this quantity as text, unvalidated. Pressing Enter here submits once
     * pickDetail is loaded.
     */
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;


    /**
     * onCreate hides this row when pickWay is empty or equals "容" and shows it otherwise.
     */
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;

    /**
     * fabSpeedDialListener handles the menu: approve, skip, bill info and settings.
     */
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    /*其他属性*/
    private AlertDialog newPickBillDialog;
    /**
     * approveDialog, trayCodeDialog, cancelDialog and skipCurrentDialog are built on first use and
     * reused. bindCarDialog is rebuilt on every BindCarDialog call.
     */
    private CommaDialog  approveDialog;
    private AlertDialog cancelDialog;
    private CommaDialog skipCurrentDialog;
    private AlertDialog bindCarDialog;
    private CommaDialog trayCodeDialog;
    /**
     * 模块编号清单模块
     */
    private final String moduleNo = "PICKDOWN";
    /**
     * Read from the "task_id" extra and trimmed. It keys every detail and bill lookup, and after a
     * skip or an add it is used to reload the next line.
     */
    private String taskId;
    /**
     * Empty until getPickBiidBack or newPickBill sets it. While it is empty, updateView triggers a
     * bill lookup, and checkCodeSKU skips the remote serial check.
     */
    private String billId;
    /**
     * Read from the "task_pick" extra. It controls the batch row, and the value "无" combined with
     * the no-paper setting "1" makes a new bill ask for a cart binding.
     */
    private String pickWay;
    /**
     * Set by getBainWhidByowcoBack. The code field's Enter handler refuses to proceed while it is
     * empty, and it is sent with both code checks.
     */
    private String owner;
    /**
     * The location sent to checkCode and addPickDetail. It comes from the typed text, from the
     * first "###" field of the ID-code conversion, or from pickDetail's pick position when
     * contwhty is "3".
     */
    private String realStorage;
    /**
     * The code sent to checkCode, and to addPickDetail outside contwhty "1". It is cleared after
     * every add reply.
     */
    private String realSKU;
    /**
     * Compared against "1", "2" and "3" throughout the file. onCreate reads it and resetData reads
     * it again.
     */
    private String contwhty;
    /**
     * 库位跟单锁是否有值
     */
    private String totalLock="";
    /**
     * The key of the selected spinner entry, starting at "04". checkCodeSKU only runs the serial
     * lookup for "04", and addPickDetailBack only packs a box for "02".
     */
    private String codeStyle;

    private TextView dialogTitleTxv;
    private TextView tvTitle;
    private TextView tvCode;
    private BarInfo info;
    /**
     * codeStyles holds the spinner labels and codeStylesKey the matching keys, added in the same
     * loop so each index pairs a label with its key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * Null until the first detail reply with more than one field. Most handlers do nothing while
     * it is null, and each new detail reply replaces it.
     */
    private PickDetailVo pickDetail;

    private IDoPickTaskContract.Presenter mPresenter;

    /**
     * Maps the DoPickShowInfo id as a string, "1" to "13", to its inflated row. It holds only rows
     * that are not hidden, and getPickBiidBack looks up "13" to show the bill number.
     */
    private Map<String, View> viewMap;
    /**
     * Both are sent with every addPickDetail call. This class never changes container from " ".
     * onlybaco stays " " unless checkCodeSKU extracts a unique code.
     */
    private String container = " ";
    private String onlybaco = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the LocalUtil calls below, because those calls use the
        // bound EditTexts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_pick_task_new);
        ButterKnife.bind(this);
        // All four inputs are driven by Enter key listeners, and each has soft-keyboard display
        // disabled through LocalUtil.
        LocalUtil.disableShowSoftInput(etInBillStorage);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        LocalUtil.disableShowSoftInput(otherIvBatch);

        //库位跟单类型
        contwhty = SysSetConfig.getInstance().getContwhty();
        //获得传参
        Intent intent = getIntent();
        if (intent != null) {
            // taskId later keys the detail fetch. pickWay is trimmed here as well, because the
            // batch-row choice below and newPickBill compare it literally.
            taskId = intent.getStringExtra("task_id").trim();
            pickWay=intent.getStringExtra("task_pick").trim();

        }

        if (TextUtils.isEmpty(pickWay)||pickWay.equals("容")){
            llInBillBatch.setVisibility(View.GONE);
        }else{
            llInBillBatch.setVisibility(View.VISIBLE);
        }

        // viewMap must exist before intView calls initShowInfo, which fills it.
        viewMap = new HashMap<>();
        // the presenter registers itself through setPresenter
        new DoPickPresenter(this);

        // mPresenter is only non-null here because constructing DoPickPresenter calls back into
        // setPresenter on the line above.
        mPresenter.start();

        //获取明细信息
        if (!TextUtils.isEmpty(taskId)) {
            // The detail fetch is issued inside this callback, so the module settings request
            // always precedes it. It is issued whether or not the settings reply reports normal
            // status.
            LkmdInfo.getInstance().lkmdInfo(moduleNo, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    mPresenter.geDetailInfo(taskId);
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // With empty settings data, the lock is checked, and outside
                                    // contwhty "1" the quantity is prefilled with "1".
                                    if (msgBean.getData().isEmpty()){
                                        inBillNumberLock.setChecked(true);
                                        if(!contwhty.equals("1")){
                                            etInBillSum.setText("1");
                                        }
                                    }
                                }
                            });
                    // Example: ext "x###1" gives totalLock "1", which checks the lock, sets
                    // quantity "1" and disables the quantity field while leaving the box
                    // toggleable. "0" checks and freezes the box, "2" unchecks it, and any other
                    // value leaves it unchanged.
                    if (msgBean.getNormalStatus()) {
                        String[] str = msgBean.convertExt("###");
                        totalLock = str[1];
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        switch (totalLock) {
                                            case "0":
                                                inBillNumberLock.setChecked(true);
                                                inBillNumberLock.setEnabled(false);
                                                break;
                                            case "1":
                                                inBillNumberLock.setChecked(true);
                                                etInBillSum.setText("1");
                                                inBillNumberLock.setEnabled(true);
                                                etInBillSum.setEnabled(false);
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

        intView();
    }




    /**
     * Rebuilds the rows in the configured order with empty values. addShowViewData later fills
     * them from pickDetail, so it must run after this.
     */
    private void initShowInfo() {


        List<DoPickShowInfo> list = ModuleShowInfoConfig.getInstance().getAllDoPickShowInfo();
        scrollView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = createShowInfo(list.get(i));
            if (view != null) {
                scrollView.addView(view);
            }
        }
    }

    /**
     * Returns null for hidden entries, which callers skip. A visible entry is inflated from
     * item_base_show and registered in viewMap under its id string.
     */
    private View createShowInfo(DoPickShowInfo info) {
        View view = null;
        if (!info.getHide()) {
            view = LayoutInflater.from(this).inflate(R.layout.item_base_show, null);

            TextView nameTv = (TextView) view.findViewById(R.id.tv_name);
            nameTv.setText(info.getName());

            EditText valueTv = (EditText) view.findViewById(R.id.tv_value);
            valueTv.setText("");

            viewMap.put(info.getId().toString(), view);
        }
        return view;
    }

    /**
     * Walks the same configured list as initShowInfo, so each visible id finds the row built for
     * it.
     */
    private void addShowViewData() {
        List<DoPickShowInfo> list = ModuleShowInfoConfig.getInstance().getAllDoPickShowInfo();
        for (int i = 0; i < list.size(); i++) {
            DoPickShowInfo info = list.get(i);
            setShowInfo(info);
        }
    }

    /**
     * Nothing happens for hidden entries or before any row exists. Each id from "1" to "13"
     * selects one pickDetail field, the raw task_id extra, or billId. Any other id leaves its row
     * blank.
     */
    private void setShowInfo(DoPickShowInfo info) {
        if (!info.getHide() && viewMap.size() > 0) {
            View view = viewMap.get(info.getId() + "");
            EditText valueTv = (EditText) view.findViewById(R.id.tv_value);
            switch (info.getId() + "") {
                case "1":
                    valueTv.setText(pickDetail.getBarCode());
                    break;
                case "2":
                    valueTv.setText(pickDetail.getGoodName());
                    break;
                case "3":
                    valueTv.setText(pickDetail.getBarbarCode());
                    break;
                case "4":
                    valueTv.setText(pickDetail.getWarehouse());
                    break;
                case "5":
                    valueTv.setText(pickDetail.getPickPos());
                    break;
                case "6":
                    valueTv.setText(pickDetail.getPickSeq());
                    break;
                // Example: with counter "3/10" and the lock on, the quantity becomes "1". With the
                // lock off in contwhty "1", it becomes "10", but updateView's 250 ms delayed post
                // then sets "3". In other modes the quantity is left alone.
                case "7":
                    valueTv.setText(pickDetail.getPickCounter());
                    if (!TextUtils.isEmpty(pickDetail.getPickCounter())) {
                        String [] data = pickDetail.getPickCounter().split("/");
                        if (inBillNumberLock.isChecked()) {
                            etInBillSum.setText("1");
                        }else {
                            if (contwhty.equals("1")) {
                                etInBillSum.setText(data[1]);

                            }
                        }
                    }
                    break;
                case "8":
                    valueTv.setText(pickDetail.getTyco());
                    break;
                case "9":
                    valueTv.setText(pickDetail.getGoodColor());
                    break;
                case "10":
                    valueTv.setText(pickDetail.getGoodSize());
                    break;
                case "11":
                    valueTv.setText(pickDetail.getGoco());
                    break;
                case "12":
                    // This re-reads the "task_id" extra without the trim applied to taskId in
                    // onCreate.
                    valueTv.setText(getIntent().getStringExtra("task_id"));
                    break;
                case "13":
                    valueTv.setText(billId);
                    break;

            }

        }
    }


    /**
     * 根据上架方式切换界面数据
     */
    void resetData() {
        contwhty = SysSetConfig.getInstance().getContwhty();
        if ("3".equals(contwhty)) { //库位按单据顺序拣货， 不需要 输入库位
            storageLl.setVisibility(View.GONE);
            goodCodeLl.setVisibility(View.VISIBLE);
            etInBillGoodCode.requestFocus();
        } else if ("1".equals(contwhty)) { //库位上架
            etInBillStorage.requestFocus();
            storageLl.setVisibility(View.VISIBLE);
            goodCodeLl.setVisibility(View.GONE);
        } else if ("2".equals(contwhty)) { //按单据顺序上架
            etInBillStorage.requestFocus();
            storageLl.setVisibility(View.VISIBLE);
            goodCodeLl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The spinner and rows are set up before the listeners are attached, so a key press always
     * finds codeStyle set and viewMap populated.
     */
    private void intView() {
        headerBarTvTitle.setText("拣货下架");

        spinnerInit();
        resetData();
        initShowInfo();

        inBillNumberLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking clears and enables the quantity. Checking keeps an existing quantity,
                // or puts "1" in an empty one, and then locks the field.
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                    etInBillSum.setEnabled(true);
                } else {
                    if (TextUtils.isEmpty(etInBillSum.getText().toString())) {
                        etInBillSum.setText("1");
                    }
                    etInBillSum.setEnabled(false);
                }
            }
        });

        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    //判断库位
                    checkStorage();
                }
                // Each listener returns false, so the Enter key also reaches the view's default
                // handling after the check runs.
                return false;
            }
        });

        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {

                    // Scans are ignored until a detail line has loaded. After that the owner is
                    // also required, because both code checks send it.
                    if (pickDetail == null) {
                        return false;
                    }
                    if (TextUtils.isEmpty(owner)) {
                        showToast("请等待货主返回后再操作");
                    } else {
                        checkCodeSKU();
                    }
                }
                return false;
            }
        });


        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (pickDetail == null) {
                        return false;
                    }

                    // The quantity is submitted as typed. checkAddDetail does not validate it.
                    checkAddDetail();
                }
                return false;
            }
        });

        //批次监听
        otherIvBatch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (pickDetail == null) {
                        return false;
                    }

                }
                return false;
            }
        });
        fabSpeedDialListener();

    }

    /**
     * The presenter answers in skipPickBack, which reloads the detail on success.
     */
    private void skipCurrentPick(String billId, String pickPos, String codeStyle, String barCode) {

        mPresenter.skipCurrentPick(billId, pickPos, codeStyle, barCode);
    }

    /**
     * 判断库位
     */
    private void checkStorage() {
        // In contwhty "3" the scan is not compared at all, and the detail's pick position is taken
        // directly.
        if (contwhty.equals("3")) {
            if (pickDetail != null) {
                realStorage = pickDetail.getPickPos();
            }
        } else if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            // With conwhid "1", the typed code is converted remotely, and field 0 of the "###"
            // reply becomes the real location.
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean1 = (MsgBean) object;
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Empty conversion data is only logged. realStorage keeps its
                                    // previous value and focus does not move.
                                    if (TextUtils.isEmpty(msgBean1.getData())) {
                                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                                    } else if (msgBean1.getNormalStatus()) {

                                        String[] data = msgBean1.getData().split("###");
                                        realStorage = data[0];  //真实库位
                                        // The storage listener, unlike the others, does not
                                        // check pickDetail, so it is checked here.
                                        if (pickDetail != null && !realStorage.equals(pickDetail.getPickPos())) {
                                            // A mismatch only rejects the input in contwhty "1",
                                            // where the field is cleared and refocused after 250
                                            // ms with the fail sound. In other modes the converted
                                            // location is kept.
                                            if(contwhty.equals("1")) //按库位上架
                                                //不是下架单上面的库位
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                                                        showToast("输入库位跟待拣库位不一致！");
                                                        etInBillStorage.setText("");
                                                        etInBillStorage.requestFocus();
                                                    }
                                                }, 250);
                                        } else {
                                            if (contwhty.equals("1")) {
                                                //进行下一步聚焦或提交操作
                                                if (inBillNumberLock.isChecked()&&!etInBillSum.getText().toString().isEmpty()) {
                                                    checkAddDetail();
                                                } else {
                                                    etInBillSum.requestFocus();
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                }
            });
        } else {
            //判断库位和上架单上的库位是否一致
            realStorage = etInBillStorage.getText().toString();
            if (pickDetail != null && !realStorage.equals(pickDetail.getPickPos())) {
                if (contwhty.equals("1")) {
                    //不是下架单上面的库位
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                            showToast("输入库位跟待拣库位不一致！");
                            etInBillStorage.setText("");
                            etInBillStorage.requestFocus();
                        }
                    }, 250);
                }
            }
        }
    }

    /**
     * * 判断SKU
     */
    private void checkCodeSKU() {
        //第一次进行SKU验证时进行流水验证
        if (pickDetail != null && billId != null && codeStyle.equals("04")&&!SysSetConfig.getInstance().getContrast().equals("0")) {
            CheckCode.getInstance().checkCodeSKU(etInBillGoodCode.getText().toString(), SysSetConfig.getInstance().getContrast(), owner, new RequstCallBack() {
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
                        SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                    } else {
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("添加明细失败","获取SN流水失败数据为空");
                                }
                            });
                            SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        } else {
                            // The first "###" field of the reply becomes the SKU checked and
                            // submitted; with contrast "1" the second is the unique code.
                            String[] arrayData = msgBean.getData().split("###");
                            // Example: with contrast "1", reply "A###B" gives realSKU "A" and
                            // onlybaco "B", while "A###A" gives onlybaco " ". With contrast "2",
                            // onlybaco is always " ".
                            realSKU = arrayData[0];

                            if (codeStyle.equals("04")) {
                                if (SysSetConfig.getInstance().getContrast().equals("1")){
                                    onlybaco=arrayData[1];
                                }else{
                                    onlybaco=" ";
                                }
                                // onlybaco returns to " " when the unique code is the SKU itself.
                                if (realSKU.equals(onlybaco)) {
                                    onlybaco=" ";
                                }

                            }
                            checkScanCode();
                        }

                    }
                }
            });
        } else {
            realSKU = etInBillGoodCode.getText().toString();
            checkScanCode();
        }

    }

    /**
     * The existing reference is dropped first, so every call inflates a fresh dialog with the
     * given title and an empty code field.
     */
    private void BindCarDialog(String title) {
        //添加明细的时候出现弹窗请扫码绑定领取移动车编号
        if (bindCarDialog != null)
            bindCarDialog = null;

        if (bindCarDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_car, null);
            View v = dialogView.findViewById(R.id.dialog_bind_car_container);
            tvTitle = (TextView) dialogView.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) dialogView.findViewById(R.id.tv_bind_car_code);

            tvCode.setText("");
            tvTitle.setText("");

            // Touching the code field focuses it and hides the soft keyboard. Returning true
            // consumes the touch.
            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    tvCode.requestFocus();
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(DoPickTaskActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;

                }
            });
            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter on the cart code adds the bill to the task with that code.
                        // addPickBillBack closes this dialog on success.
                        addPickBill(billId, taskId, pickDetail.getPickPos(), tvCode.getText().toString());
                    }
                    return false;
                }
            });


            builder.setView(dialogView);

            // Tapping the dialog container cancels the binding without adding the bill.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindCarDialog.cancel();
                }
            });





            bindCarDialog = builder.create();
            tvTitle.setText(title);
        }

        if (!bindCarDialog.isShowing()) {
            bindCarDialog.show();
        }
    }

    void checkScanCode() {
        if (contwhty.equals("3") && pickDetail != null) {
            // Only in contwhty "3" is the location taken from the detail here. Other modes rely on
            // checkStorage having set realStorage.
            realStorage = pickDetail.getPickPos();
        }

        // "out" is passed as the direction, along with the code, code style, location and owner.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "out", realStorage, owner, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error or empty data clears the code field, refocuses it and plays the
                        // fail sound.
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            LogUtil.getInstance().info(LogLevel.ERROR, "验证编码失败");
                            showTigInfoDialog("验证编码失败", msgBean.getError());
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                            SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);

                        } else {
                            if (TextUtils.isEmpty(msgBean.getData())) {
                                showTigInfoDialog("验证编码失败", "验证编码为空");
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                                SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                            } else {
                                if (msgBean.getNormalStatus()) {
                                    // BarInfo parses the reply data. With the lock on, a non-empty
                                    // sum from it replaces the quantity.
                                    info = new BarInfo(msgBean.getData());
                                    if (inBillNumberLock.isChecked() && !TextUtils.isEmpty(info.getSum())) {
                                        etInBillSum.setText(info.getSum());
                                    }
                                    SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_success);

                                    //判断是否有托盘码
                                    if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                        showTrayCodeDialog();   //进行拆码操作
                                    } else {
                                        if (inBillNumberLock.isChecked()) {
                                            checkAddDetail();
                                        } else {
                                            //聚焦 数量输入
                                            etInBillSum.requestFocus();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Built once. "否" drops the scan by clearing the code field. "是" continues exactly like the
     * non-tray path in checkScanCode.
     */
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
                        //聚焦 数量输入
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



    /**
     * 添加明细
     */
    void checkAddDetail() {
        //可以直接添加明细
        if (pickDetail != null) {
            if (contwhty.equals("3")) {
                realStorage = pickDetail.getPickPos();
            }

            if (contwhty.equals("1")) {
                mPresenter.addPickDetail(billId, realStorage, pickDetail.getBarCode(), etInBillSum.getText().toString(), pickDetail.getCodeStyle(),container,onlybaco);
            } else {
                mPresenter.addPickDetail(billId, realStorage, realSKU, etInBillSum.getText().toString(), codeStyle,container,onlybaco);
            }
        }
    }

    /**
     * spinner 初始化
     */
    private void spinnerInit() {

        // The order of the spinner entries follows the map's iteration order. The two lists stay
        // index-aligned because both are filled in the same loop.
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String k = entry.getKey().toString();
            String v = entry.getValue().toString();
            codeStyles.add(v);
            codeStylesKey.add(k);
        }
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        // "04" is set directly, so checkCodeSKU has a value even before the listener reports a
        // selection.
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String v = (String) codeStyles.get(i);
                // The position indexes both lists, so codeStyle is always the key paired with the
                // label shown.
                codeStyle = (String) codeStylesKey.get(i);

                LogUtil.getInstance().info(LogLevel.INFO, v + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }




    @Override
    public void setPresenter(IDoPickTaskContract.Presenter presenter) {
        // CheckNotNull wraps the presenter passed in from DoPickPresenter's constructor.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The rows are rebuilt and refilled only once a detail exists. A resume before the first
        // detail reply leaves the empty rows from intView.
        if (scrollView != null && pickDetail != null) {
            scrollView.removeAllViews();
            initShowInfo();
            if (viewMap.size() > 0) {
                addShowViewData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the presenter is told to release its work.
        mPresenter.onDestroy();
        if (approveDialog != null) {
            this.approveDialog = null;
        }
    }


    @Override
    public void getDetailInfoBack(final MsgBean msgBean) {
        // An error only shows a toast. Empty data means no pending line: with no bill yet it looks
        // one up, and with a bill it offers approval.
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, "获取拣货下架单详情失败");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msgBean.getError());
                }
            });
        } else {
            if (TextUtils.isEmpty(msgBean.getData())) {
                LogUtil.getInstance().info(LogLevel.INFO, "获取拣货下架单详情, 未找到单据");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(billId)) {
                            getPickBiid(taskId);
                        } else {
                            showApproveBillDialog();
                        }
                    }
                });
            } else {
                LogUtil.getInstance().info(LogLevel.INFO, "获取拣货下架单详情成功:" + msgBean.getData());
                updateView(msgBean.getData());
            }
        }
    }

    @Override
    public void getBainWhidByowcoBack(final MsgBean msgBean) {
        // The owner is stored only on success. The entry fields are then cleared and focus goes to
        // the first input for the mode: code for contwhty "3", storage otherwise.
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, "获取货主失败:" + msgBean.getError());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showTigInfoDialog("添加明细失败", msgBean.getError());
                }
            });
            SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);

        } else {
            if (msgBean.getData().isEmpty()) {
                LogUtil.getInstance().info(LogLevel.INFO, "获取货主失败,数据为空");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTigInfoDialog("添加明细失败", "获取货主数据为空");
                    }
                });
                SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                return;
            } else {
                LogUtil.getInstance().info(LogLevel.INFO, "获取货主成功:" + msgBean.getData());
                owner = (msgBean.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("3".equals(contwhty)) {
                            etInBillGoodCode.setText("");
                            setFocus(etInBillGoodCode);
                        } else {
                            etInBillStorage.setText("");
                            etInBillGoodCode.setText("");
                            setFocus(etInBillStorage);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void reviewBack(final MsgBean msgBean) {
        // Any existing approval dialog is closed first. Success finishes the activity, and failure
        // leaves it open with an error dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败", msgBean.getError());
                }

            }
        });

    }

    @Override
    public void skipPickBack(final MsgBean msgBean) {

        // An error shows a dialog. Empty data counts as success and reloads the detail for the
        // next line. Non-empty data without an error gets no handling here.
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
                    }
                });

                getPickDetailInfo(taskId);
            }
        }
    }

    @Override
    public void addPickDetailBack(final MsgBean msgBean) {
        // Whether the add succeeds or fails, the block at the end clears realSKU, the quantity and
        // the code field and refocuses the code. Success also reloads the detail and packs a box
        // when codeStyle is "02".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "添加拣货下架单明细失败: " + msgBean.getError());
                    SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());
                    etInBillSum.setText("");
                    etInBillGoodCode.requestFocus();
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "添加拣货下架单明细成功: " + msgBean.getError());

                    SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_success);
                    showToast("添加拣货成功");

                    getPickDetailInfo(taskId);
                    if ("02".equals(codeStyle)) {//表示是箱码
                        mPresenter.packBox(billId);
                    }
                }
                realSKU = "";
                etInBillSum.setText("");
                etInBillGoodCode.setText("");
                etInBillGoodCode.requestFocus();


            }
        });
    }


    @Override
    public void packBoxBack(MsgBean msgBean) {
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, "装箱失败: " + msgBean.getError());
            SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_fail);
        } else {
            LogUtil.getInstance().info(LogLevel.INFO, "装箱成功");
            SoundUtil.playSound(DoPickTaskActivity.this, R.raw.read_success);

            Intent intent = new Intent(this, GetPrinterAcitity.class);
            startActivityForResult(intent, 5662);
        }
    }

    private void getPickDetailInfo(String taskId) {

        mPresenter.geDetailInfo(taskId);
    }

    private void getBainWhidoWco(String pickPos) {
        mPresenter.getBainWhidByowco(pickPos);
    }

    @Override
    public void getPickBiidBack(final MsgBean msgBean) {

        // An error shows a toast. Empty data creates a new bill, but only while a detail exists.
        // Otherwise the reply becomes billId and is written into row "13", and approval is offered
        // if no detail remains.
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.WARN, "获取拣货下架单失败:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msgBean.getError());
                }
            });

        } else {
            if (msgBean.getData().isEmpty()) {
                LogUtil.getInstance().info(LogLevel.WARN, "当前没有拣货下架单");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pickDetail != null) {
                            //新建拣货下架单
                            newPickBill();
                        }
                    }
                });

            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.getInstance().info(LogLevel.INFO, "获取拣货下架单成功:" + msgBean.getData());
                        billId = msgBean.getData();
                        //更新单号
                        if (viewMap != null) {
                            View view = viewMap.get("13");
                            if (view != null) {
                                EditText valueTv = (EditText) view.findViewById(R.id.tv_value);
                                valueTv.setText(billId);
                            }
                        }
                        if (pickDetail == null) {
                            showApproveBillDialog();
                        }

                    }
                });

            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent with data starts a print with its "printerName" extra. The request
        // and result codes are not examined.
        if (data != null) {
            String printerName = data.getStringExtra("printerName");
            Print.getInstance().print("2", "Z-OffineOrderInvoice", printerName, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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

    /**
     * 生成新单
     */
    private void newPickBill() {
        // An error is only logged. On success billId is set, and then either the cart-binding
        // dialog is shown, for no-paper setting "1" with pickWay "无", or the bill is added to the
        // task at once with an empty cart code.
        CreateBill.getInstance().newPickBill("PICKDOWN", new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            LogUtil.getInstance().info(LogLevel.ERROR, "生成单号失败");
                        } else {
                            LogUtil.getInstance().info(LogLevel.ERROR, "生成单号成功" + msgBean.getData());
                            billId = msgBean.getData();
                            //无纸化下架单绑定移动车编号
                            if(TextUtils.equals(SysSetConfig.getInstance().getNoPaperPick(),"1")&&TextUtils.equals(pickWay,"无")){
                                //添加下架单需要绑定移动车
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BindCarDialog("绑定移动车");
                                    }
                                });
                            }else {
                                // The only caller, getPickBiidBack, checks that pickDetail is
                                // non-null before calling newPickBill.
                                addPickBill(billId, taskId, pickDetail.getPickPos(),"");
                            }

                        }
                    }
                });

            }
        });
    }

    @Override
    public void addPickBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.ERROR, "添加拣货下架单失败:" + msgBean.getError());
                    showToast("添加拣货下架单失败:" + msgBean.getError());
                } else {
                    LogUtil.getInstance().info(LogLevel.ERROR, "");
                    if(newPickBillDialog!=null&&newPickBillDialog.isShowing()){
                        newPickBillDialog.cancel();
                    }
                    if(bindCarDialog!=null&&bindCarDialog.isShowing()){
                        bindCarDialog.cancel();
                    }
                }
            }
        });
    }

    private void addPickBill(String billId, String taskId, String pickPos,String car) {
        mPresenter.addPickBill(billId, taskId, pickPos,car);
    }

    private void showNewPickBillDialog(String string) {
        if (newPickBillDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from( this).inflate(R.layout.dialog_new_pick, null);
            this.dialogTitleTxv = (TextView) dialogView.findViewById(R.id.textView_title_for_dialog);
            builder.setView(dialogView);
            newPickBillDialog = builder.create();
            newPickBillDialog.setCanceledOnTouchOutside(false);
        }

        dialogTitleTxv.setText(string);
        if (!newPickBillDialog.isShowing()) {
            newPickBillDialog.show();
        }
    }

    /**
     * Built once and reused. "是" sends billId for review, which reviewBack answers. It is not
     * shown while the activity is finishing.
     */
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
        if (!isFinishing()) {
            if (!approveDialog.isShowing()) {
                approveDialog.show();
            }
        }
    }

    private void getPickBiid(String taskId) {
        mPresenter.getPickBiid(taskId);
    }

    /**
     * desc 更新视图, 明细查询回来后更新视图
     *
     * @param data 明细数据, 以 ### 分隔
     */
    private void updateView(final String data) {
        // Runs on the UI thread: parse the detail, request the owner by pick position, prefill the
        // quantity, fill the rows, raise the cancel dialog, and look up the bill while billId is
        // empty.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //更新视图信息
                setPickDetail(data.split("###"));

                // If the reply had only one field, pickDetail keeps whatever an earlier reply set.
                getBainWhidoWco(pickDetail.getPickPos());

                String counter = pickDetail.getPickCounter();
                if (!TextUtils.isEmpty(counter)) {
                    final String[] strings = counter.split("/");
                    // Example: counter "3/10" in contwhty "1" puts "3" in the quantity after 250
                    // ms, overriding the value that addShowViewData sets just below.
                    if (strings.length >= 2) {
                        if (contwhty.equals("1")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etInBillSum.setText(strings[0]);
                                }
                            }, 250);
                        }
                    }
                }

                addShowViewData();

                // A cancel flag of "1" opens the cancel dialog, titled with the order number.
                if (TextUtils.equals(pickDetail.getIsCancel(), "1")) {
                    showCancelDialog(pickDetail.getOrderNum());
                }


                if (TextUtils.isEmpty(billId)) {
                    getPickBiid(taskId);  //重新获取单据
                }
            }
        });

    }

    /**
     * Needs at least two fields. Values are read by fixed index through CheckArr.check, and
     * indices 15, 16, 18 and 20 are not read.
     */
    private void setPickDetail(String[] dataArray) {
        if (dataArray.length > 1) {
            pickDetail = new PickDetailVo();
            pickDetail.setGoodCode(CheckArr.check(dataArray, 0));
            pickDetail.setPickPos(CheckArr.check(dataArray, 1));
            pickDetail.setPickCounter(CheckArr.check(dataArray, 2));
            pickDetail.setOrderNum(CheckArr.check(dataArray, 3));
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
            pickDetail.setTyco(CheckArr.check(dataArray, 17));
            pickDetail.setWarehouse(CheckArr.check(dataArray, 19));
            pickDetail.setBarbarCode(CheckArr.check(dataArray, 21));
        }
    }

    private void fabSpeedDialListener() {
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {


            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {

                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {

                // The bundle is only filled for the bill-info item.
                int id = menuItem.getItemId();
                Bundle bundle = new Bundle();
                switch (id) {
                    case R.id.action_poinapprove:
                        // 审核
                        showApproveBillDialog();
                        break;

                    case R.id.action_skip: {
                        // 跳过商品
                        showSkipCurrentDialog();
                    }
                    break;

                    case R.id.action_info: {
                        // 单据信息
                        bundle.putString("number", billId);
                        // The bill-info screen gets "PDAPICKDOWN" as its module id, not moduleNo,
                        // along with the bill number and the current codeStyle.
                        bundle.putString("moid", "PDAPICKDOWN"); //模块id
                        bundle.putString("codeStyle", codeStyle); //条码类型
                        startActivity(DoPickInfoActivity.class, bundle);
                    }
                    break;
                    case R.id.set_info: {
                        startActivity(DoPackSetActivity.class);
                    }
                    break;
                }

                return false;
            }
        });

    }

    /**
     * Built once, so the title keeps the order number from the first call; not cancelable, and
     * confirming refetches the detail.
     */
    private void showCancelDialog(String bill) {
        if (cancelDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("订单" + bill + "已经取消");
            builder.setCancelable(false);

            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancelDialog.cancel();
                    mPresenter.geDetailInfo(taskId);
                }
            });
            cancelDialog = builder.create();
        }

        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    /**
     * Built once. Confirming skips the current line using the detail's pick position, code style
     * and barcode, and does nothing while pickDetail is null.
     */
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
                    if (pickDetail != null) {
                        skipCurrentPick(billId, pickDetail.getPickPos(), pickDetail.getCodeStyle(), pickDetail.getBarCode());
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
