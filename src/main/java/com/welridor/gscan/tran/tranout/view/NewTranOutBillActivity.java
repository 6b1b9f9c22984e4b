/*
 * Creates a cross-warehouse transfer-out bill. The user picks a source either from a list screen
 * (spinner mode "来源选择") or by typing a code into a dialog (mode "来源扫描"), which the presenter looks
 * up; its reply is parsed into SourceVo rows and shown on TranSourceSelectActivity. Both paths use
 * request 5662, so onActivityResult stores the chosen source text in etSoco and keeps its
 * warehouse and owner codes. The create button then fetches a new bill number from CreateBill,
 * sends it with those codes to the presenter's addTranOutBill, and on success opens
 * TranOutBillDetailActivity with that number.
 */
package com.welridor.gscan.tran.tranout.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.tran.tranin.view.TranSourceSelectActivity;
import com.welridor.gscan.tran.tranout.ITranOutNewContract;
import com.welridor.gscan.tran.tranout.presenter.impl.TranOutNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建跨库出库单界面
 */
public class NewTranOutBillActivity extends GwBaseActivity implements ITranOutNewContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.tran_in_soco)
    Spinner tranInSoco;
    @BindView(R.id.et_soco)
    EditText etSoco;

    ITranOutNewContract.Presenter mPresenter;

    private ArrayAdapter<String> socoAdapter; // spiner适配器
    private String ownerCoding;
    /**
     * storageCoding and ownerCoding stay null until a source comes back through onActivityResult;
     * addinBill sends them as they are.
     */
    private String storageCoding;
    private String storageName;
    private AlertDialog bindDialog;
    private TextView tvTitle;
    private TextView tvCode;
    private boolean codeStyle;
    private List<SourceVo> mSourceList;
    /**
     * Holds the last source set, either returned by a picker or the last row parsed in
     * getTranOutSocoBack.
     */
    private SourceVo soco;
    /**
     * Set by newPickBill and read later in addTranOutBillBack to open the detail screen.
     */
    private String bill;
    private String source;
    /**
     * Current spinner mode; it starts as "来源选择" so a tap on etSoco before any spinner event opens
     * the list screen.
     */
    private String socoTye = "来源选择";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_out_bill);
        ButterKnife.bind(this);
        // mPresenter is used on the next line but only assigned in setPresenter, so the
        // presenter's constructor is relied on to register through it.
        new TranOutNewPresenter(this);
        mPresenter.start();
        intView();
    }

    /**
     * 初始化数据
     */
    private void intView() {
        headerBarTvTitle.setText("新建调拨出库单");
        spinnerSocoInit();   // 来源初始化
        mSourceList = new ArrayList<>();

        // Tapping the field repeats the spinner's current mode, so the user can pick again without
        // touching the spinner.
        etSoco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals("来源选择", socoTye)) {
                    Intent outIntent = new Intent(NewTranOutBillActivity.this, GetTranOutSourceActivity.class);
                    outIntent.putExtra("code", etSoco.getText().toString()); // 将已输入的来源传递到来源选择界面
                    // Same request code as the dialog path; onActivityResult treats both results
                    // alike.
                    startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请输入来源");
                }
            }
        });

        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trimmed, so text of only spaces counts as no source and triggers the
                        // toast and a 500 ms vibration.
                        if (etSoco.getText().toString().trim().isEmpty()) {
                            showToast("请先选择来源");
                            LocalUtil.Vibrate(NewTranOutBillActivity.this, 500L);
                        } else {
                            newPickBill();   // 生成新建单据号接口方法调用
                        }
                    }
                });
            }
        });
    }

    /**
     * 生成新建单据号接口方法调用
     */
    private void newPickBill() {
        // Requests a number for bill type "TRANOUT"; if the reply data is empty, nothing further
        // happens and no message is shown.
        CreateBill.getInstance().newPickBill("TRANOUT", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    bill = msgBean.getData();
                    addinBill(bill);
                }
            }
        });
    }

    /**
     * 来源select
     */
    private void spinnerSocoInit() {
        // onItemSelected compares the selected text with "来源选择" and "来源扫描", so array items must
        // match those strings exactly; any other item does nothing.
        String[] mItems = getResources().getStringArray(R.array.soco_input_type);   // spinner底部数组
        socoAdapter = new ArrayAdapter<String>(NewTranOutBillActivity.this, R.layout.myspinner, mItems);//自定义的样式
        socoAdapter.setDropDownViewResource(R.layout.dropdown_stytle);// 下拉单选列表样式
        tranInSoco.setAdapter(socoAdapter);
        tranInSoco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android also calls this once for the initial selection after layout, so
                // whichever of the two modes comes first in the array runs when the screen opens.
                socoTye = (String) tranInSoco.getSelectedItem();
                if (TextUtils.equals("来源选择", socoTye)) {
                    Intent outIntent = new Intent(NewTranOutBillActivity.this, GetTranOutSourceActivity.class);
                    outIntent.putExtra("code", etSoco.getText().toString()); // 将已输入的来源传递到来源选择界面
                    startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请输入来源");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // 重置上次选中位置，使重复选择同一项也能触发回调
        tranInSoco.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Reflection into AdapterView's private field; if it fails, the stack trace is
                    // printed and reselecting the same item no longer fires onItemSelected.
                    // Returning false below leaves the touch to the spinner's normal handling.
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(tranInSoco, AdapterView.INVALID_POSITION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * 来源扫描Dialog
     *
     * @param title
     */
    private void BindDialog(final String title) {
        // Each call builds a fresh dialog, so the title and code fields always start blank.
        if (bindDialog != null) {
            bindDialog = null;
        }
        if (bindDialog == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View bindLayout = LayoutInflater.from(this).inflate(
                    R.layout.dialog_bind_car, null);
            View bindView = bindLayout.findViewById(
                    R.id.dialog_bind_car_container);
            tvTitle = (TextView) bindLayout.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) bindLayout.findViewById(R.id.tv_bind_car_code);

            tvCode.setText("");
            tvTitle.setText("");

            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Focuses the field but hides the soft keyboard and consumes the touch, so
                    // text reaches the field through key events.
                    tvCode.requestFocus();
                    View view = getCurrentFocus();
                    if (view != null) {//隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
            });

            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On Enter the dialog closes first; then a non-empty code is trimmed and sent
                    // to the presenter, whose answer arrives in getTranOutSocoBack. Returning
                    // false lets the key continue to default handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (bindDialog.isShowing()) {
                            bindDialog.cancel();
                        }
                        if (!tvCode.getText().toString().isEmpty()) {
                            // Ties the lookup to this dialog's purpose; BindDialog is only called
                            // here with the title "请输入来源".
                            if (tvTitle.getText().equals("请输入来源")) { // 获取出库来源
                                mPresenter.getTranOutSoco(tvCode.getText().toString().trim());
                            }
                        }
                    }
                    return false;
                }
            });
            builder.setView(bindLayout);

            bindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the container closes the dialog without any lookup.
                    bindDialog.cancel();
                }
            });
            bindDialog = builder.create();
            tvTitle.setText(title);
        }
        if (!bindDialog.isShowing()) {
            bindDialog.show();
        }
    }

    /**
     * 添加跨库出库单号
     *
     * @param bill
     */
    private void addinBill(String bill) {
        if (soco != null) {
            if (soco.getSource().equals("无来源")) {
            }
        }
        // Sends the bill number, the source text from etSoco, the user id, the type "TRANPLAN",
        // the warehouse code, a single space and the owner code; the reply arrives in
        // addTranOutBillBack.
        mPresenter.addTranOutBill(bill, etSoco.getText().toString(),
                NetWork.getInstance().getUserId(), "TRANPLAN", storageCoding, " ", ownerCoding);
    }

    /**
     * 添加跨库出库单号回调
     *
     * @param msgBean
     */
    @Override
    public void addTranOutBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error shows a dialog and a failure sound; the detail screen opens
                // only when both error and data are empty, and a non-empty data with no error does
                // nothing.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("新建失败", msgBean.getError());
                    SoundUtil.playSound(NewTranOutBillActivity.this, R.raw.read_fail);
                } else {
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        Bundle bundle = new Bundle();
                        // bill is read when the reply arrives, so it holds the number from the
                        // latest newPickBill.
                        bundle.putString("number", bill); // 待传递的值
                        startActivity(TranOutBillDetailActivity.class, bundle); // 启动单据详情的activity
                    }
                }
            }
        });
    }

    /**
     * 根据输入的代码或者名称获取来源接口回调
     *
     * @param bean
     */
    @Override
    public void getTranOutSocoBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());   // 显示错误提示框
                    SoundUtil.playSound(NewTranOutBillActivity.this, R.raw.read_fail); // 播放错误声音
                } else {
                    if (!TextUtils.isEmpty(bean.getData())) {
                        // Each row holds fields separated by "###" in the order source,
                        // warehouse code, warehouse name, owner code, owner name. For example,
                        // "S1###W1###Main###O1###OwnerA&&&S2###W2###Side###O2###OwnerB" gives two
                        // SourceVo.
                        String[] column = bean.convertExt("&&&");
                        int len = column.length;
                        mSourceList.clear();
                        for (int i = 0; i < len; i++) {
                            // The -1 limit keeps trailing empty fields: "S1###W1###Main###O1###"
                            // yields five parts with an empty owner name and is kept, while a
                            // plain split would give four and drop the row. Rows with fewer than
                            // five parts are skipped.
                            String[] strings = column[i].split("###", -1);
                            if (strings.length > 4) {
                                // soco is overwritten per row, so after the loop it holds the last
                                // parsed row.
                                soco = new SourceVo();
                                soco.setSource(strings[0]);   // 来源
                                soco.setStorageCoding(strings[1]);   // 仓库编码
                                soco.setStorageName(strings[2]);   // 仓库名称
                                soco.setOwnerCoding(strings[3]);   // 货主编码
                                soco.setOwnerName(strings[4]);   // 货主名称
                                mSourceList.add(soco);
                            }
                        }
                        // 跳转到来源选择界面
                        Intent outIntent = new Intent(NewTranOutBillActivity.this, TranSourceSelectActivity.class);
                        // mSourceList is the ArrayList created in intView, so the raw cast holds;
                        // SourceVo must be Parcelable for this extra.
                        outIntent.putParcelableArrayListExtra("SourceList", (ArrayList) mSourceList);
                        startActivityForResult(outIntent, 5662);
                    }
                }
            }
        });
    }

    /**
     * 设置Presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(ITranOutNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * 退出
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    /**
     * 回调返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; pressing back returns null data, which is ignored here.
        switch (requestCode){
            case 5662:
               if (data != null){
                   // Overwrites whatever soco the parse loop left, and fills the warehouse and
                   // owner codes that addinBill later sends.
                   soco = (SourceVo) data.getParcelableExtra("source");
                   etSoco.setText(soco.getSource());
                   storageCoding = soco.getStorageCoding();
                   ownerCoding = soco.getOwnerCoding();
               }
                break;
            default:
                break;
        }
    }
}
