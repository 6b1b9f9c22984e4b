/*
 * Runs the screen for scanning goods into one pack-box document, whose number arrives as the
 * "number" intent extra. A scanned code goes through checkSKU, which may first convert it through
 * CheckCode.checkCodeSKU. It then goes through checkScanCode, an optional tray-code dialog and
 * checkPackBoxOver. The presenter's over-quantity reply then decides between adding a detail line
 * through checkAddDetail and opening the approval dialog. The steps hand work to each other
 * through shared fields, chiefly realSKU, onlybaco, codeStyle and mInDetailVo. Presenter and
 * CheckCode results can arrive off the UI thread, so the View callbacks post their work with
 * runOnUiThread.
 */
package com.welridor.gscan.wareinside.packbox.view;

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
import com.welridor.gscan.in.poin.view.PackBoxInfoActivity;
import com.welridor.gscan.wareinside.packbox.IPackBoxDetailContract;
import com.welridor.gscan.wareinside.packbox.model.PackBoxDetailVo;
import com.welridor.gscan.wareinside.packbox.presenter.impl.PackBoxDetaiPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Map;

//其他组包上架内明细
public class PackBoxDetailActivity extends GwBaseActivity implements IPackBoxDetailContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;//标题
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial; //扩展按钮
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;//源表单
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;//单号
    /**
     * Holds the inner-pack quantity taken from strings[1] of the over-quantity reply. The approve
     * menu action compares it, as plain text, with the quantity field before allowing approval.
     */
    @BindView(R.id.tv_nbz)
    TextView tvNbz;//内包装数量
    /**
     * When checked, a quantity returned by the code check is copied into the quantity field, and a
     * non-empty quantity lets the scan continue without a second Enter. When unchecked, the
     * quantity field is cleared after each add.
     */
    @BindView(R.id.in_bill_number_lock)//数量锁
    CheckBox inBillNumberLock;
    @BindView(R.id.ll_storage)//库位
            LinearLayout llStorage;
    /**
     * Only read in detailBack, to decide whether the storage field keeps its value after an add.
     */
    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    /**
     * Shows the storage coding returned by a successful code check, when it is not empty.
     */
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;

    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;//批次

    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;//sn

    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;
    /**
     * BarInfo parsed from the latest successful code check.
     */
    private BarInfo info;
    private ArrayAdapter<Object> adapter;
    /**
     * Parallel lists filled in the same loop, so a spinner position indexes the display name in
     * codeStyles and its key in codeStylesKey.
     */
    private ArrayList<Object> codeStyles, codeStylesKey;
    /**
     * codeStyle holds the key of the selected code type and starts as "04". number is the document
     * number from the intent and is passed to every presenter call.
     */
    private String codeStyle, number;

    private IPackBoxDetailContract.Presenter mPresenter;
    /**
     * Stays null until setPackBoxData runs, and both Enter handlers do nothing until then.
     */
    private PackBoxDetailVo mInDetailVo;
    private CommaDialog approveDialog;//审核对话框
    private String isConvert = "";
    /**
     * The code actually sent to checkCode, the over-quantity check and addInfo. checkSKU sets it,
     * either to the converted value or to the raw scan.
     */
    private String realSKU;
    private String realStorage, isBatch;
    /**
     * A single space stands for "no extra code" and is passed to addInfo as is.
     */
    private String onlybaco = " ";
    private CommaDialog pickDialog;
    /**
     * Keeps a single space until setPackBoxData receives a non-empty box code. It is then passed
     * to PackBoxInfoActivity.
     */
    private String boxCode = " ";
    private CommaDialog trayCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packbox_bill_detail_pda);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The soft keyboard is disabled on the code and quantity fields, and the storage row is
     * hidden. spinnerInit runs before any scan can read codeStyle.
     */
    private void initView() {
        //屏蔽键盘
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        llStorage.setVisibility(View.GONE);
        spinnerInit();
        //物料主页面传递
        number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText(R.string.module_packbox);
            etInBillNum.setText(number);

            // mPresenter is assigned only in setPresenter, so the start call below needs the
            // presenter to have been handed to this view by then.
            new PackBoxDetaiPresenter(this, number);
        }
        mPresenter.start();
        //勾选数量锁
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
        // Unchecking clears the quantity, so the next scan or a manual entry has to supply it
        // again.
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    etInBillSum.setText("");

                }
            }
        });

        // Only the Enter key-down starts checkSKU. Returning false still lets the key event reach
        // the field's default handling.
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (mInDetailVo == null) {
                        return false;
                    }
                    checkSKU(etInBillGoodCode.getText().toString());
                }
                return false;
            }
        });

        // Enter in the quantity field skips the code check and goes straight to the over-quantity
        // check, using realSKU from the last successful scan.
        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (mInDetailVo == null) {
                        return false;
                    }
                    checkPackBoxOver();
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
                    case R.id.action_poinapprove:
                        // Approval only opens when the entered quantity text equals the inner-pack
                        // quantity text. Otherwise focus returns to the code field for further
                        // scanning.
                        if (etInBillSum.getText().toString().equals(tvNbz.getText().toString())) {
                            showApproveBillDialog();
                        } else {
                            showToast("与内包装数量不一致 不允许审核");
                            etInBillGoodCode.requestFocus();
                        }
                        break;
                    // Opens the shared info screen for this document, passing the current code
                    // type as well.
                    case R.id.action_info:
                        bundle.putString("number", number);
                        bundle.putString("moid", "PackBox");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;

                    case R.id.action_pick_info:
                        showPickInfo();
                        break;
                }
                return false;
            }
        });
    }


    //拣货明细
    private void showPickInfo() {
        // Passes boxCode, which is still a single space if the loaded data had no box code.
        Bundle bundle = new Bundle();
        bundle.putString("boxCode", boxCode);
        startActivity(PackBoxInfoActivity.class, bundle);
    }

    //审核对话框
    private void showApproveBillDialog() {
        // Built once and then reused. "Yes" closes the dialog and asks the presenter to review
        // this document, and the result arrives in reviewBack.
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
                    mPresenter.review(number);

                }
            });
            approveDialog = builder.create();
        }
        // The guard keeps the dialog from being shown twice, because both the menu and
        // getPackBoxOverInpaBack can call this method.
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }


    //商品编码验证框输入扫码时验证
    private void checkSKU(final String goodCode) {

        //转换码
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            // Conversion only happens when the contrast setting is not "0" and the code type is
            // "04". Otherwise the raw scan becomes realSKU and onlybaco resets to a single space.
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), mInDetailVo.getOwnerCoding(), new RequstCallBack() {
                @Override
                public void result(Object object) {

                    final MsgBean msgBean = (MsgBean) object;
                    // A reported error, or a reply with empty data, rejects the scan: the code
                    // field is cleared and the fail sound is played.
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
                        SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("获取SN流水失败", "数据为空");
                            }
                        });
                        SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    } else {
                        // The reply data is split on "###" and the first part becomes realSKU.
                        // With contrast "1" the second part becomes onlybaco, so "A###B" gives
                        // realSKU "A" and onlybaco "B". If both parts are equal, as in "A###A",
                        // onlybaco goes back to a single space.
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
            });
        } else {
            realSKU = goodCode;
            onlybaco = " ";
            checkScanCode();
        }
    }


    //验证编码
    private void checkScanCode() {
        String type;
        // The check type is "out" for document types "01" and "06" and "sopt" for all others. It
        // is sent with the document's storage and owner codings.
        if (mInDetailVo.getType().equals("01") || mInDetailVo.getType().equals("06")) {
            type = "out";
        } else {
            type = "sopt";
        }
        CheckCode.getInstance().checkCode(realSKU, codeStyle, type, mInDetailVo.getStorageCoding(), mInDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The quantity from the scan only overwrites the field when the
                            // quantity lock is checked. Otherwise the user's entry is kept.
                            info = new BarInfo(msgBean.getData());
                            if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                etInBillSum.setText(info.getSum());
                            }
                            if (!info.getStorageCoding().isEmpty()) {
                                etInTipsBill.setText(info.getStorageCoding());
                            }
                            // A tray code first asks whether to split it. The dialog's "yes"
                            // button continues exactly like the else branch below.
                            if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                showTrayCodeDialog();
                            } else {
                                // Continues straight to the over-quantity check when the lock is
                                // checked and a quantity is present. Otherwise focus moves to the
                                // quantity field and waits for Enter.
                                if (inBillNumberLock.isChecked() && !etInBillSum.getText().toString().isEmpty()) {
                                    checkPackBoxOver();
                                } else {
                                    etInBillSum.requestFocus();
                                }

                            }

                        }
                    });
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "验证编码失败");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                            // A failed check shows the returned data as the message, or a fixed
                            // text when it is empty. The code field is then cleared for a new
                            // scan.
                            if (TextUtils.isEmpty(msgBean.getData())) {
                                showTigInfoDialog("验证编码失败", "验证编码数据为空");
                            } else {
                                showTigInfoDialog("验证编码失败", msgBean.getData());
                            }
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        }
                    });

                }
            }
        });
    }


    private void checkPackBoxOver() {

        // The over-quantity path is asynchronous, and its reply is handled in
        // getPackBoxOverInpaBack.
        if (codeStyle.equals("05")) {//编码类型05不做超量验证
            checkAddDetail();
        } else {
            mPresenter.getPackBoxOverInpa(number, realSKU, etInBillSum.getText().toString());
        }

    }


    /**
     * Built once and reused. "No" clears the scanned code and stops the flow, while "yes"
     * continues with the same quantity rule used in checkScanCode.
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
                    if (inBillNumberLock.isChecked() && !etInBillSum.getText().toString().isEmpty()) {
                        checkPackBoxOver();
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

    //验证之后添加明细
    private void checkAddDetail() {
        // Document types "02" and "07" send an empty source storage, and all other types send the
        // document's source storage. The add result comes back in detailBack.
        if (TextUtils.equals(mInDetailVo.getType(), "02") || TextUtils.equals(mInDetailVo.getType(), "07")) {
            mPresenter.addInfo(number, realSKU, etInBillSum.getText().toString(), "", codeStyle, onlybaco);
        } else {
            mPresenter.addInfo(number, realSKU, etInBillSum.getText().toString(), mInDetailVo.getSourceStorage(), codeStyle, onlybaco);
        }

    }

    /**
     * The lists follow the map's iteration order, so spinner positions line up with that order.
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        //适配器
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        //设置下拉列表的风格
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        // The spinner is positioned by display text, but codeStyle is set directly to "04" rather
        // than read back. The listener below replaces it whenever a selection is reported.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");

        codeStyle =  "04";

        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The display value is only used for the log line.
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
        super.onDestroy();
        // The presenter is told the view is going away, and the approve dialog reference is
        // dropped.
        mPresenter.onDestroy();
        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    @Override
    public void setPresenter(IPackBoxDetailContract.Presenter presenter) {
        // Rejects a null presenter before storing it, because every user action later calls
        // through mPresenter.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setPackBoxData(final PackBoxDetailVo inDetailVo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The stored document data unlocks both Enter handlers. boxCode only changes when
                // the data carries a non-empty box code.
                mInDetailVo = inDetailVo;
                if (!TextUtils.isEmpty(mInDetailVo.getBoxCode())) {
                    boxCode = mInDetailVo.getBoxCode();
                }
                etInPlanNumber.setText(mInDetailVo.getSourceForm());
            }
        });
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty data with no error means the add succeeded. Non-empty data without an
                // error gets no sound or toast, but the fields are still reset.
                if (TextUtils.isEmpty(msgBean.getError()) && TextUtils.isEmpty(msgBean.getData())) {
                    SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");

                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                    LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                    showToast("添加失败" + msgBean.getError());
                }
                // The code field is always cleared. Storage and quantity keep their values only
                // while their lock boxes are checked, so repeated scans can reuse them.
                etInBillGoodCode.setText("");
                if (!inBillStorageLock.isChecked()) {
                    etInBillStorage.setText("");
                }
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");

                }
                etInBillGoodCode.requestFocus();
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
                // A successful review closes this screen. A failure keeps it open and shows the
                // error in a dialog.
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }
            }
        });

    }


    @Override
    public void getPackBoxOverInpaBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty data is checked before the error, so any reply without data ends as "data
                // empty", even when it carries an error.
                if (TextUtils.isEmpty(msgBean.getData())) {
                    SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", "数据为空");
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());

                } else {
                    // strings[1] is the inner-pack quantity and is shown in tvNbz. A reply with
                    // fewer than two parts adds nothing, and the code field is still cleared
                    // below.
                    String[] strings = msgBean.convertExt("###");
                    if (strings.length >= 2) {
                        tvNbz.setText(strings[1]);
                        // A blank or single-space strings[0] skips the threshold test and adds
                        // directly.
                        if (!TextUtils.isEmpty(strings[0]) && !TextUtils.equals(strings[0], " ")) {
                            // For document types "06" and "07", when strings[0] plus the entered
                            // quantity reaches the inner-pack quantity, the approval dialog opens
                            // instead of adding. For example, 3 + 2 ≥ 5 opens the dialog, while 3
                            // + 1 = 4 < 5 adds the line.
                            if (mInDetailVo.getType().equals("06") || mInDetailVo.getType().equals("07")) {
                                try {
                                    if ((Integer.parseInt(strings[0]) + Integer.parseInt(etInBillSum.getText().toString())) >= Integer.parseInt(strings[1])) {
                                        showApproveBillDialog();
                                    } else {
                                        checkAddDetail();

                                    }
                                } catch (NumberFormatException e) {
                                    SoundUtil.playSound(PackBoxDetailActivity.this, R.raw.read_fail);
                                    showTigInfoDialog("添加失败", "数量无效");
                                }

                            } else {
                                checkAddDetail();
                            }
                        } else {
                            checkAddDetail();

                        }
                    }

                }
                // Runs after every over-quantity reply, whether it succeeds or fails, so the next
                // scan starts from an empty code field.
                etInBillGoodCode.setText("");
                etInBillGoodCode.requestFocus();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5662 with non-null result data triggers printing, using the printer
        // name returned by the launched screen.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    String printerName = data.getStringExtra("printerName");
                    LogUtil.getInstance().info(LogLevel.INFO, "printerName start!");
                    Print.getInstance().print("2", "Z-OffineOrderInvoice", printerName, new RequstCallBack() {
                        @Override
                        public void result(Object object) {
                            final MsgBean msgBean = (MsgBean) object;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Errors and empty data are shown in a dialog, and a
                                    // successful print gives no feedback.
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
