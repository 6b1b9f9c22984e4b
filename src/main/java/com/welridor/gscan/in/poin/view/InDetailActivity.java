/*
 * Scans goods into an inbound bill whose number arrives as the "number" intent extra, and submits
 * one detail line per scan through the presenter. A goods-code Enter runs a chain of asynchronous
 * server checks: checkSKU, checkScanCode, then checkBatchCode (after an optional tray-code
 * dialog), then either the batch field or checkIsGetSn, then checkIsConvert, then addBoxCode or
 * checkAddDetail, and finally mPresenter.addInfo. The result returns in detailBack, which resets
 * the form. The steps pass their results through shared fields such as realSKU, onlybaco, isBatch,
 * realStorage, boxCode and codeStyle, so each step relies on the earlier ones having set them. The
 * two lock checkboxes decide whether quantity and storage are kept between scans and which field
 * gets focus next. Review, pack-box confirmation and box info are reached from the speed-dial
 * menu, and their results return through the other callbacks.
 */
package com.welridor.gscan.in.poin.view;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckBatchCode;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.GetBastSNInfo;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.in.poin.IPoinListDetailContract;
import com.welridor.gscan.in.poin.model.PoinDetailVo;
import com.welridor.gscan.in.poin.presenter.impl.InDetaiPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckDateUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoftInputUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements the view side of IPoinListDetailContract: the presenter calls setPoinData,
 * detailBack, reviewBack, addBoxCodeBack and packBoxBack, often from a non-UI thread, so each of
 * them re-posts its work with runOnUiThread.
 */
public class InDetailActivity extends GwBaseActivity implements IPoinListDetailContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.batch_name)
    TextView batchName;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;

    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;
    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;


    /**
     * Built on first use in showTrayCodeDialog and reused afterwards; the same applies to
     * approveDialog and pickDialog.
     */
    private CommaDialog trayCodeDialog;
    /**
     * Code that is actually validated and submitted: the raw scan, or the first "###" segment of
     * the SN-split reply in checkSKU. It is cleared to "" in detailBack after each submission.
     */
    private String realSKU;
    /**
     * Key of the selected code type, taken from the key list at the spinner position. It starts as
     * "04", set in spinnerInit, and checkSKU sends a scan to the SN-split request only while it is
     * "04".
     */
    private String codeStyle;
    /**
     * Parallel lists filled in the same iteration over getSupportedCodes, so index i holds a label
     * in codeStyles and its key in codeStylesKey; the spinner shows the labels and the listener
     * reads the keys.
     */
    private ArrayList<Object> codeStylesKey, codeStyles;
    private ArrayAdapter<Object> adapter;
    /**
     * Storage value sent with the detail: the first "###" segment of the conversion reply when
     * conwhid is "1", otherwise the storage field's raw text.
     */
    private String realStorage;
    private IPoinListDetailContract.Presenter mPresenter;
    private PoinDetailVo mInDetailVo;

    /**
     * Recomputed from SysSetConfig.getConwhid() on every checkIsConvert call: "1" when that
     * setting is "1", otherwise "0".
     */
    private String isConvert = "";
    /**
     * Sent to addInfo as the snWaters argument. It stays " " unless checkSKU runs with contrast
     * "1", and it is reset to " " whenever it equals realSKU.
     */
    private String onlybaco = " ";
    private BarInfo info;
    /**
     * Second segment of the batch reply. When it is "1", the batch row is shown and checkAddDetail
     * requires more than six characters of batch text before it submits.
     */
    private String isBatch;
    private String number;
    private String lastSKU = "";
    private CommaDialog approveDialog;
    /**
     * A single space counts as "no box yet", because the box checks trim it to empty. setPoinData
     * or addBoxCodeBack fill it, and a successful packBoxBack clears it to "".
     */
    private String boxCode = " ";
    private CommaDialog pickDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_bill_detail_pda);
        // Views must be bound before initView, which reads and configures every bound field.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Runs first so that codeStyle already holds a value before any scan listener can fire.
        spinnerInit();
        number = getIntent().getStringExtra("number");
        //禁用系统输入法，启用扫码枪监听
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        LocalUtil.disableShowSoftInput(etInBillStorage);

        // Without a bill number no presenter is created, so mPresenter and mInDetailVo stay null
        // and the goods-code listener ignores every scan.
        if (!TextUtils.isEmpty(number)){
            headerBarTvTitle.setText(R.string.str_in_list);
            etInBillNum.setText(number);
            // start() on the next line needs mPresenter, so constructing InDetaiPresenter must
            // hand itself back through setPresenter before that call.
            new InDetaiPresenter(this, number);
            mPresenter.start();
        }

        // Lock mode from LkmdInfo: "0" keeps the quantity lock checked and disabled, "1" checks it
        // but leaves it editable and prefills quantity "1", and "2" unchecks it. Any other value
        // leaves the checkbox as the layout defines it.
        switch (LkmdInfo.getInstance().getTotalLock()){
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

        // Same three modes for the storage lock. No mode prefills the storage field, so a locked
        // storage value has to be entered once before it carries over between scans.
        switch (LkmdInfo.getInstance().getStorageCodingLock()){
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

        //商品编码中输入并校验编码
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps a scanner's Enter from running the check twice,
                // once on press and once on release. Returning false lets the EditText still
                // handle the key itself.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Scans are dropped until setPoinData has stored the bill, because the checks
                    // read owner and storage coding from mInDetailVo.
                    if (mInDetailVo == null) return false;
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        checkSKU(etInBillGoodCode.getText().toString());
                    }
                }
                return false;
            }
        });

        //库位中输入并检测库位转换
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter in the storage field starts the conversion step directly. From
                        // there the detail is submitted, or a box code is requested first.
                        checkIsConvert();
                    }
                }
                return false;
            }
        });

        otherIvSn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter after a serial number moves on according to the locks, as
                        // described for inputNext.
                        inputNext();
                    }
                }
                return false;
            }
        });

        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // With the storage lock checked, Enter submits at once if a storage value
                        // is already present, otherwise it moves to the storage field. With the
                        // lock unchecked it only moves focus when storage is empty, so a filled
                        // storage field is submitted by that field's own Enter.
                        if (inBillStorageLock.isChecked()){
                            if (etInBillStorage.getText().toString().isEmpty()) {
                                // The focus change is posted 250 ms later, so it happens after the
                                // current key event has been handled instead of being overridden
                                // by it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        etInBillStorage.requestFocus();
                                    }
                                }, 250);
                            } else {
                                checkAddDetail();
                            }
                        }else{
                            if (etInBillStorage.getText().toString().isEmpty()) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        etInBillStorage.requestFocus();
                                    }
                                }, 250);
                            }
                        }
                    }
                }
                return false;
            }
        });

        otherIvBatch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Batch text is checked as a date only when the batch label, set by
                        // checkBatchCode, is one of these two date captions. For any other label,
                        // any text is accepted and the flow moves on.
                        if (TextUtils.equals(batchName.getText().toString(),"入库日期") ||
                                TextUtils.equals(batchName.getText().toString(),"到期日期")){
                            if (CheckDateUtil.validate(otherIvBatch.getText().toString().trim())){
                                inputNext();
                            }else{
                                showToast("请扫描或输入正确的批次码!");
                                SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                                // An invalid batch is cleared and refocused, so the operator has
                                // to scan it again before inputNext runs.
                                otherIvBatch.setText("");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        otherIvBatch.requestFocus();
                                    }
                                }, 250);
                            }
                        }else {
                            inputNext();
                        }
                    }
                }
                return false;
            }
        });

        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking the quantity lock clears the quantity, so the next scan does not
                // reuse the previous amount.
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
            }
        });

        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the speed-dial menu open.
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
                        bundle.putString("moid", "POIN");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                    case R.id.action_pick:
                        // Pack-box confirmation is refused only when both hold: the stockinPackBox
                        // setting is not "1", and either the source form is blank or the bill type
                        // is not "1". For example, a type "1" bill with a source form passes, and
                        // stockinPackBox "1" passes for any bill. This reads mInDetailVo, so it
                        // needs the bill to be loaded.
                        if ((TextUtils.isEmpty(mInDetailVo.getSourceForm().trim())||
                                !mInDetailVo.getType().equals("1"))
                                && !SysSetConfig.getInstance().getStockinPackBox()
                                .equals("1")) {
                            showToast("不符合确认装箱条件，请检查！");
                        } else {
                            showPickBillDialog();
                        }
                        break;
                    case R.id.action_pick_info:
                        // Box info is shown only for type "1" bills.
                        if (!TextUtils.equals(mInDetailVo.getType(),"1")){
                            showToast("不符合查看条件，请检查！");
                        }else{
                            showPickInfo();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Chooses the step after a batch or serial entry. With both locks checked it submits when
     * storage is filled, or otherwise focuses storage. With only quantity locked it focuses
     * storage. With quantity unlocked it focuses quantity, so the operator types an amount there.
     */
    private void inputNext() {
        if (inBillNumberLock.isChecked()
                && inBillStorageLock.isChecked()) {
            if (etInBillStorage.getText().toString().isEmpty()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etInBillStorage.requestFocus();
                    }
                }, 250);
            } else {
                checkAddDetail();
            }
        } else if (inBillNumberLock.isChecked()
                && !inBillStorageLock.isChecked()) {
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
     * Opens the box info screen for the box currently held in boxCode, which may still be the " "
     * placeholder.
     */
    private void showPickInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("boxCode",boxCode);
        startActivity(PackBoxInfoActivity.class,bundle);
    }

    /**
     * Confirms packing of boxCode. The dialog stays open on "Yes" until packBoxBack cancels it.
     */
    private void showPickBillDialog() {
        if (pickDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认装箱");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    pickDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mPresenter.packBox(number, boxCode);
                }
            });
            pickDialog = builder.create();
        }
        if (!pickDialog.isShowing()) {
            pickDialog.show();
        }
    }

    /**
     * "Yes" closes the dialog before sending the review. reviewBack then closes the screen on
     * success, or shows the error.
     */
    private void showApproveBillDialog() {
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
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    /**
     * 是否拆分托盘码dialog
     */
    private void showTrayCodeDialog() {
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Declining the split discards the scan by clearing the goods field, so no
                    // batch or storage step follows.
                    trayCodeDialog.cancel();
                    etInBillGoodCode.setText("");
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    trayCodeDialog.cancel();
                    // Accepting continues exactly as a non-tray scan does, with the batch check on
                    // realSKU.
                    checkBatchCode(realSKU);
                }
            });
            trayCodeDialog = builder.create();
        }
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }

    /**
     * First step of a scan. When the contrast setting is not "0" and codeStyle is "04", the server
     * splits the scan. For example, with contrast "1", data "SKU1###SN9" gives realSKU "SKU1" and
     * onlybaco "SN9", while data "SKU1###SKU1" leaves onlybaco at " ". In every other case the raw
     * scan becomes realSKU directly.
     */
    private void checkSKU(String goodCode) {
        if (TextUtils.isEmpty(lastSKU)) {
            lastSKU = goodCode;
        } else {
            lastSKU = goodCode;
        }
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(goodCode, //sku
                    SysSetConfig.getInstance().getContrast(),//是否剔除SN标识
                    mInDetailVo.getOwnerCoding(),
                    new RequstCallBack() {
                        @Override
                        public void result(Object object) {
                            final MsgBean msgBean = (MsgBean) object;
                            // An error text or empty data ends the scan here: the goods field is
                            // cleared and refocused, and checkScanCode is not reached.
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
                                SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                            } else if (TextUtils.isEmpty(msgBean.getData())) {
                                LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                                    }
                                });
                                SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                            } else {
                                // With contrast "1" the reply needs at least two "###" segments,
                                // because segment 1 is read as the serial value.
                                String[] arrayData = msgBean.getData().split("###");
                                realSKU = arrayData[0];
                                if (codeStyle.equals("04")) {
                                    if (SysSetConfig.getInstance().getContrast()
                                            .equals("1")) {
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
            );
        } else {
            realSKU = goodCode;
            checkScanCode();
        }
    }

    /**
     * Validates realSKU against the selected code type for inbound use, together with the bill's
     * storage and owner. The error dialogs and the continuation below are decided separately, so a
     * reply can show a message and still move on if its normal status is set.
     */
    private void checkScanCode() {
        CheckCode.getInstance().checkCode(realSKU,
                codeStyle,
                "in",
                mInDetailVo.getStorageCoding(),
                mInDetailVo.getOwnerCoding(),
                new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    showTigInfoDialog("验证编码失败", "数据为空");
                                    SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                                    showTigInfoDialog("验证商品编码失败", msgBean.getError());
                                    SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                                }
                            }
                        });

                        // Only a normal-status reply moves the scan on. Its data is parsed into
                        // BarInfo.
                        if (msgBean.getNormalStatus()) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info = new BarInfo(msgBean.getData());
                                    // The quantity from the barcode is copied only while the
                                    // quantity lock is checked, so an unlocked quantity is always
                                    // typed by the operator.
                                    if (!info.getSum().isEmpty() && inBillNumberLock.isChecked()) {
                                        etInBillSum.setText(info.getSum());
                                        if (!inBillNumberLock.isChecked()) {
                                            etInBillSum.setSelection(etInBillSum.getText().length());
                                        }
                                    }
                                    // Storage coding from the barcode is shown as a hint in the
                                    // tips text and is not written into the storage field.
                                    if (!info.getStorageCoding().isEmpty()) {
                                            etInTipsBill.setText(info.getStorageCoding());
                                    }
                                    if (etInBillStorage.getText().toString().isEmpty()) {
                                        etInBillStorage.requestFocus();
                                    }

                                    // A barcode marked as a tray code asks whether to split it.
                                    // Otherwise the batch check follows immediately.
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

    /**
     * The reply has the form "label###flag" and needs both segments. A non-empty label replaces
     * the batch caption, and flag "1" shows the batch row and waits for batch input. Any other
     * flag hides the row and moves on to the serial check. A reply without normal status ends the
     * scan silently.
     */
    private void checkBatchCode(final String goodCode) {
        CheckBatchCode.getInstance().checkBatchCode(goodCode, mInDetailVo.getOwnerCoding(),new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgBean.getNormalStatus()) {
                            LogUtil.getInstance().info(LogLevel.INFO,"获取批次成功"+msgBean.getData());
                            String[] dataArray = msgBean.getData().split("###");
                            isBatch = dataArray[1];

                            if (!TextUtils.isEmpty(dataArray[0])) {
                                batchName.setText(dataArray[0]);
                            }
                            if (isBatch.equals("1")) {
                                llInBillBatch.setVisibility(View.VISIBLE);
                                setFocus(otherIvBatch);
                            } else {
                                llInBillBatch.setVisibility(View.GONE);
                                //  判断是否为序列号管理
                                checkIsGetSn(goodCode);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the next scan goes to the goods-code
        // field.
        etInBillGoodCode.requestFocus();
    }

    /**
     * Decides whether the item needs a serial number. convertExt("###") gives the management type
     * at index 0 and a flag at index 1, and flag "1" with type "0", "1" or "2" switches to serial
     * entry. Otherwise focus goes to storage or quantity, or when both locks are checked and
     * storage is filled, the scan goes straight to checkIsConvert.
     */
    private void checkIsGetSn(String goodCode) {
        GetBastSNInfo.getInstance().getBastSNInfo(goodCode, mInDetailVo.getOwnerCoding(), new RequstCallBack() {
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
                                llInBillSn.setVisibility(View.VISIBLE);
                                // Serial entry forces the quantity lock on and quantity "1", so
                                // each serial number is submitted as one unit.
                                inBillNumberLock.setChecked(true);
                                etInBillSum.setText("1");
                                otherIvSn.setText("");
                                otherIvSn.requestFocus();
                            } else {

                                if (inBillNumberLock.isChecked() &&
                                        inBillStorageLock.isChecked() &&
                                        !TextUtils.isEmpty(etInBillStorage.getText())) {
                                    checkIsConvert();
                                } else if (inBillNumberLock.isChecked() &&
                                        inBillStorageLock.isChecked() &&
                                        TextUtils.isEmpty(etInBillStorage.getText())) {
                                    etInBillStorage.requestFocus();
                                } else if (inBillNumberLock.isChecked() &&
                                        !inBillStorageLock.isChecked()) {
                                    etInBillStorage.requestFocus();
                                } else if (!inBillNumberLock.isChecked()){
                                    if(!etInBillSum.getText().toString().isEmpty()){
                                        etInBillSum.setSelection(etInBillSum.getText().length());
                                    }
                                    etInBillSum.requestFocus();
                                }
                            }
                        } else if (TextUtils.isEmpty(msgBean.getData())) {
                            if (inBillNumberLock.isChecked() &&
                                    inBillStorageLock.isChecked() &&
                                    !TextUtils.isEmpty(etInBillStorage.getText())) {
                                checkIsConvert();
                            } else if (inBillNumberLock.isChecked() &&
                                        (!inBillStorageLock.isChecked() ||
                                        TextUtils.isEmpty(etInBillStorage.getText()))) {
                                etInBillStorage.requestFocus();
                            } else if (inBillNumberLock.isChecked() &&
                                    !inBillStorageLock.isChecked() ) {
                                etInBillStorage.requestFocus();
                            } else if (!inBillNumberLock.isChecked()){
                                if(!etInBillSum.getText().toString().isEmpty()){
                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                }
                                etInBillSum.requestFocus();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Turns the storage field into realStorage, then either requests a new box code or submits the
     * detail. With conwhid "1" the server converts the scanned location code and the first "###"
     * segment is used. If that reply has empty data or a non-normal status, nothing is
     * submitted.
     */
    private void checkIsConvert() {
        // Reads the setting on every call, so a change in system settings applies to the next
        // scan.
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
                    // Empty conversion data, or a reply without normal status, plays the fail
                    // sound and stops: realStorage keeps its previous value and nothing is
                    // submitted.
                    if(TextUtils.isEmpty(msgBean.getData())){
                        LogUtil.getInstance().info(LogLevel.ERROR,"库位识别转换数据为空");
                        SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                        return;
                    }else if (msgBean.getNormalStatus()) {
                        String[] data = msgBean.getData().split("###");
                        realStorage = data[0];
                    } else {
                        SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                        return;
                    }

                    // A box code is requested first only when the bill has a source form, no box
                    // is open yet (boxCode trims to empty, as the initial " " does), and either
                    // stockinPackBox is "1" or the bill type is "1". addBoxCodeBack then stores
                    // the box and calls checkAddDetail, completing this scan.
                    if (!TextUtils.isEmpty(mInDetailVo.getSourceForm().trim())
                            && TextUtils.isEmpty(boxCode.trim())
                            && (SysSetConfig.getInstance().getStockinPackBox().equals("1")||
                            "1".equals(mInDetailVo.getType()))) {
                        mPresenter.addBoxCode(number,
                                realStorage,
                                mInDetailVo.getStorageCoding(),
                                mInDetailVo.getOwnerCoding());
                    } else {
                        checkAddDetail();
                    }
                }
            });
        } else {
            // Without conversion the typed or scanned storage text is used as it is, and then the
            // same box-code decision follows.
            realStorage = etInBillStorage.getText().toString();
            if (!TextUtils.isEmpty(mInDetailVo.getSourceForm().trim())
                    && TextUtils.isEmpty(boxCode.trim())
                    && (SysSetConfig.getInstance().getStockinPackBox().equals("1")||
                    "1".equals(mInDetailVo.getType()))) {
                mPresenter.addBoxCode(number,
                        realStorage,
                        mInDetailVo.getStorageCoding(),
                        mInDetailVo.getOwnerCoding());
            } else {
                checkAddDetail();
            }
        }
    }

    /**
     * Final gate before submission. In batch mode the batch text must be longer than six
     * characters: "ABCDEFG" (7) is submitted, while "ABC123" (6) shows a prompt and refocuses the
     * batch field. Outside batch mode the batch is sent as " ". scanLN is sent as " " in both
     * cases.
     */
    private void checkAddDetail() {
        if ("1".equals(isBatch)) {
            if (otherIvBatch.getText().toString().length() > 6) {
                addOtherinDetail(etInBillNum.getText().toString().toString(),
                        realSKU,
                        etInBillSum.getText().toString(),
                        realStorage,
                        codeStyle,
                        otherIvSn.getText().toString(),
                        boxCode,
                        onlybaco,
                        " ",
                        otherIvBatch.getText().toString());
            } else {
                showToast("请输入批次");
                otherIvBatch.requestFocus();
            }
        } else {
            addOtherinDetail(etInBillNum.getText().toString().toString(),
                    realSKU,
                    etInBillSum.getText().toString(),
                    realStorage,
                    codeStyle,
                    otherIvSn.getText().toString(),
                    boxCode,
                    onlybaco,
                    " ",
                    " ");
        }
    }

    /**
     * Forwards to the presenter unchanged. The server's answer arrives in detailBack.
     */
    private void addOtherinDetail(String bill, String goodCode, String sum,
                                  String storage, String codeStyle, String scanSN,
                                  String boxCode, String snWaters, String scanLN,
                                  String productionBatch) {
        mPresenter.addInfo(bill, goodCode, sum,
                storage, codeStyle, scanSN,
                boxCode, snWaters, scanLN,
                productionBatch);
    }

    private void spinnerInit() {

        // Spinner order follows the iteration order of the map returned by getSupportedCodes.
        // Labels come from the values and codes from the keys.
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            codeStyles.add(val.toString());
            codeStylesKey.add(key.toString());

        }
        adapter = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The visible item is chosen by its label, while codeStyle is set to "04" directly,
        // independent of the map's contents. A later selection overwrites it with the key at the
        // selected position.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object selected = codeStyles.get(position);
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO,selected + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its resources, and drops the approve dialog reference.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    /**
     * 初始化Presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(IPoinListDetailContract.Presenter presenter) {
        // The only place mPresenter is assigned, reached through the InDetaiPresenter created in
        // initView.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * @param inDetailVo 网络数据赋值
     */
    @Override
    public void setPoinData(final PoinDetailVo inDetailVo) {
        // Storing the bill here is what enables the goods-code listener. boxCode is replaced only
        // by a non-empty box code from the bill, so a bill without one keeps the " " placeholder
        // and can trigger a box request later.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInDetailVo = inDetailVo;
                if (!TextUtils.isEmpty(mInDetailVo.getBoxCode())) {
                    boxCode = mInDetailVo.getBoxCode();
                }
                etInPlanNumber.setText(mInDetailVo.getSourceForm());
            }
        });
    }

    /**
     * 扫码添加明细结果回调
     * @param msgBean
     */
    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In batch mode the batch field is reset to " " after each reply, so the next
                // batch scan starts from near-empty text.
                if ("1".equals(isBatch)) {
                    otherIvBatch.setText(" ");
                }
                // Empty data means the line was added. A reply with data but no error text shows
                // neither message, yet the reset below still runs.
                if (msgBean.getData().isEmpty()) {
                    SoundUtil.playSound(InDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    SoftInputUtil.hideSoftInputMode(InDetailActivity.this, etInBillGoodCode);
                    llInBillBatch.setVisibility(View.GONE);
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                    LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                    showTigInfoDialog("添加失败", msgBean.getError());
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                }
                // After each reply the scan state is cleared: the serial number is always cleared,
                // quantity and storage only when their locks are unchecked. Checked locks carry
                // those values into the next scan.
                realSKU = "";
                otherIvSn.setText("");
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
                if (!inBillStorageLock.isChecked()) {
                    etInBillStorage.setText("");
                }

                // Posted 250 ms later so the goods field is cleared and refocused after the other
                // focus changes made above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        realSKU = "";
                        etInBillGoodCode.setText("");
                        etInBillGoodCode.requestFocus();
                    }
                }, 250);
            }
        });
    }

    /**
     * 审核结果回调
     * @param msgBean
     */
    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                // Review counts as successful when the error text is empty, and then the screen
                // closes.
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(InDetailActivity.this, R.raw.read_success);
                    Toast.makeText(InDetailActivity.this, "审核成功", Toast.LENGTH_SHORT).show();
                    InDetailActivity.this.finish();
                } else {
                    SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", msgBean.getError());
                }
            }
        });
    }

    /**
     * 生成箱号结果回调
     * @param msgBean
     */
    @Override
    public void addBoxCodeBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure boxCode and the pending detail stay as they were, so the scan is not
                // submitted. On success the new box is stored and the detail that checkIsConvert
                // held back is submitted with it.
                if(!TextUtils.isEmpty(msgBean.getError())){
                    LogUtil.getInstance().info(LogLevel.INFO,"生成箱号失败"+ msgBean.getError());
                    SoundUtil.playSound(InDetailActivity.this,R.raw.read_fail);
                    showTigInfoDialog("生成箱号失败", msgBean.getError());
                }else if (TextUtils.isEmpty(msgBean.getData())) {
                    SoundUtil.playSound(InDetailActivity.this, R.raw.read_fail);
                    LogUtil.getInstance().info(LogLevel.INFO, "生成箱号失败");
                    showTigInfoDialog("生成箱号失败", "数据为空");
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO,"生成箱号成功");
                    boxCode = msgBean.getData();
                    checkAddDetail();
                }
            }
        });
    }

    /**
     * 确认装箱结果回调
     * @param msgBean
     */
    @Override
    public void packBoxBack(final MsgBean msgBean) {
        if (pickDialog != null) {
            pickDialog.cancel();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(msgBean.getError())){
                    LogUtil.getInstance().info(LogLevel.INFO,"确认装箱失败"+ msgBean.getError());
                    SoundUtil.playSound(InDetailActivity.this,R.raw.read_fail);
                    showTigInfoDialog("确认装箱失败", msgBean.getError());
                }else {
                    SoundUtil.playSound(InDetailActivity.this,R.raw.read_success);
                    LogUtil.getInstance().info(LogLevel.INFO,"确认装箱成功");
                    // Clearing the box after a confirmed pack makes the next qualifying scan
                    // request a new box code through addBoxCode.
                    boxCode = "";
                }
            }
        });
    }
}
