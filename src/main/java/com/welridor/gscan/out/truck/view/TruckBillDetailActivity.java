/*
 * Screen for building and approving one truck-loading bill. It takes an existing bill number from
 * the launching intent, or asks for a fresh one, and then lets the operator scan goods codes into
 * that bill. Each scan runs a chain of presenter calls: checkExBill, then addTruckOptBill, then
 * addTruckDetail, each started only from the callback of the step before. Callbacks arrive through
 * the ITruckDetailContract.View methods and are posted to the UI thread before they touch views.
 * Every request reads the same shared state: the fields number and codeStyle and the carrier text
 * held in etCarrier.
 */
package com.welridor.gscan.out.truck.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CommaDialog;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.out.truck.ITruckDetailContract;
import com.welridor.gscan.out.truck.model.TruckOrderDetailVo;
import com.welridor.gscan.out.truck.presenter.impl.TruckDetailPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.List;

public class TruckBillDetailActivity extends GwBaseActivity implements ITruckDetailContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_carrier)
    TextView etCarrier;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_num)
    TextView etInBillNum;
    @BindView(R.id.tips_sum)
    TextView tipsSum;
    @BindView(R.id.already_sum)
    TextView alreadySum;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;



    /**
     * Assigned only in setPresenter; every callback, menu action and onDestroy calls it with no
     * null check.
     */
    private ITruckDetailContract.Presenter mPresenter;

    private String number = "";
    /**
     * Code type sent with each scan, kept in step with the spinner by index; the start value
     * matches the spinner's first entry.
     */
    private String codeStyle = "01";

    private TruckOrderDetailVo mTruckOrderDetailVo;
    private CommaDialog approveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_bill_detail);
        ButterKnife.bind(this);
        // getStringExtra gives null when no extra was passed, which the isEmpty check below treats
        // the same as an empty string.
        number = getIntent().getStringExtra("number");
        etInBillNum.setText(number);
        // mPresenter is assigned only in setPresenter, so start() on the next line depends on
        // setPresenter having run by this point.
        new TruckDetailPresenter(this, number);//创建presenter
        mPresenter.start();

        initView();

        // Only an opening without a "number" extra asks for a new bill number.
        if(TextUtils.isEmpty(number)){
            newPickBill();
        }

    }

    private void newPickBill() {
        //生成装车单号
        CreateBill.getInstance().newPickBill("TRUCKORDER", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // The number and the shown text change only when the reply carries data; an empty
                // reply leaves both as they were.
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    number = msgBean.getData();
                    // The callback is not assumed to run on the main thread, so the view update is
                    // posted to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            etInBillNum.setText(number);
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        spinnerInit();
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        etInBillGoodCode.requestFocus();
        headerBarTvTitle.setText("装车单");

        //设置添加明细键盘事件
        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // 0 is KeyEvent.ACTION_DOWN, so one press of Enter triggers one add, not one on
                // key down and another on key up.
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER: {
                            //添加明细
                            addOtherinDetail();
                            break;
                        }
                    }
                }
                // Returning false leaves the key event to the view's normal handling.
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
                        showApproveBillDialog();
                        break;
                    // Opens the entered-detail list for the current bill, passing the number and
                    // the code type now chosen in the spinner.
                    case R.id.action_info:
                        bundle.putString("number",number);
                        bundle.putString("moid","OUTORDER");
                        bundle.putString("codeStyle",codeStyle);
                        startActivity(OtheInInfoActivity.class,bundle);
                        break;

                }
                return false;
            }
        });
    }

    private void spinnerInit() {
        //数据
        List<String> list = new ArrayList<String>();
        list.add("订单单号");
        list.add("快递单号");

        // Parallel to list by index: picking entry 1 in the spinner sets codeStyle to
        // codelist.get(1), which is "02".
        final List<String> codelist = new ArrayList<String>();
        codelist.add("01");
        codelist.add("02");

        //适配器
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.myspinner, list);
        //设置样式
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        //加载适配器
        spInBillCodeStyle.setAdapter(adapter);


        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                codeStyle = codelist.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setPresenter(ITruckDetailContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed so that its window is not left open after the activity goes
        // away.
        mPresenter.onDestroy();
        if (approveDialog != null) {
            approveDialog.dismiss();
            approveDialog = null;
        }
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success is marked by an empty data field. A failure is shown only when the error
                // text is non-empty, so a reply with data but no error changes nothing.
                if (msgBean.getData().isEmpty()) {//添加成功
                    SoundUtil.playSound(TruckBillDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                    //更改已添加数量
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                    // Counts are reloaded with the current carrier and bill number, so the shown
                    // totals include the new line.
                    mPresenter.getWaitLoadNum(etCarrier.getText().toString(),number);
                } else if (!TextUtils.isEmpty(msgBean.getError())) {//添加失败
                    SoundUtil.playSound(TruckBillDetailActivity.this, R.raw.read_fail);
                    LogUtil.getInstance().info(LogLevel.INFO, msgBean.getError());
                    showTigInfoDialog("添加失败", msgBean.getError());
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                }
            }
        });

    }

    //添加明细
    private void addOtherinDetail() {
        // Starts the scan chain: checkExBill, then addTruckOptBill, then addTruckDetail, each
        // issued from the previous step's callback.
        mPresenter.checkExBill(etInBillGoodCode.getText().toString(),codeStyle);
    }

    @Override
    public void reviewBack(final MsgBean msgBean) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The confirm button already cancels the dialog; this also closes it if it was
                // shown again before the reply came.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                // Success closes the screen; on failure it stays open so approval can be tried
                // again.
                if (TextUtils.isEmpty(msgBean.getData())) {
                    SoundUtil.playSound(TruckBillDetailActivity.this, R.raw.read_success);
                    Toast.makeText(TruckBillDetailActivity.this, "审核成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    SoundUtil.playSound(TruckBillDetailActivity.this, R.raw.read_fail);
                    Toast.makeText(TruckBillDetailActivity.this, "审核失败 -- " + msgBean.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void update(final TruckOrderDetailVo truckOrderDetailVo) {
        mTruckOrderDetailVo = truckOrderDetailVo;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etCarrier.setText(truckOrderDetailVo.getCarrierCode());
                // Runs after etCarrier is filled, because getWaitLoadNum reads the carrier from
                // that view.
                mPresenter.getWaitLoadNum(etCarrier.getText().toString(),number);
                etInBillGoodCode.requestFocus();
            }
        });
    }

    @Override
    public void updateLoadNum(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msgBean.getNormalStatus() && !TextUtils.isEmpty(msgBean.getData())) {
                   // Data is two counts joined by ###: for "12###5", tipsSum shows 12 and
                   // alreadySum shows 5. Both parts must be present.
                   String[] data = msgBean.getData().split("###");
                    tipsSum.setText(data[0]);
                    alreadySum.setText(data[1]);
                }
            }
        });

    }

    @Override
    public void checkExBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("添加明细错误", msgBean.getError());
                    LogUtil.getInstance().info(LogLevel.INFO, "添加明细错误" + msgBean.getError());
                } else {
                    // An extension such as "A###B" splits into two parts and sets the carrier to
                    // "B"; with a single part, the carrier already shown is kept.
                    String[] data = msgBean.convertExt("###");
                    if(data.length>1){
                        etCarrier.setText(data[1]);
                    }
                    // The carrier is read after it may have been replaced above, so the order of
                    // these steps matters.
                    mPresenter.addTruckOptBill(number,etCarrier.getText().toString(),etInBillGoodCode.getText().toString().trim());
                    mPresenter.getWaitLoadNum(etCarrier.getText().toString(),number);
                }
            }
        });

    }

    @Override
    public void addTruckOptBillBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(TruckBillDetailActivity.this, R.raw.read_fail);
                } else {
                   // The scanned code is added as a detail line only when the bill step returned
                   // no error; its reply comes back through detailBack.
                   mPresenter.addTruckDetail(number,etInBillGoodCode.getText().toString());
                }
            }
        });
    }

    //审核对话框
    private void showApproveBillDialog() {
        // Built once and then reused. The button listeners refer to the field, which is assigned
        // before the dialog can be shown.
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
        // Avoids showing the same dialog twice when the menu item is tapped again while it is
        // open.
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }
}
