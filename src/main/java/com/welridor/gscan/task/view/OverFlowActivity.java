/*
 * Runs an overflow-replenishment screen: the operator scans a source location, a goods code, a
 * quantity and a destination location, and each complete entry goes to the presenter as one detail
 * line of a bill. onCreate binds the views, creates the presenter and asks for the task detail.
 * getDetailInfoBack parses that detail into pickDetail and builds the display rows, then fetches
 * the bill id; getPickBiidBack loads lock settings and either keeps the returned bill id or
 * generates a new bill. Enter on each field moves the flow on: source location to owner lookup,
 * goods code through checkCodeSKU, checkScanCode and nextStart, and destination to
 * checkIsConvert("in") and checkAddDetail. The fields billId, owner, realOutStorage,
 * realInStorage, codeStyle, onlybaco and pickDetail carry state between these asynchronous steps.
 */
package com.welridor.gscan.task.view;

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
import com.welridor.config.ModuleShowInfoConfig;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.login.view.OverFlowSetActivity;
import com.welridor.gscan.task.IOverFlowContract;
import com.welridor.gscan.task.db.OverFlowShowInfo;
import com.welridor.gscan.task.model.OverFlowDetailVo;
import com.welridor.gscan.task.presenter.impl.OverFlowPresenter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OverFlowActivity  extends GwBaseActivity implements IOverFlowContract.View {

    /**
     * View fields filled by ButterKnife.bind in onCreate; nothing may read them before that call.
     */
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.et_overflow_out_storage)
    EditText etOverflowOutStorage;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_overflow_sum)
    EditText etOverflowSum;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.overflow_number_lock)
    CheckBox overflowNumberLock;
    @BindView(R.id.overflow_in_storage_lock)
    CheckBox overflowInStorageLock;
    @BindView(R.id.et_overflow_in_storage)
    EditText etOverflowInStorage;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    /**
     * Task id taken from the "task_id" intent extra; null when the extra is absent, in which case
     * initlkmdInfo returns without loading lock settings.
     */
    private String taskId;
    /**
     * Current task line, replaced on every successful detail reply; null until the first one, and
     * createView, checkScanCode, checkAddDetail and the skip dialog depend on it.
     */
    private OverFlowDetailVo pickDetail;
    /**
     * Assigned only in setPresenter, which the OverFlowPresenter constructor in onCreate must
     * reach before mPresenter.start() is called.
     */
    private IOverFlowContract.Presenter mPresenter;
    /**
     * Progress dialog shown while a bill number is generated; newPickBill's callback and
     * addBillBack cancel it.
     */
    private AlertDialog newPickBillDialog;
    /**
     * Bill number, either fetched through getPickBiid or generated in newPickBill; sent with every
     * detail add, the review, the skip and the info screen.
     */
    private String billId;
    /**
     * codeStyles holds spinner labels and codeStylesKey the matching keys at the same index, so a
     * spinner position picks both.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * Key of the selected code type; spinnerInit starts it at "04", the only value that sends the
     * goods code through SKU conversion in checkCodeSKU.
     */
    private String codeStyle;
    /**
     * Module number sent to LkmdInfo for lock settings and to CreateBill when a new bill number is
     * generated.
     */
    private static final String moduleNo = "PICKDOWN";
    private BarInfo info;
    private ArrayAdapter<Object> adapter;
    private String car;
    /**
     * Owner of the scanned source location, set only by a successful getBainWhidByowcoBack; passed
     * to both code checks and to addBill, and null before the first source scan resolves.
     */
    private String owner;
    /**
     * Second "###" field of the LkmdInfo ext reply; "0", "1" and "2" set the quantity-lock
     * checkbox, and any other value leaves it as it is.
     */
    private String totalLock;
    /**
     * SKU of the current scan, either the first field of the conversion reply or the raw typed
     * code; addPickDetailBack clears it after each add.
     */
    private String realSKU;
    private String realStorage = "";
    /**
     * Rows built by addShowView, keyed by their show-info id as a string, so a later reply can
     * update one row (key "10" for the bill id) without a rebuild.
     */
    private Map<String, View> viewMap;
    /**
     * Storage coding returned by the last successful code check, shown in row "4"; empty until a
     * scan succeeds and only redrawn when the rows are rebuilt.
     */
    private String defaultStorage = "";
    /**
     * Resolved destination and source ids; checkAddDetail joins them as "source/destination".
     */
    private String realInStorage;
    private String realOutStorage;
    private String isConvert;
    /**
     * Read once in onCreate. When it is "1", details are added with the task line's own bar code
     * and code style, and initlkmdInfo does not prefill a quantity of "1".
     */
    private String contwhty;
    /**
     * Extra barcode passed to addPickDetail; only the conversion path in checkCodeSKU sets it, so
     * it is null until then and keeps its last value otherwise.
     */
    private String onlybaco;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_overflow_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, which leaves taskId null.
            taskId = intent.getStringExtra("task_id");
        }
        // The constructor result is not kept; the presenter reaches this activity through
        // setPresenter, and the next two calls depend on that.
        new OverFlowPresenter(this);  //绑定presenter
        mPresenter.start();
        // Starts the chain: the reply arrives in getDetailInfoBack, which builds the rows and then
        // requests the bill id.
        mPresenter.geDetailInfo(taskId);
        // Keeps the on-screen keyboard from opening for the four scan fields; the Enter handlers
        // set in initView drive each of them.
        LocalUtil.disableShowSoftInput(etOverflowOutStorage);
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etOverflowSum);
        LocalUtil.disableShowSoftInput(etOverflowInStorage);

        // Focus goes to the source-location field 250 ms later, posted to the main looper, so it
        // happens after onCreate and initView have finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etOverflowOutStorage.requestFocus();//获取输入焦点
            }
        }, 250);
        headerBarTvTitle.setText("溢出补货");
        // Read before initView so the key handlers and later callbacks see the setting.
        contwhty = SysSetConfig.getInstance().getContwhty();
        initView();
    }

    private void initView() {
        // Runs first so codeStyle holds "04" before any key handler can reach checkCodeSKU.
        spinnerInit();
        etOverflowOutStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter acts, so one key press triggers one lookup rather
                // than one for the down event and one for the up event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (!TextUtils.isEmpty(etOverflowOutStorage.getText().toString())) {
                            checkIsConvert("out");
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still gets its
                // normal key handling.
                return false;
            }
        });
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // The check looks only at the source field's text, not at whether the
                        // owner lookup for it has succeeded.
                        if (etOverflowOutStorage.getText().toString().isEmpty()) {
                            showTigInfoDialog("错误", "请先输入移出库位");
                        } else if (!etInBillGoodCode.getText().toString().isEmpty()) {
                            checkGoodCode();
                        }
                    }
                }
                return false;
            }
        });

        etOverflowSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // With the destination locked and already filled, Enter on the quantity
                        // submits the entry at once; otherwise focus moves to the destination
                        // field for a scan.
                        if (overflowInStorageLock.isChecked() && !TextUtils.isEmpty(etOverflowInStorage.getText().toString())) {
                            checkIsConvert("in");
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etOverflowInStorage.requestFocus();//获取输入焦点
                                }
                            }, 250);
                        }
                    }
                }
                return false;
            }
        });
        etOverflowInStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (!etOverflowInStorage.getText().toString().isEmpty()) {
                            checkIsConvert("in");
                        }
                    }
                }
                return false;
            }
        });
        overflowNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlocking clears the kept value, so the next entry starts with an empty
                // quantity; the destination lock below works the same way.
                if (!isChecked) {
                    etOverflowSum.setText("");
                }
            }
        });
        overflowInStorageLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    etOverflowInStorage.setText("");
                }
            }
        });
        // Wires the floating menu after all field listeners are in place.
        fabSpeedDialListener();
    }

    /**
     * Forwards to checkCodeSKU, which decides whether the code is converted first and then always
     * ends in checkScanCode.
     */
    private void checkGoodCode() {
        //这里做验证码 商品编码请求的接口, 并做sfin 请求, 获得默认库位和主商品
        checkCodeSKU();
    }

    /**
     * Turns the typed storage code into the real storage id. When the conwhid setting is "1" it
     * asks GetWHIDByIDCode and takes the first "###" field of the reply. Otherwise both paths use
     * the typed text as it stands, and the "out" path asks the owner of that location. If the
     * reply is neither an error nor data but the status is not normal, nothing happens and no
     * message is shown.
     */
    private void checkIsConvert(final String type) {
        // The setting is read on every call, so each lookup follows its current value.
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }
        if (isConvert.equals("1")) {
            String storageCoding = "";
            if (type.equals("out")) {
                storageCoding = etOverflowOutStorage.getText().toString();
            } else if (type.equals("in")) {
                storageCoding = etOverflowInStorage.getText().toString();
            }
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(storageCoding, new RequstCallBack() {
                @Override
                public void result(Object object1) {
                    final MsgBean msgBean = (MsgBean) object1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                showTigInfoDialog("移库失败", msgBean.getError());
                            } else {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                                } else {
                                    if (msgBean.getNormalStatus()) {
                                        // Only the first "###" field is used; for a reply
                                        // "A01###x" the resolved id is "A01".
                                        String[] data = msgBean.getData().split("###");
                                        if (type.equals("in")) {
                                            realInStorage = data[0];
                                            // A resolved destination completes the entry, so the
                                            // detail is added straight away.
                                            checkAddDetail();
                                        } else {
                                            realOutStorage = data[0];
                                            etInBillGoodCode.requestFocus();//获取输入焦点
                                            // A resolved source moves focus to the goods code and
                                            // asks for its owner; the reply lands in
                                            // getBainWhidByowcoBack.
                                            mPresenter.getBainWhidByowco(realOutStorage);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            });
        } else {
            if (type.equals("out")) {
                realOutStorage = etOverflowOutStorage.getText().toString();
                etInBillGoodCode.requestFocus();//获取输入焦点
                mPresenter.getBainWhidByowco(realOutStorage);
            } else if (type.equals("in")) {
                realInStorage = etOverflowInStorage.getText().toString();
                checkAddDetail();
            }
        }
    }

    /**
     * Rebuilds every row from the configured show-info list; a fresh viewMap drops old row
     * references, and hidden entries produce null and are skipped.
     */
    private void addShowView() {
        List<OverFlowShowInfo> list = ModuleShowInfoConfig.getInstance().getAllOverFlowShowInfo();
        scrollView.removeAllViews();
        viewMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            View v = createView(list.get(i));
            if (v != null) {
                scrollView.addView(v);
            }
        }
    }

    /**
     * Reads pickDetail without a null check for ids 1 to 8, so callers must set pickDetail first;
     * updateView and the onResume guard do this.
     */
    private View createView(OverFlowShowInfo overFlowShowInfo) {
        View v = null;
        if (!overFlowShowInfo.getHide()) {
            v = LayoutInflater.from(this).inflate(R.layout.item_base_show, null);
            TextView tvName = (TextView) v.findViewById(R.id.tv_name);
            tvName.setText(overFlowShowInfo.getName());
            EditText tvValue = (EditText) v.findViewById(R.id.tv_value);

            // The id becomes a string, so id 10 gives "10", which is both the case label here and
            // the viewMap key getPickBiidBack looks up.
            String id = overFlowShowInfo.getId() + "";
            switch (id) {
                case "1":
                    tvValue.setText(pickDetail.getBarCode());
                    break;
                case "2":
                    tvValue.setText(pickDetail.getGoodName());
                    break;
                case "3":
                    tvValue.setText(pickDetail.getPickPos());
                    break;
                case "4":
                    tvValue.setText(defaultStorage);
                    break;
                case "5":
                    tvValue.setText(pickDetail.getOrderNum());
                    break;
                case "6":
                    tvValue.setText(pickDetail.getPickSeq());
                    break;
                case "7":
                    tvValue.setText(pickDetail.getGoodSize());
                    break;
                case "8":
                    tvValue.setText(pickDetail.getGoco());
                    break;
                // Rows 9 and 10 come from the intent extra and the current billId; row 10 is empty
                // until the bill id arrives and getPickBiidBack fills it in.
                case "9":
                    //add taskId
                    tvValue.setText(getIntent().getStringExtra("task_id"));
                    break;
                case "10":
                    //add billId
                    tvValue.setText(billId);
                    break;
            }
            // Unknown ids still get a row with an empty value and are still stored in viewMap.
            viewMap.put(overFlowShowInfo.getId().toString(), v);
        }
        return v;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds on each resume so a change in the display configuration shows up; skipped
        // before the first detail arrives because createView needs pickDetail.
        if (scrollView != null && pickDetail != null) {
            scrollView.removeAllViews();
            addShowView();
        }
    }


    private void checkCodeSKU() {
        // Conversion runs only with a task line and a bill id, the goods-code style "04", and the
        // contrast setting not "0"; otherwise the typed text is used as the SKU unchanged.
        if (pickDetail != null && billId != null && codeStyle.equals("04")
                && !SysSetConfig.getInstance().getContrast().equals("0")) {
            CheckCode.getInstance().checkCodeSKU(etInBillGoodCode.getText().toString(), "out", owner, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    // The error and empty branches both show the failure dialog, clear the
                    // goods-code field and play the fail sound, and the flow stops there.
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
                        SoundUtil.playSound(OverFlowActivity.this, R.raw.read_fail);
                    } else {   // 当获取sn流水成功后将返回的sn流水进行验证, 验证完后进行添加明细请求
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                                }
                            });
                            SoundUtil.playSound(OverFlowActivity.this, R.raw.read_fail);
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        } else {
                            //数据结构, 商品编码###条形码
                            String[] arrayData = msgBean.getData().split("###");
                            // Example: the reply "G100###6901" gives realSKU "G100"; with contrast
                            // "1" onlybaco becomes "6901", and with any other contrast onlybaco is
                            // a single space. With contrast "1" the reply needs a second field.
                            realSKU = arrayData[0];
                            if (codeStyle.equals("04")) {
                                if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                    onlybaco = arrayData[1];
                                } else {
                                    onlybaco = " ";
                                }
                                //如果识别的商品编码和SKU相等则为空
                                if (realSKU.equals(onlybaco)) {
                                    onlybaco = " ";
                                }
                            }
                            // Checks the typed code next; realSKU only feeds the later add through
                            // the fields it shares.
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
     * Returns early without a task line, because the check needs its pick position.
     */
    void checkScanCode() {
        if (pickDetail == null) {
            return;
        }
        // Sends the typed code, not realSKU, with the selected code type, the fixed "sfin" mode,
        // the line's pick position and the current owner.
        CheckCode.getInstance().checkCode(etInBillGoodCode.getText().toString(), codeStyle, "sfin", pickDetail.getPickPos(), owner, new RequstCallBack() {
            @Override
            public void result(final Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            LogUtil.getInstance().info(LogLevel.ERROR, "验证编码失败");
                            showTigInfoDialog("验证编码失败", msgBean.getError());
                            SoundUtil.playSound(OverFlowActivity.this, R.raw.read_fail);
                        } else if (TextUtils.isEmpty(msgBean.getData())) {
                            showTigInfoDialog("验证编码失败", "验证编码为空");
                            SoundUtil.playSound(OverFlowActivity.this, R.raw.read_fail);
                        } else if (msgBean.getNormalStatus()) {
                            info = new BarInfo(msgBean.getData());
                            // Row "4" shows this storage only after the next addShowView, since
                            // the row is not updated here.
                            defaultStorage = info.getStorageCoding();
                            if (overflowNumberLock.isChecked() && !TextUtils.isEmpty(info.getSum())) {
                            }

                            // A tray-code result asks the operator first; only "是" continues to
                            // nextStart.
                            if (TextUtils.equals(info.getIsTrayCode(), "true")) { //商品是否为托盘码
                                showTrayCodeDialog();
                            } else {
                                nextStart();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Chooses where focus goes from the two locks, then submits at once when both locks are on and
     * the destination is already filled. Example: with quantity "5" and destination "B02" both
     * locked, a goods-code scan adds the entry without further key presses.
     */
    private void nextStart() {
        if (overflowNumberLock.isChecked() && overflowInStorageLock.isChecked()) {
            if (etOverflowInStorage.getText().toString().isEmpty()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etOverflowInStorage.requestFocus();//获取输入焦点
                    }
                }, 250);
            }
        } else if (overflowNumberLock.isChecked() && !overflowInStorageLock.isChecked()) {
            // With only the quantity locked, focus moves straight to the destination for a new
            // scan, with no delay.
            etOverflowInStorage.requestFocus();//获取输入焦点
        } else if (!overflowNumberLock.isChecked()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etOverflowSum.requestFocus();//获取输入焦点
                }
            }, 250);
        }

        if (!overflowNumberLock.isChecked()) {
            if (!TextUtils.isEmpty(etOverflowSum.getText().toString())) {
                // With the quantity unlocked, the cursor goes to the end of any existing quantity
                // text so a new value can be typed after it.
                etOverflowSum.setSelection(etOverflowSum.getText().length());
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 250);
        } else if (overflowNumberLock.isChecked() && TextUtils.isEmpty(overflowInStorageLock.getText().toString())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 250);
        } else if (overflowNumberLock.isChecked() && overflowInStorageLock.isChecked()) {
            if (!TextUtils.isEmpty(etOverflowInStorage.getText().toString())) {
                // Both locks on with a destination present: submits through the same resolution
                // path as pressing Enter on the destination field.
                checkIsConvert("in");
            }
        }
    }

    private CommaDialog trayCodeDialog;

    /**
     * Built once and reused; the click handlers read the trayCodeDialog field, which is set before
     * any button can be pressed.
     */
    private void showTrayCodeDialog() {
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int which) {
                            trayCodeDialog.cancel();
                            // "否" drops the scan by clearing the goods code, and no detail is
                            // added.
                            etInBillGoodCode.setText("");
                        }
                    });

            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int which) {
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


    /**
     * 验证后添加到明细
     */
    void checkAddDetail() {
        // Does nothing without a task line, so scans made before the detail arrives never add a
        // line.
        if (pickDetail != null) {
            // When contwhty is "1", the line's own bar code and code style replace the typed code
            // and the selected style. In both cases the locations go as "source/destination", for
            // example "A01/B02", and the quantity is the raw text of its field, which may be
            // empty.
            if (contwhty.equals("1")) {
                mPresenter.addPickDetail(billId, realOutStorage + "/" + realInStorage, pickDetail.getBarCode(), etOverflowSum.getText().toString(),
                        pickDetail.getCodeStyle(), "", onlybaco);
            } else {
                mPresenter.addPickDetail(billId, realOutStorage + "/" + realInStorage, etInBillGoodCode.getText().toString(), etOverflowSum.getText().toString(),
                        codeStyle, "", onlybaco);
            }
        }
    }

    private void spinnerInit() {
        // The map's iteration order sets the spinner order; both lists grow together, so a spinner
        // position indexes the same entry in each.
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
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Selects the entry labelled "商品编码" and sets codeStyle to "04" directly, so the default
        // holds even before the listener reports a selection.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String valueSp = (String) codeStyles.get(position);
                // From here on codeStyle follows the spinner, and the key at the chosen position
                // replaces the "04" default.
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, valueSp + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void initlkmdInfo() {
        // Lock settings are loaded only for a known task.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        LkmdInfo.getInstance().lkmdInfo(moduleNo, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Empty settings data locks the quantity and, unless contwhty is "1",
                        // presets it to "1". Both runnables are posted in order, so a normal ext
                        // reply posted after this one decides the final checkbox state.
                        if (msgBean.getData().isEmpty()) {
                            overflowNumberLock.setChecked(true);
                            if (!contwhty.equals("1")) {
                                etOverflowSum.setText("1");
                            }
                        }
                    }
                });
                if (msgBean.getNormalStatus()) {
                    // Example: an ext of "x###1" gives totalLock "1", which leaves the quantity
                    // locked and lets the operator unlock it; "0" locks it and disables the
                    // checkbox, and "2" unlocks it.
                    String[] str = msgBean.convertExt("###");
                    totalLock = str[1];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (totalLock) {
                                case "0":
                                    overflowNumberLock.setChecked(true);
                                    overflowNumberLock.setEnabled(false);
                                    break;
                                case "1":
                                    overflowNumberLock.setChecked(true);
                                    overflowNumberLock.setEnabled(true);
                                    break;
                                case "2":
                                    overflowNumberLock.setChecked(false);
                                    overflowNumberLock.setEnabled(true);
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getDetailInfoBack(final MsgBean msgBean) {
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, "获取溢出补货上架单详情失败");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msgBean.getError().toString());
                }
            });
        } else {
            if (TextUtils.isEmpty(msgBean.getData())) {
                LogUtil.getInstance().info(LogLevel.INFO, "获取溢出补货上架单详情, 未找到单据");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With no remaining line to show, the operator is offered to
                                // approve the bill.
                                showApproveBillDialog();
                            }
                        });
                    }
                });
            } else {
                LogUtil.getInstance().info(LogLevel.INFO, "获取溢出补货上架单详情成功:" + msgBean.getData());
                updateView(msgBean.getData());
                // The bill id is fetched only while none is known, so the refreshes after an add
                // or a skip reuse the existing one.
                if (TextUtils.isEmpty(billId)) {
                    getPickBiid(taskId);
                }
            }
        }
    }

    private CommaDialog approveDialog;

    /**
     * Built once and reused; "是" sends the review for billId, and reviewBack closes the dialog and
     * handles the result.
     */
    private void showApproveBillDialog() {
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("拣货完成是否审核");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int which) {
                            approveDialog.cancel();
                        }
                    });

            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int which) {
                            mPresenter.review(billId);
                        }
                    });
            approveDialog = builder.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * Parses on the UI thread.
     */
    private void updateView(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // pickDetail must be set before addShowView, because createView reads it.
                setPickDetail(data.split("###"));
                addShowView();
            }
        });
    }

    private void getPickBiid(String taskId) {
        mPresenter.getPickBiid(taskId);
    }

    /**
     * Expects at least 14 "###" fields in this fixed order, and fewer throws
     * ArrayIndexOutOfBoundsException. String.split also drops trailing empty fields, so a reply
     * whose last fields are empty comes back shorter. Each call replaces pickDetail with a new
     * object.
     */
    private void setPickDetail(String[] data) {
        pickDetail = new OverFlowDetailVo();
        pickDetail.setGoodCode(data[0]);  //商品码
        pickDetail.setPickPos(data[1]);
        pickDetail.setOrderNum(data[2]);  //订货数量
        pickDetail.setPickCounter(data[3]); //拣货流水
        pickDetail.setPickSeq(data[4]);
        pickDetail.setGoodName(data[5]); //商品名
        pickDetail.setGoodgz(data[6]);   //规格
        pickDetail.setGoodSize(data[7]);
        pickDetail.setBarCode(data[8]);    //条形码
        pickDetail.setType(data[9]);
        pickDetail.setIsCancel(data[10]);
        pickDetail.setGoco(data[11]);   //货主
        pickDetail.setCodeStyle(data[12]);  //条码类型
        pickDetail.setNextPos(data[13]);   //下个库位
    }

    @Override
    public void addBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (newPickBillDialog != null) {
                    newPickBillDialog.cancel();
                }
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.ERROR, "添加溢出补货上架单失败:" + msgBean.getError());
                    showTigInfoDialog("添加溢出补货上架失败", msgBean.getError());
                } else {
                    LogUtil.getInstance().info(LogLevel.ERROR, "添加溢出补货上架单成功");
                    if (newPickBillDialog != null && newPickBillDialog.isShowing()) {
                        newPickBillDialog.cancel();
                    }
                }
            }
        });
    }

    @Override
    public void getPickBiidBack(final MsgBean msgBean) {
        initlkmdInfo();
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.WARN, "获取溢出补货上架单失败:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(msgBean.getError().toString());
                }
            });
        } else if (TextUtils.isEmpty(msgBean.getData())) {
            LogUtil.getInstance().info(LogLevel.WARN, "当前没有溢出补货上架单");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pickDetail != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Already on the UI thread here, so the nested runOnUiThread runs
                                // at once; the isFinishing check keeps the dialog from opening on
                                // a closing activity.
                                if (!isFinishing()) {
                                    showNewPickBillDialog("正在生成单号");
                                }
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
                    LogUtil.getInstance().info(LogLevel.INFO, "获取溢出补货上架单成功:" + msgBean.getData());
                    billId = msgBean.getData();
                    // viewMap is null before the first addShowView, and row "10" is absent when
                    // that row is hidden, so the update is skipped in those cases.
                    if (viewMap != null) {
                        View v = viewMap.get("10");
                        if (v != null) {
                            EditText tvValue = (EditText) v.findViewById(R.id.tv_value);
                            tvValue.setText(billId);
                        }
                    }
                    // A bill exists but no task line was loaded, so the operator is offered
                    // approval instead of scanning.
                    if (pickDetail == null) {
                        showApproveBillDialog();
                    }
                }
            });
        }
    }

    /**
     * Generates a bill number for moduleNo. On non-empty data it stores the number and registers
     * the bill with the task, owner and source location, which are null before the first source
     * scan. An error only logs.
     */
    private void newPickBill() {
        CreateBill.getInstance().newPickBill(moduleNo, new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (newPickBillDialog != null) {
                            newPickBillDialog.cancel();
                        }
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            LogUtil.getInstance().info(LogLevel.ERROR, "生成单号失败");
                        } else {
                            if (!msgBean.getData().isEmpty()) {
                                LogUtil.getInstance().info(LogLevel.ERROR, "生成单号成功" + msgBean.getData());
                                billId = msgBean.getData();
                                addBill(billId, taskId, owner, realOutStorage);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The third argument receives owner from newPickBill, whatever the parameter is named.
     */
    private void addBill(String billId, String taskId, String pickPos, String storage) {
        mPresenter.addBill(billId, taskId, pickPos, storage);
    }

    private TextView dialogTitleTxv;

    /**
     * Built once with a custom layout; the title is reset on every call, and an outside touch does
     * not close it, so the callbacks close it with cancel.
     */
    private void showNewPickBillDialog(String title) {
        if (newPickBillDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View customView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pick, null);
            dialogTitleTxv = (TextView) customView.findViewById(R.id.textView_title_for_dialog);
            builder.setView(customView);
            newPickBillDialog = builder.create();
            newPickBillDialog.setCanceledOnTouchOutside(false);
        }
        dialogTitleTxv.setText(title);
        if (!newPickBillDialog.isShowing()) {
            newPickBillDialog.show();
        }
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
                    SoundUtil.playSound(OverFlowActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(OverFlowActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败", msgBean.getError());
                }
            }
        });
    }

    @Override
    public void getBainWhidByowcoBack(final MsgBean msgBean) {
        if (!TextUtils.isEmpty(msgBean.getError())) {
            LogUtil.getInstance().info(LogLevel.INFO, "获取货主失败:" + msgBean.getError());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showTigInfoDialog("添加明细失败", msgBean.getError());
                }
            });
            SoundUtil.playSound(this, R.raw.read_fail);
        } else {
            if (msgBean.getData().isEmpty()) {
                LogUtil.getInstance().info(LogLevel.INFO, "获取货主失败,数据为空");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTigInfoDialog("添加明细失败", "获取货主数据为空");
                    }
                });
                SoundUtil.playSound(this, R.raw.read_fail);
            } else {
                LogUtil.getInstance().info(LogLevel.INFO, "获取货主成功:" + msgBean.getData());
                owner = msgBean.getData();
            }
        }
    }

    //添加明细
    @Override
    public void addPickDetailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        realSKU = "";
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    }
                }, 250);
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "添加溢出补货上架单明细失败: " + msgBean.getError());
                    SoundUtil.playSound(OverFlowActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());
                    if (!overflowNumberLock.isChecked()) {
                        etOverflowSum.setText("");
                        etInBillGoodCode.setText("");
                    }
                    if (!overflowInStorageLock.isChecked()) {
                        etInBillGoodCode.setText("");
                        etOverflowInStorage.setText("");
                    }
                    if (!overflowNumberLock.isChecked() && !overflowInStorageLock.isChecked()) {
                        etInBillGoodCode.setText("");
                        etOverflowInStorage.setText("");
                        etOverflowInStorage.setText("");
                    }
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "添加溢出补货上架单明细成功: " + msgBean.getError());
                    SoundUtil.playSound(OverFlowActivity.this, R.raw.read_success);
                    showToast("添加溢出补货上架成功");
                    // Reloading the detail refreshes pickDetail and the rows, so the screen moves
                    // on to the task's next line.
                    mPresenter.geDetailInfo(taskId);  //添加完成重新请求单据明细
                    if (!overflowNumberLock.isChecked()) {
                        etOverflowSum.setText("");
                        etInBillGoodCode.setText("");
                    }
                    if (!overflowInStorageLock.isChecked()) {
                        etInBillGoodCode.setText("");
                        etOverflowInStorage.setText("");
                    }
                    if (!overflowNumberLock.isChecked() && !overflowInStorageLock.isChecked()) {
                        etInBillGoodCode.setText("");
                        etOverflowInStorage.setText("");
                        etOverflowInStorage.setText("");
                    }
                }
            }
        });
    }

    //跳过当前商品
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
        } else if (TextUtils.isEmpty(msgBean.getData())) {
            LogUtil.getInstance().info(LogLevel.INFO, "跳过商品成功");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("跳过商品成功");
                    mPresenter.geDetailInfo(taskId);  // 重新请求详情
                }
            });
        }
    }

    private void fabSpeedDialListener() {
        // Menu actions: approve, skip the current line, open DoPickInfoActivity with the bill id,
        // module "PDAPICKDOWN" and code type, or open the settings screen.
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
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_skip:
                        showSkipCurrentDialog();
                        break;
                    case R.id.action_info:
                        bundle.putString("number", billId);
                        bundle.putString("moid", "PDAPICKDOWN");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(DoPickInfoActivity.class, bundle);
                        break;
                    case R.id.set_info:
                        //打开配置页面
                        startActivity(OverFlowSetActivity.class);
                        break;
                }
                return false;
            }
        });
    }

    private CommaDialog skipCurrentDialog;

    private void showSkipCurrentDialog() {
        if (skipCurrentDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确定跳过");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int which) {
                            skipCurrentDialog.cancel();
                        }
                    });

            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int which) {
                            skipCurrentDialog.cancel();
                            // Reads pickDetail fields, so confirming requires a loaded task line;
                            // the menu can open this dialog at any time.
                            skipCurrentPick(billId, pickDetail.getPickPos(), pickDetail.getCodeStyle(), pickDetail.getBarCode());
                        }
                    });
            skipCurrentDialog = builder.create();
        }
        if (!skipCurrentDialog.isShowing()) {
            skipCurrentDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the activity is destroyed.
        mPresenter.onDestroy();
    }

    private void skipCurrentPick(String billId, String pickPos, String codeStyle, String barCode) {
        // The presenter's reply arrives in skipPickBack.
        mPresenter.skipCurrentPick(billId, pickPos, codeStyle, barCode);
    }

    @Override
    public void setPresenter(IOverFlowContract.Presenter presenter) {
        // The only assignment of mPresenter; the presenter passes through
        // CheckNotNull.checkNotNull before it is stored.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}
