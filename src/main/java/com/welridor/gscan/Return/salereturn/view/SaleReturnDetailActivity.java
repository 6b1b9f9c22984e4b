/*
 * Records goods received against a sales-return bill on a handheld scanner and submits the bill
 * for approval. A scan in the code field starts a chain of asynchronous checks, each begun from
 * the previous callback: checkSKU, checkScanCode, checkBatchCode, checkIsGetSn, then inputNext,
 * which moves focus to quantity or location or submits. checkIsConvert resolves the location, and
 * checkAddDetail hands the line to the presenter; detailBack handles the outcome. Fields such as
 * realSKU, onlybaco, isBatch and realStorage carry values between these steps, so each step reads
 * whatever the latest earlier step left there.
 */
package com.welridor.gscan.Return.salereturn.view;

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
import com.welridor.gscan.Return.salereturn.ISaleReturnDetailContract;
import com.welridor.gscan.Return.salereturn.presenter.impl.SaleReturnDetailPresenter;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.in.poin.model.PoinDetailVo;
import com.welridor.gwbase.GwBaseActivity;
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
 * Implements the View side of the sale-return detail contract. The presenter arrives through
 * setPresenter, and this class calls its start, addInfo, review and onDestroy.
 */
public class SaleReturnDetailActivity extends GwBaseActivity implements ISaleReturnDetailContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_in_plan_number)
    TextView etInPlanNumber;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.in_bill_number_lock)
    CheckBox inBillNumberLock;
    @BindView(R.id.in_bill_storage_lock)
    CheckBox inBillStorageLock;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_sum)
    EditText etInBillSum;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.batch_name)
    TextView batchName;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.other_iv_sn)
    EditText otherIvSn;
    @BindView(R.id.ll_in_bill_sn)
    LinearLayout llInBillSn;


    /**
     * Bill header stored by setPoinData. Until it is set, Enter in the code field does nothing,
     * and every check helper reads the storage and owner codes from it.
     */
    private PoinDetailVo mInDetailVo;
    /**
     * Bill number from the launching Intent's "number" extra; it is what gets reviewed and what
     * the info screen receives.
     */
    private String number;
    /**
     * Bar info parsed from the data of the last successful checkScanCode.
     */
    private BarInfo info;
    private ISaleReturnDetailContract.Presenter mPresenter;
    //扫描编码方式
    private String codeStyle;
    /**
     * SKU used by every later check and by the submitted line: either the scanned text unchanged,
     * or part 0 of the data returned by checkCodeSKU.
     */
    private String realSKU;
    /**
     * Recomputed from the conwhid setting on every checkIsConvert call, so its earlier value never
     * matters.
     */
    private String isConvert = "";
    /**
     * Location code sent with the line. It is set only in checkIsConvert, so a submit started from
     * the quantity or batch field reuses the value from the last Enter in the location field.
     */
    private String realStorage;
    /**
     * Sent as snWaters. It starts as a single space, which this class uses as the empty value for
     * optional fields.
     */
    private String onlybaco = " ";
    /**
     * Passed as boxCode and never reassigned in this class, so it always holds a single space.
     */
    private String boxCode = " ";
    /**
     * Display labels and their keys, filled in the same loop so one spinner position indexes both
     * lists alike.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter<Object> adapter;
    /**
     * Built on the first tray-code hit and reused for later ones.
     */
    private CommaDialog trayCodeDialog;
    /**
     * Batch flag from checkBatchCode; "1" means a batch must be typed and sent. It is null before
     * the first batch check, which is why comparisons put the literal first.
     */
    private String isBatch;
    private CommaDialog pickDialog;
    private CommaDialog approveDialog;

    /**
     * ButterKnife looks up the annotated views in the layout just set, so binding must follow
     * setContentView, and initView relies on those fields being non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_bill_detail_pda);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Order matters: the spinner comes first so codeStyle has its default before any scan, then
     * the presenter, then the two lock boxes from configuration, and finally the key and menu
     * listeners.
     */
    private void initView() {
        // Stays -1 when the configured location lock is none of "0", "1", "2"; the location box
        // then keeps its layout state.
        int storageLockState = -1;
        // The code and quantity fields are filled by the scanner, so the soft keyboard is
        // suppressed for them.
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillSum);
        spinnerInit();
        number = getIntent().getStringExtra("number");
        // Without a bill number, no presenter is created and the title and bill fields keep their
        // layout text.
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText("销退入库单");
            etInBillNum.setText(number);
            new SaleReturnDetailPresenter(this, number);
        }
        // mPresenter is assigned only in setPresenter; if that has not happened by now, start is
        // skipped.
        if (mPresenter != null) {
            mPresenter.start();
        }

        //商品数量检查与初始化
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

        //库位锁定检查与初始化
        switch (LkmdInfo.getInstance().getStorageCodingLock()) {
            case "0":
                storageLockState = 0;
                break;
            case "1":
                storageLockState = 1;
                break;
            case "2":
                storageLockState = 2;
                break;
        }
        switch (storageLockState) {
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

        // Unlocking empties the field so a stale value is not reused; locking keeps the current
        // text, which is how a locked quantity or location carries over to the next scan.
        inBillNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!inBillNumberLock.isChecked()) {
                    etInBillSum.setText("");
                }
            }
        });

        inBillStorageLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!inBillStorageLock.isChecked()) {
                    etInBillStorage.setText("");
                }
            }
        });

        // Every key listener here returns false, so the key event still reaches the view's own
        // handling after the step runs. Enter in the code field starts the check chain only once
        // setPoinData has stored the bill header.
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

        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter in the location field is the usual submit path: the location is
                    // resolved first, then the line is added.
                    checkIsConvert();
                }
                return false;
            }
        });

        otherIvBatch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The batch label comes from checkBatchCode. Only when it reads as one of
                    // these two date labels is exactly 8 characters required; for example
                    // "1234567" is rejected and cleared. Under any other label, text of any length
                    // goes on.
                    if (TextUtils.equals(batchName.getText().toString(), "入库日期") ||
                            TextUtils.equals(batchName.getText().toString(), "到期日期")) {
                        if (otherIvBatch.getText().length() == 8) {
                            inputNext();
                        } else {
                            showToast("请扫描或输入8位数的批次码!");
                            SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_fail);
                            otherIvBatch.setText("");
                            // Focus is re-requested after 250 ms rather than at once; the same
                            // delay is used wherever focus moves after an Enter.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    otherIvBatch.requestFocus();
                                }
                            }, 250);
                        }
                    } else {
                        inputNext();
                    }
                }
                return false;
            }
        });


        // The SN text only moves the flow on; checkAddDetail sends a single space as scanSN, not
        // this field's text.
        otherIvSn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputNext();
                }
                return false;
            }
        });

        etInBillSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // With the location locked and a location present, Enter here submits
                    // directly. Only the exact text "0" is rejected at this point.
                    if (inBillStorageLock.isChecked()) {
                        if (etInBillStorage.getText().toString().isEmpty()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etInBillStorage.requestFocus();
                                }
                            }, 250);
                        } else {
                            if (!etInBillSum.getText().toString().equals("0")) {
                                checkAddDetail();
                            } else {
                                showToast("请输入正确的格式");
                            }
                        }
                    } else {
                        // Without the location lock, Enter in quantity never submits; it only
                        // moves focus to an empty location field, whose own Enter submits through
                        // checkIsConvert.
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
                return false;
            }
        });


        // The approval item asks for confirmation first. The info screen receives the bill number,
        // the module id "SALERETURN" and the current code style.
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
                    case R.id.action_info:
                        bundle.putString("number", number);
                        bundle.putString("moid", "SALERETURN");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });

    }


    /**
     * Picks the next step once a product has passed its checks. With both boxes locked, it submits
     * at once if a location is present, else asks for one. With only quantity locked, focus goes
     * to location, whose Enter submits. With quantity unlocked, focus goes to quantity, whose
     * Enter then follows the location lock. So a fully locked setup submits on a single scan.
     */
    private void inputNext() {
        if (inBillNumberLock.isChecked() && inBillStorageLock.isChecked()) {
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
     * 审批对话框确认
     */
    private void showApproveBillDialog() {
        // Built once and reused. The button handlers refer to the field, which create() assigns
        // before the dialog can ever be shown.
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认审核");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                    // reviewBack is this class's handler for the review outcome and cancels the
                    // dialog again there.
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
     * 检查扫描的商品编码，
     */
    private void checkSKU(String goodCode) {
        // The remote SKU lookup runs only when the contrast setting is not "0" and the code style
        // is "04"; otherwise the scanned text becomes the SKU unchanged.
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            //要求匹配要求条码和商品条码
            //商品编码和扫描编码匹配
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), mInDetailVo.getOwnerCoding(), new RequstCallBack() {
                @Override
                public void result(final Object dataRespon) {
                    final MsgBean msgBean = (MsgBean) dataRespon;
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
                        SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_fail);
                    } else {
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("获取SN流水失败", "数据为空");
                                    etInBillGoodCode.setText("");
                                    etInBillGoodCode.requestFocus();
                                }
                            });
                            SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_fail);
                        } else {
                            // Data is "###"-separated: part 0 is the SKU, and with contrast "1"
                            // part 1 becomes onlybaco, so that setting needs at least two parts.
                            // Example: "A###B" gives realSKU "A" and onlybaco "B"; "A###A" resets
                            // onlybaco to " " because both match. Any other contrast value resets
                            // it to " ".
                            String[] arrayData = msgBean.getData().split("###");
                            //实际sku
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
        } else {
            // This branch leaves onlybaco untouched, so it keeps the value from the previous scan,
            // or " " on the first.
            realSKU = goodCode;
            checkScanCode();
        }

    }

    /**
     * 验码
     */
    private void checkScanCode() {
        // Validates realSKU as an inbound ("in") scan against the bill's storage and owner codes.
        // On success the bar info may prefill quantity and show a location hint, and a tray code
        // asks about splitting before the batch check. On failure a dialog appears only when the
        // data is empty; with non-empty data the chain stops silently and the code field keeps its
        // text.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "in", mInDetailVo.getStorageCoding(), mInDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object dataRespon) {
                final MsgBean msgBean = (MsgBean) dataRespon;
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            info = new BarInfo(msgBean.getData());
                            if (!info.getSum().isEmpty()) {
                                etInBillSum.setText(info.getSum());
                                // The cursor goes to the end only when quantity is unlocked, so
                                // the user can edit the prefilled number.
                                if (!inBillNumberLock.isChecked()) {
                                    etInBillSum.setSelection(etInBillSum.getText().length());
                                }
                            }

                            if (!info.getStorageCoding().isEmpty()) {
                                etInTipsBill.setText(info.getStorageCoding());
                            }

                            if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                showTrayCodeDialog();
                            } else {
                                checkBatchCode(realSKU);
                            }
                        }
                    });
                } else {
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
     * 询问是否拆分托盘码，确认后接着验证批号
     */
    private void showTrayCodeDialog() {
        // "No" ends this scan by clearing the code field; "Yes" continues with the batch check on
        // realSKU as it stands when tapped.
        if (trayCodeDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否拆分托盘码");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    trayCodeDialog.cancel();
                    etInBillGoodCode.setText("");
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    trayCodeDialog.cancel();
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
     * 验证批号
     *
     * @param goodCode 商品编码
     */
    private void checkBatchCode(final String goodCode) {
        // Data is "###"-separated: part 0 labels the batch field, part 1 is the batch flag.
        // Example: "Lot###1" shows the batch row labelled "Lot" and focuses it, and its Enter
        // leads to inputNext; "Lot###0" hides the row and goes on to the SN check. An empty label
        // keeps the previous label. isBatch is set on the callback thread before the UI work is
        // posted, so it stays "1" or "0" until the next successful batch check.
        CheckBatchCode.getInstance().checkBatchCode(goodCode, mInDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object dataRespon) {

                final MsgBean msgBean = (MsgBean) dataRespon;
                if (msgBean.getNormalStatus()) {
                    LogUtil.getInstance().info(LogLevel.INFO, "获取批次成功" + msgBean.getData());
                    String[] dataArray = msgBean.getData().split("###");
                    isBatch = dataArray[1];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(dataArray[0])) {
                                batchName.setText(dataArray[0]);
                            }
                            if (isBatch.equals("1")) {
                                llInBillBatch.setVisibility(View.VISIBLE);
                                setFocus(otherIvBatch);
                            } else {
                                llInBillBatch.setVisibility(View.GONE);
                                //判断是否有sn
                                checkIsGetSn(goodCode);
                            }
                        }
                    });
                } else {
                    LogUtil.getInstance().info(LogLevel.WARN, "获取批次失败" + msgBean.getError());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTigInfoDialog("获取批次失败", TextUtils.isEmpty(msgBean.getError()) ? "批次验证失败" : msgBean.getError());
                            SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_fail);
                            etInBillGoodCode.setText("");
                            etInBillGoodCode.requestFocus();
                        }
                    });
                }
            }
        });

    }

    /**
     * 判断是否有sn
     *
     * @param goodCode 商品编码
     */
    private void checkIsGetSn(String goodCode) {
        // Parts 0 and 1 of convertExt("###") are read as status and type. Status "1" with type
        // "0", "1" or "2" shows the SN row, locks quantity at "1" and focuses the SN field, whose
        // Enter continues with inputNext; checking the lock box does not clear text, so the "1"
        // stays. Any other status or type goes straight to inputNext. Once shown, the SN row is
        // never hidden again in this class.
        GetBastSNInfo.getInstance().getBastSNInfo(goodCode, mInDetailVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object dataRespon) {
                final MsgBean msgBean = (MsgBean) dataRespon;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgBean.getNormalStatus()) {
                            String[] strings = msgBean.convertExt("###");
                            String status = strings[0];
                            String type = strings[1];
                            if (status.equals("1") && (type.equals("0") || type.equals("1") || type.equals("2"))) {
                                llInBillSn.setVisibility(View.VISIBLE);
                                inBillNumberLock.setChecked(true);
                                etInBillSum.setText("1");
                                if (type.equals("0")) {
                                    otherIvSn.requestFocus();
                                } else if (type.equals("1") || type.equals("2")) {
                                    otherIvSn.requestFocus();
                                }
                            } else {
                                inputNext();
                            }

                        } else {
                            // On failure, empty data is treated as having no serial and the flow
                            // continues. Non-empty data with an error only returns focus to the
                            // code field; non-empty data without an error leaves focus where it
                            // is.
                            if (TextUtils.isEmpty(msgBean.getData())) {
                                inputNext();
                            } else {
                                if (!TextUtils.isEmpty(msgBean.getError())) {
                                    etInBillGoodCode.requestFocus();
                                }
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * 库位编码转换
     */
    private void checkIsConvert() {
        // With conwhid "1", the typed location goes through a remote lookup whose data part 0 is
        // the real location; any other value takes the typed text as is. checkAddDetail follows
        // only on success, and in the remote case it runs from the callback, not from a UI-thread
        // post like the error dialogs.
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }
        if (isConvert.equals("1")) {
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object dataRespon) {
                    MsgBean msgBean1 = (MsgBean) dataRespon;
                    // On empty data or a failed status, the detail is not submitted.
                    if (TextUtils.isEmpty(msgBean1.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("库位识别转换失败", "数据为空");
                            }
                        });
                    } else if (msgBean1.getNormalStatus()) {
                        String[] data = msgBean1.getData().split("###");
                        realStorage = data[0];
                        checkAddDetail();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("库位识别转换失败", "库位编码不正确");
                            }
                        });
                    }
                }

            });
        } else {
            realStorage = etInBillStorage.getText().toString();
            checkAddDetail();
        }

    }


    /**
     * 添加明细
     */
    private void checkAddDetail() {
        // Only the batch text differs between the two branches. scanSN and scanLN are always a
        // single space, boxCode stays " ", and onlybaco is sent as snWaters.
        if ("1".equals(isBatch)) {
            // The bill field holds the Intent's bill number, set in initView.
            addOtherinDetail(etInBillNum.getText().toString().toString(), realSKU, etInBillSum.getText().toString(),
                    realStorage, codeStyle, " ", boxCode, onlybaco, " ", otherIvBatch.getText().toString());
        } else {
            addOtherinDetail(etInBillNum.getText().toString().toString(), realSKU, etInBillSum.getText().toString(),
                    realStorage, codeStyle, " ", boxCode, onlybaco, " ", " ");
        }
    }


    /**
     * 添加明细信息
     *
     * @param bill            单号
     * @param goodCode        商品编码
     * @param sum             数量
     * @param storage         入库库位码
     * @param codeStyle       扫描编码方式
     * @param productionBatch 批次
     */
    private void addOtherinDetail(String bill, String goodCode, String sum, String storage,
                                  String codeStyle, String scanSN, String boxCode, String snWaters,
                                  String scanLN, String productionBatch) {
        // Passes every argument to addInfo in the same order; detailBack is where this class
        // reacts to the result.
        mPresenter.addInfo(bill, goodCode, sum, storage, codeStyle,
                scanSN, boxCode, snWaters, scanLN, productionBatch);
    }


    /**
     * 绑定编码方式到spinner
     */
    private void spinnerInit() {
        // Builds the code-style spinner from the configured supported codes: map values are shown
        // and map keys become codeStyle. List order follows the map's iteration order.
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
        // The item labelled "商品编码" is preselected, and codeStyle is set to "04" directly rather
        // than looked up in the map. Once the spinner reports a selection, the listener replaces
        // it with that item's key.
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


    /**
     * Passes destruction on to the presenter and drops the approval dialog reference; the
     * tray-code dialog field is left as it is.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (approveDialog != null) {
            approveDialog = null;
        }
    }

    @Override
    public void setPresenter(ISaleReturnDetailContract.Presenter presenter) {

        // The presenter is stored here and nowhere else, so every later presenter call depends on
        // this having run.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setPoinData(final PoinDetailVo inDetailVo) {

        // The header is stored inside the UI-thread post, so the code-field Enter guard sees it
        // only after the post runs. The plan field shows its source form number.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInDetailVo = inDetailVo;
                etInPlanNumber.setText(mInDetailVo.getSourceForm());
            }
        });

    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        // Empty data means success: quantity and location are cleared unless locked, the batch row
        // hides, and a sound and toast confirm it. Non-empty data counts as failure only when an
        // error is present; with no error, only the shared ending runs. In every case the code
        // field is cleared and focused after 250 ms, ready for the next scan. The SN row keeps its
        // visibility.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After each result, the batch field is emptied.
                if ("1".equals(isBatch)) {
                    otherIvBatch.setText("");
                }
                if (msgBean.getData().isEmpty()) {
                    if (!inBillNumberLock.isChecked()) {
                        etInBillSum.setText("");
                    }
                    SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    SoftInputUtil.hideSoftInputMode(SaleReturnDetailActivity.this, etInBillGoodCode);
                    llInBillBatch.setVisibility(View.GONE);
                    if (!inBillStorageLock.isChecked()) {
                        etInBillStorage.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_fail);
                        LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                        showToast("添加失败" + msgBean.getError());
                        if (!inBillStorageLock.isChecked()) {
                            etInBillStorage.setText("");
                        }
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etInBillGoodCode.setText("");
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
                // Closes the confirmation if it is still open. A successful review opens the
                // sale-return list; this screen is not finished here, so it stays on the back
                // stack.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                if (TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    Intent intent = new Intent(SaleReturnDetailActivity.this, SaleReturnListActivity.class);
                    startActivity(intent);
                } else {
                    SoundUtil.playSound(SaleReturnDetailActivity.this, R.raw.read_fail);
                    showToast("审核失败 -- " + msgBean.getError());
                }
            }
        });
    }
}
