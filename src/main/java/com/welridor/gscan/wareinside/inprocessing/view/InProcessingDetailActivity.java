/*
 * Drives a barcode-scanning screen that adds line items to one bill and then submits the bill for
 * approval, with a presenter handling the add and review requests. A scan entered in the
 * goods-code field and confirmed with Enter starts a chain: checkGoodCode may resolve the code
 * through a server lookup into realSKU, checkScanCode validates it and may fill the quantity, and
 * checkBatchCode decides whether a batch is needed before checkAddDetail sends the line. The steps
 * share state through fields (realSKU, codeStyle, type, ownerId, mInProcessingVo) rather than
 * parameters, so setData must supply the bill data before the first scan. Replies come back
 * through detailBack and reviewBack, which reset the form or close the screen on the UI thread.
 */
package com.welridor.gscan.wareinside.inprocessing.view;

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
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.wareinside.inprocessing.IInProcessingDetailContract;
import com.welridor.gscan.wareinside.inprocessing.model.InProcessingVo;
import com.welridor.gscan.wareinside.inprocessing.presenter.impl.InProcessingDetaiPresenter;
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

public class InProcessingDetailActivity extends GwBaseActivity implements IInProcessingDetailContract.View{
    //户名ID
    private String ownerId;
    //获取条码类型
    private String codeStyle;
    //库存码
    private String realSKU;
    /**
     * Second "###" part of a server-resolved scan when the contrast setting is "1"; otherwise a
     * single space, and also reset to a space when it equals realSKU.
     */
    private String onlybaco;
    //表头单号
    private String number;
    private String realOutStorage;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.move_number_lock)
    CheckBox moveNumberLock;
    @BindView(R.id.et_move_sum)
    EditText etMoveSum;
    @BindView(R.id.et_move_color)
    TextView etMoveColor;
    @BindView(R.id.et_move_size)
    TextView etMoveSize;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.raw_material)
    CheckBox rawMaterial;
    @BindView(R.id.finished_product)
    CheckBox finishedProduct;
    @BindView(R.id.other_iv_batch)
    EditText otherIvBatch;
    @BindView(R.id.ll_in_bill_batch)
    LinearLayout llInBillBatch;
    @BindView(R.id.et_in_tips_bill)
    TextView etInTipsBill;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    /**
     * Bill header data from setData; its storage coding goes with each code check and its owner
     * coding with each batch check.
     */
    private InProcessingVo mInProcessingVo;
    private BarInfo info;
    /**
     * Batch flag taken from the second "###" part of the batch-check reply; "1" together with type
     * "02" makes the batch field appear.
     */
    private String isBatch;
    /**
     * Item kind sent with each line: "01" while rawMaterial is checked, "02" while finishedProduct
     * is checked; starts as "01" to match the initial rawMaterial state.
     */
    private String type = "01";
    private ArrayAdapter<Object> adapter;
    /**
     * Display names of the supported code styles, kept in the same order as codeStylesKey so
     * spinner index i maps to codeStylesKey.get(i).
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * Assigned only in setPresenter; every start, add, review and destroy call goes through it.
     */
    IInProcessingDetailContract.Presenter mPresenter;
    /**
     * Created on first use, reused afterwards, and dropped in onDestroy.
     */
    private CommaDialog approveDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inprocessing_detail);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads the bill number from the intent, prepares the fields and wires every listener.
     * startWork and the initial rawMaterial check run before their check-box listeners are
     * attached, so this setup does not trigger them.
     */
    private void initView() {
        headerBarTvTitle.setText(R.string.module_inprocessing);
        number = getIntent().getStringExtra("number");
        if (!TextUtils.isEmpty(number)){
            etInBillNum.setText(number);
            new InProcessingDetaiPresenter(this, number);
        }
        // start() needs mPresenter to have been assigned through setPresenter by this point.
        mPresenter.start();
        //禁止软键盘
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etMoveSum);
        //初始化数量锁定
        startWork();
        spinnerInit();
        rawMaterial.setChecked(true);
        // Enter on the goods-code field starts the scan chain, and an empty field is ignored.
        // Returning false leaves the key event unconsumed.
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!etInBillGoodCode.getText().toString().isEmpty()) {
                        checkGoodCode();
                    }
                }
                return false;
            }
        });
        // Enter in the batch field submits at once when the quantity is locked and filled;
        // otherwise focus moves to the quantity field 250 ms later, where Enter submits.
        otherIvBatch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!etInBillGoodCode.getText().toString().isEmpty()) {
                        if (moveNumberLock.isChecked() && !etMoveSum.getText().toString().isEmpty()) {
                            checkAddDetail();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etMoveSum.requestFocus();
                                }
                            }, 250);
                        }
                    }
                }
                return false;
            }
        });
        etMoveSum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    checkAddDetail();
                }
                return false;
            }
        });
        // The two check boxes act as a pair with exactly one checked. Unchecking raw material
        // checks finished product, whose listener sets type to "02" and unchecks raw material;
        // that box is already unchecked, so no further event fires.
        rawMaterial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    finishedProduct.setChecked(true);
                } else {
                    type = "01";
                    finishedProduct.setChecked(false);
                }
            }
        });
        finishedProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    rawMaterial.setChecked(true);
                } else {
                    type = "02";
                    rawMaterial.setChecked(false);
                }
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
                switch (id) {
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    // Opens the info screen with the bill number, this module's id and the current
                    // code style.
                    case R.id.action_info:
                        Bundle bundle = new Bundle();
                        bundle.putString("number", number);
                        bundle.putString("moid", "Innerprocessing");
                        bundle.putString("codeStyle", codeStyle);
                        startActivity(OtheInInfoActivity.class, bundle);
                        break;
                }
                return false;
            }
        });
    }
    //scan code
    private void checkGoodCode() {
        // Resolves the scanned text into realSKU. When the contrast setting is not "0" and the
        // code style is "04", the lookup reply is split on "###". With contrast "1", the reply
        // "A###B" gives realSKU "A" and onlybaco "B"; with any other contrast onlybaco is a space,
        // and a reply "A###A" also leaves it a space. An error or empty data shows a dialog and
        // plays the fail sound; otherwise, and in the direct branch, checkScanCode follows.
        if ( !SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(etInBillGoodCode.getText().toString(), SysSetConfig.getInstance().getContrast(), ownerId,  new RequstCallBack() {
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
                        SoundUtil.playSound(InProcessingDetailActivity.this, R.raw.read_fail);
                    } else {
                        if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                                }
                            });
                            SoundUtil.playSound(InProcessingDetailActivity.this, R.raw.read_fail);
                        } else {
                            if (msgBean.getNormalStatus()) {
                                String[] arrayData = msgBean.getData().split("###");
                                realSKU = arrayData[0];
                                if (codeStyle.equals("04")) {
                                    if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                        onlybaco = arrayData[1];
                                    }else {
                                        onlybaco = " ";
                                    }
                                    if (realSKU.equals(onlybaco)){
                                        onlybaco = " ";
                                    }
                                }
                                checkScanCode();
                            }
                        }
                    }
                }
            });
        } else {
            realSKU = etInBillGoodCode.getText().toString();
            checkScanCode();
        }
    }
    //code compare
    private void checkScanCode() {
        // Validates realSKU against the code style and the bill's storage coding, and only a
        // normal-status reply continues. On the UI thread the reply builds a BarInfo, whose sum
        // prefills the quantity only when the lock is on. checkBatchCode then starts, so that
        // quantity is already set when the batch step reads it.
        CheckCode.getInstance().checkCode(realSKU, codeStyle, "sfin", mInProcessingVo.getStorageCoding(), ownerId,new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (msgBean.getNormalStatus()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            info = new BarInfo(msgBean.getData());
                            if (!TextUtils.isEmpty(info.getSum())) {
                                if (moveNumberLock.isChecked()) {
                                    etMoveSum.setText(info.getSum());
                                }
                            }
                            checkBatchCode(realSKU);
                        }
                    });

                }
            }
        });
    }
    // check Batch is need
    private void checkBatchCode(String goodCode) {
        // Asks whether the item needs a batch. The batch row is shown and focused only when the
        // flag is "1" and the type is "02". Otherwise the row is hidden: with the lock off, focus
        // goes to the quantity; with the lock on and a quantity present, the line is added without
        // further input.
        CheckBatchCode.getInstance().checkBatchCode(goodCode, mInProcessingVo.getOwnerCoding(), new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgBean.getNormalStatus()) {
                            LogUtil.getInstance().info(LogLevel.INFO, "获取批次成功" + msgBean.getData());
                            String[] dataArray = msgBean.getData().split("###");
                            isBatch = dataArray[1];

                            if (isBatch.equals("1") && type.equals("02")) {
                                llInBillBatch.setVisibility(View.VISIBLE);
                                setFocus(otherIvBatch);
                            }else {
                                llInBillBatch.setVisibility(View.GONE);
                                if (!moveNumberLock.isChecked()) {
                                    etMoveSum.requestFocus();
                                } else {
                                    if (moveNumberLock.isChecked() && !etMoveSum.getText().toString().isEmpty()){
                                        checkAddDetail();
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
     * Sends one line built from the current field values. The batch text is sent even when the
     * batch row is hidden, and the quantity is sent as typed, which is empty if Enter was pressed
     * on an empty quantity field.
     */
    private void checkAddDetail() {
        mPresenter.add(number,realSKU, codeStyle, etMoveSum.getText().toString(), type, otherIvBatch.getText().toString());
    }
    /**
     * Builds the confirmation dialog once and reuses it, and the isShowing check keeps a repeated
     * menu tap from showing it twice. Confirming cancels it and asks the presenter to review this
     * bill; the reply arrives in reviewBack.
     */
    private void showApproveBillDialog() {
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认审核");
            //设置你的操作事项
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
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
    //数量锁定
    private void startWork(){
        // Applies the configured quantity lock. "0" forces the lock on and disables the box; "1"
        // turns it on with quantity "1" and lets the user change it; "2" starts unlocked; any
        // other value leaves the box as laid out. The listener is attached afterwards so this
        // setup does not clear the quantity, and unchecking the box later empties it.
        switch (LkmdInfo.getInstance().getTotalLock()){
            case "0":
                moveNumberLock.setChecked(true);
                moveNumberLock.setEnabled(false);
                break;
            case "1":
                moveNumberLock.setChecked(true);
                etMoveSum.setText(LkmdInfo.getInstance().getTotalLock());
                moveNumberLock.setEnabled(true);
                break;
            case "2":
                moveNumberLock.setChecked(false);
                moveNumberLock.setEnabled(true);
                break;
        }
        moveNumberLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    etMoveSum.setText("");
                }
            }
        });

    }
    /**
     * Fills the code-style spinner from the supported-codes map in its iteration order, keeping
     * display names and keys in parallel lists. The entry whose display text matches the literal
     * below is preselected and codeStyle starts as "04". Each later selection replaces codeStyle
     * with the key at the same index.
     */
    private void spinnerInit() {

        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<Object>();
        codeStylesKey = new ArrayList<Object>();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String value = (String) codeStyles.get(i);
                codeStyle = (String) codeStylesKey.get(i);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    /**
     * Releases the presenter, then cancels and forgets the approval dialog, so a later
     * showApproveBillDialog would build a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        if (approveDialog != null) {
            approveDialog.cancel();
            approveDialog = null;
        }
    }
    /**
     * The only assignment of mPresenter; the value passes through CheckNotNull first.
     */
    @Override
    public void setPresenter(IInProcessingDetailContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);

    }
    /**
     * Stores the bill data and owner coding on the caller's thread, then posts the storage coding
     * to the tips view on the UI thread.
     */
    @Override
    public void setData(InProcessingVo inProcessingVo) {
        mInProcessingVo = inProcessingVo;
        ownerId = mInProcessingVo.getOwnerCoding();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etInTipsBill.setText(mInProcessingVo.getStorageCoding());
            }
        });
    }
    /**
     * Empty data means the line was added; the quantity is cleared unless locked, so a locked
     * quantity carries over to the next scan. Non-empty data shows a dialog only when an error
     * text is present. In every case the goods-code field is emptied and focused for the next
     * scan.
     */
    @Override
    public void detailBack(MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(msgBean.getData())) {
                    if (!moveNumberLock.isChecked()) {
                        etMoveSum.setText("");
                    }
                    SoundUtil.playSound(InProcessingDetailActivity.this, R.raw.read_success);
                    Toast.makeText(InProcessingDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        SoundUtil.playSound(InProcessingDetailActivity.this, R.raw.read_fail);
                        showTigInfoDialog("添加失败", msgBean.getError());
                    }
                }
                etInBillGoodCode.setText("");
                etInBillGoodCode.requestFocus();
            }
        });
    }

    /**
     * Empty data means the approval succeeded, and the screen closes. Otherwise a toast shows the
     * error and the screen stays open for another attempt.
     */
    @Override
    public void reviewBack(MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            if (approveDialog != null) {
                approveDialog.cancel();
            }
            if (msgBean.getData().isEmpty()) {
                SoundUtil.playSound(InProcessingDetailActivity.this, R.raw.read_success);
                Toast.makeText(InProcessingDetailActivity.this, "审核成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                SoundUtil.playSound(InProcessingDetailActivity.this, R.raw.read_fail);
                Toast.makeText(InProcessingDetailActivity.this, "审核失败 -- " + msgBean.getError(), Toast.LENGTH_SHORT).show();
            }
            }
        });
    }
}
