/*
 * Drives a handheld screen for recording received goods against one arrival bill, whose number
 * comes from the launching intent. A scan in the goods-code field runs a chain of server checks.
 * checkSKU may translate the code, and checkScanCode validates it and reads a suggested quantity
 * and storage. An optional tray-code prompt follows, then checkIsGetSn decides whether a serial
 * number is needed before checkAddDetail sends the line through the presenter. Fields such as
 * realSKU, codeStyle and info carry each scan between these callbacks, and results are moved onto
 * the UI thread before views change. Approval goes through the floating menu, a confirm dialog and
 * reviewBack.
 */
package com.welridor.gscan.in.arrive.view;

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
import com.welridor.global.GetBastSNInfo;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.IArriveListDetailContract;
import com.welridor.gscan.in.arrive.model.ArriveDetailVo;
import com.welridor.gscan.in.arrive.presenter.impl.ArriveDetaiPresenter;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Acts as the view side of the arrive-detail contract: setPresenter, setData, detailBack and
 * reviewBack are the overrides through which presenter state and results come back.
 */
public class ArriveDetailActivity extends GwBaseActivity implements IArriveListDetailContract.View{
    /**
     * Assigned only in setPresenter; loading, adding lines and review all go through it.
     */
    private IArriveListDetailContract.Presenter mPresenter;
    /**
     * Bill data delivered by setData and null until then. The Enter-key listeners ignore input
     * while it is null, because later steps read the owner, storage and source form from it.
     */
    private ArriveDetailVo mInDetailVo;

    // 根据不同的SKU会变化的变量定义、
    private BarInfo info;
    /**
     * Key of the selected code type. It starts as "04" in spinnerInit and follows the spinner
     * selection, and it decides whether checkSKU asks the server to translate the scan.
     */
    private String codeStyle;
    /**
     * Sent as the storage argument of every add request; nothing in this class reassigns it, so it
     * stays a single space.
     */
    private String realStorage = " ";
    /**
     * Code actually submitted: either the scanned text or the first part of the server's
     * translation in checkSKU.
     */
    private String realSKU;
    /**
     * Bill number from the launching intent, reused for loading, adding lines, review and the info
     * screen.
     */
    private String number;
    /**
     * Remark read when the approve dialog is opened, so text typed after that is not sent with the
     * review.
     */
    private String remark;
    /**
     * Built on first use and then reused; its button listeners refer back to this field to cancel
     * it.
     */
    private CommaDialog approveDialog;
    /**
     * Second part of the translated code when the contrast setting is "1". It is reset to a single
     * space otherwise, or when it equals realSKU.
     */
    private String onlybaco = " ";

    /**
     * Display labels from the supported-code map, at the same index as codeStylesKey, so a spinner
     * position maps a label to its key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter<Object> adapter;

    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;// 表头信息

    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;// 编号类型

    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;// ll_in_bill_sn
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;// ll_in_bill_batch
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;// 数量锁定

    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;// 单据编号
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;// 商品编码
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;// 计划编号
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;// 到货数量
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;// 批次号
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;// 储位号
    @BindView(R.id.et_remark)
    EditText etRemark;// 备注
    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;// 序列号
    @BindView(R.id.ll_storage)
    LinearLayout llStorage; // 仓库
    /**
     * Prompt asking whether to split a tray code, built once and reused like approveDialog.
     */
    private CommaDialog trayCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrive_bill_detail_pda);
        // Binding has to happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        llStorage.setVisibility(View.GONE);

        // Runs before the bill loads, so codeStyle already has its default when the first scan
        // arrives.
        spinnerInit();

        // Without a bill number, no presenter is created and nothing is loaded.
        number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.module_arrive);
            etInBillNum.setText(number);
            // mPresenter is assigned only through setPresenter, so the start() call on the next
            // line relies on this constructor having handed itself to the view first.
            new ArriveDetaiPresenter(this, number);
            mPresenter.start();
        }
        // Lock mode "0" turns the quantity lock on and disables the box. Mode "1" turns it on,
        // leaves it enabled and sets the quantity to 1. Mode "2" leaves it off and enabled, and
        // any other value keeps the layout's default.
        String lock = LkmdInfo.getInstance().getTotalLock();
        switch (lock) {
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

        // Unlocking clears the quantity so the user types a fresh amount; locking keeps whatever
        // is already there.
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!isChecked) {
                    etInBillSum.setText("");
                }
            }
        });

        // Enter on the goods-code field starts the scan chain at checkSKU. Returning false lets
        // the key event continue to default handling.
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (mInDetailVo != null) {
                        checkSKU(etInBillGoodCode.getText().toString());
                    }
                }
                return false;
            }
        });

        // Enter on the quantity field submits with the realSKU from the last scan, and
        // NoDoubleClickUtils blocks a repeat press that comes too soon.
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (mInDetailVo != null && !NoDoubleClickUtils.isDoubleClick()) {
                        checkAddDetail();
                    }
                }
                return false;
            }
        });

        // Enter on the serial-number field also submits, sending the SN text, once checkIsGetSn
        // has shown the SN row.
        otherIvSn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && mInDetailVo != null) {
                    checkAddDetail();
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
                // Approve opens the confirm dialog. Info opens OtheInInfoActivity with the bill
                // number, the current remark, the module id "ARRIVE" and the selected code type.
                int id = menuItem.getItemId();
                Bundle bundle = new Bundle();
                switch (id) {
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    case R.id.action_info:
                        bundle.putString("number", number);
                        bundle.putString("remark", etRemark.getText().toString());
                        bundle.putString("moid", "ARRIVE");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });
    }

    private void showApproveBillDialog() {
        remark = etRemark.getText().toString();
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
                    // The review request uses the remark captured when the dialog opened; its
                    // outcome is handled in reviewBack.
                    mPresenter.review(number, remark);
                }
            });
            approveDialog = builder.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * 根据不同的编码设置判断用什么销售内码
     *
     * @param goodCode
     */
    private void checkSKU(String goodCode) {

        // The server translation runs only when the contrast setting is not "0" and the code type
        // is "04"; otherwise the scanned text is used as is.
        if (!SysSetConfig.getInstance().getContrast().equals("0")
                && TextUtils.equals("04", codeStyle)) {
            // 查询SKU
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), mInDetailVo.getOwnerCoding(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;

                    // An error text or empty data both stop the chain here, clearing the scan
                    // field and refocusing it for a new scan.
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败" + msgBean.getError());
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", msgBean.getError());
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                                SoundUtil.playSound(ArriveDetailActivity.this, R.raw.read_fail);

                            }
                        });
                        return;
                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showTigInfoDialog("获取SN流水失败", "数据为空");
                                SoundUtil.playSound(ArriveDetailActivity.this, R.raw.read_fail);
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                            }
                        });
                        return;
                    } else {
                        // Data is split on "###". For "A###B", realSKU becomes "A", and with
                        // contrast "1" onlybaco becomes "B"; for "A###A", onlybaco goes back to a
                        // single space. With contrast "1", the data needs at least two parts.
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
                    }

                    // Reached only on success, since both failure branches return first.
                    checkScanCode();
                }
            });
        } else {
            realSKU = goodCode;
            checkScanCode();
        }

    }

    private void checkScanCode() {
        // Validates realSKU for the selected code type against the bill's storage and owner,
        // passing the literal "in".
        CheckCode.getInstance().checkCode(realSKU, codeStyle,
                "in", mInDetailVo.getStorageCoding(), mInDetailVo.getOwnerCoding(), new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;

                        if (msgBean.getNormalStatus()) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // A suggested quantity overwrites the field only while the
                                    // lock is on; with the lock off, the user's typed amount is
                                    // kept.
                                    if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                        etInBillSum.setText(info.getSum());
                                        if (!inBillNumberLock.isChecked())
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                    }
                                    // A non-empty suggested storage code is shown in the tips
                                    // field.
                                    if (!info.getStorageCoding().isEmpty())
                                        etInTipsBill.setText(info.getStorageCoding());

                                    // A tray code pauses the chain on a yes/no prompt: yes
                                    // continues to checkIsGetSn, and no clears the scan and stops.
                                    if(TextUtils.equals(info.getIsTrayCode(),"true")){
                                        showTrayCodeDialog();
                                    } else {
                                        checkIsGetSn(realSKU);
                                    }
                                }
                            });
                        } else if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.INFO, "验证编码失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("验证编码失败", "编码类型不正确");
                                    etInBillGoodCode.setText("");
                                    etInBillGoodCode.requestFocus();
                                }
                            });
                        }
                    }
                });
    }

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
                    checkIsGetSn(realSKU);
                }
            });
            trayCodeDialog = builder.create();
        }
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }

    /**
     * 检查sn
     *
     * @param goodCode
     */

    private void checkIsGetSn(final String goodCode) {
        // Asks whether this code needs serial numbers; a normal reply carries "status###type" in
        // its ext field.
        GetBastSNInfo.getInstance().getBastSNInfo(goodCode, mInDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {

                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (msgBean.getNormalStatus()) {
                            String[] strings = msgBean.convertExt("###");
                            String status = strings[0];
                            String type = strings[1];
                            // For status "1" with type "0", "1" or "2" (for example "1###2"), the
                            // SN row appears, the lock turns on with quantity 1 and focus moves to
                            // the SN field. The line is then submitted from there, and any other
                            // pair falls to the quantity handling below.
                            if ((status.equals("1")) && (type.equals("0")
                                    || type.equals("1") || type.equals("2"))) {
                                llInBillSn.setVisibility(View.VISIBLE);// 显示序列号输入栏
                                inBillNumberLock.setChecked(true);
                                etInBillSum.setText("1");// 那么数量为1
                                if (status.equals("0")) {
                                    otherIvSn.requestFocus();
                                } else if (status.equals("1") || (status.equals("2"))) {
                                    otherIvSn.requestFocus();
                                }
                            } else {
                                // With no SN needed, a locked and filled quantity submits at once,
                                // and an unlocked quantity gets focus after 250 ms for manual
                                // entry. A locked but empty quantity does nothing.
                                if (inBillNumberLock.isChecked() && !etInBillSum.getText().toString().isEmpty()) {
                                    checkAddDetail();
                                } else if (!inBillNumberLock.isChecked()) {
                                    if (TextUtils.isEmpty(etInBillSum.getText().toString()))
                                        etInBillSum.setSelection(etInBillSum.getText().length());
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            etInBillSum.requestFocus();
                                        }
                                    }, 250);
                                }
                            }
                        } else if (TextUtils.isEmpty(msgBean.getData())) {
                            // A non-normal reply with empty data is handled like the no-SN case
                            // above.
                            if (inBillNumberLock.isChecked() && !etInBillSum.getText().toString().isEmpty()) {
                                checkAddDetail();
                            } else {
                                if (TextUtils.isEmpty(etInBillSum.getText().toString()))
                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        etInBillSum.requestFocus();
                                    }
                                }, 250);
                            }
                        } else {
                            // Only a failure that carries error text alerts the user and resets
                            // the scan field.
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                // 设备播放错误声音
                                SoundUtil.playSound(ArriveDetailActivity.this, R.raw.read_fail);
                                showTigInfoDialog("添加入库单失败", msgBean.getError());
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 发起添加请求
     */
    private void checkAddDetail() {
        // Quantity is taken as typed, possibly empty when unlocked. The SN is the SN field's text.
        addDetail(number, realSKU, etInBillSum.getText().toString(),
                realStorage, codeStyle, otherIvSn.getText().toString());
    }

    /**
     * 分装提交添加的请求
     *
     * @param bill
     * @param goodCode
     * @param sum
     * @param storage
     * @param codeStyle
     * @param scanSN
     */
    private void addDetail(String bill, String goodCode, String sum, String storage, String codeStyle, String scanSN) {

        // Adds the bill's source form from mInDetailVo, which is why adding requires setData to
        // have run.
        mPresenter.addDetail(bill, mInDetailVo.getSourceForm(), goodCode, sum, storage
                , codeStyle, scanSN);
    }


    /**
     * 下拉框初始化
     */
    private void spinnerInit() {
        // Labels and keys are copied in the map's iteration order into two parallel lists, so the
        // spinner order follows that map.
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<Object>();
        codeStylesKey = new ArrayList<Object>();

        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<Object>(this
                , R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        // codeStyle is set to "04" directly here; once the listener fires, it takes the key at the
        // selected position instead.
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final String value = (String) codeStyles.get(position);
                // The position indexes both lists, which keeps each label paired with its key.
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
        super.onDestroy();
        // The presenter is told to finish its work, and the dialog reference is dropped.
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (approveDialog != null)
            approveDialog = null;
    }

    @Override
    public void setPresenter(IArriveListDetailContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The quantity is cleared only when unlocked, so a locked quantity carries over to
                // the next scan; the SN field is always cleared.
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
                otherIvSn.setText("");
                // Empty data means the line was added. Otherwise only a non-empty error is
                // reported, and the delayed field reset below happens either way.
                if (msgBean.getData().isEmpty()) {
                    // 设备播放正确声音
                    SoundUtil.playSound(ArriveDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                } else {
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        // 设备播放错误声音
                        SoundUtil.playSound(ArriveDetailActivity.this, R.raw.read_fail);
                        LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                        showToast("添加失败" + msgBean.getError());
                    }
                }
                // After 250 ms the goods-code field gets focus again and is cleared, ready for
                // the next scan.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etInBillGoodCode.requestFocus();// 光标焦点移动到商品编码
                        etInBillGoodCode.setText("");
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
                if (approveDialog != null)
                    approveDialog.cancel();
                // The dialog is cancelled in both cases. An empty error means approval passed, and
                // the screen closes.
                if (TextUtils.isEmpty(msgBean.getError())) {
                    // 设备播放正确声音
                    SoundUtil.playSound(ArriveDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    // 设备播放错误声音
                    SoundUtil.playSound(ArriveDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }
            }
        });
    }

    @Override
    public void setData(final ArriveDetailVo vo) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Setting this enables the Enter-key listeners, which ignore input while it is
                // null.
                mInDetailVo = vo;
                // The plan-number field shows the source form only when one exists; the same value
                // is sent with each add.
                if (!TextUtils.isEmpty(mInDetailVo.getSourceForm()))
                    etInPlanNumber.setText(mInDetailVo.getSourceForm());
            }
        });
    }

}
