/*
 * Builds a new transfer-in bill from a chosen source document. The user picks a source type (plan
 * or transfer-out, held as codeStyle) and a way to supply the source: a picker screen, or a scan
 * dialog whose code the presenter resolves into candidates for a selection screen. Both screens
 * return the chosen SourceVo through onActivityResult under request code 5662. The create button
 * asks CreateBill for a bill number, then passes it with the source, user id and codeStyle to the
 * presenter, and a successful reply opens TranInDetailActivity for that number. Presenter and
 * CreateBill replies are posted to the UI thread with runOnUiThread before any view is touched.
 */
package com.welridor.gscan.tran.tranin.view;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.tran.tranin.ITranInNewContract;
import com.welridor.gscan.tran.tranin.presenter.impl.NewTranInPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NewTranInActivity extends GwBaseActivity implements ITranInNewContract.View {

    private ITranInNewContract.Presenter mPresenter;

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    @BindView(R.id.tran_in_spi)
    Spinner tranInSpi;
    @BindView(R.id.tran_in_new_btn)
    Button tranInNewBtn;

    @BindView(R.id.ll_soco)
    LinearLayout llSoco;
    @BindView(R.id.et_soco)
    EditText etSoco;
    @BindView(R.id.tran_in_soco)
    Spinner tranInSoco;


    private OwinVo owinVo;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> socoAdapter;
    private List<String> codeStyles;
    private List<String> codeStylesKey;
    /**
     * Key of the source type sent to the presenter and the source picker; it stays "0" until the
     * type spinner reports a selection, after which it is "TRANPLAN" or "TRANOUT".
     */
    private String codeStyle = "0";
    /**
     * Mirrors the selected input mode of tranInSoco; because it starts in picker mode, tapping the
     * source field before any selection opens the picker screen.
     */
    private String socoTye = "来源选择";

    private String source;
    private String ownerCoding;
    private String ownerName;
    private String storageCoding;
    private String storageName;
    /**
     * Source chosen on the picker or selection screen; addinBill reads its source text, and it
     * stays null until a result comes back.
     */
    private SourceVo soco;

    private AlertDialog bindDialog;
    private TextView tvCode;
    private TextView tvTitle;


    /**
     * Bill number from newPickBill, read later by addinBillBack to open the detail screen, so it
     * only has a value after a successful number request.
     */
    private String mBill;
    /**
     * Reused across scan lookups: cleared and refilled on each getTranInSocoBack reply before
     * being handed to the selection screen.
     */
    private List<SourceVo> mSourceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two parallel lists must exist before intView, since spinnerInit appends to both and
        // indexes them by the same position.
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        setContentView(R.layout.activity_tran_in_new);
        // Binding must follow setContentView so the annotated views exist; every later view access
        // depends on it.
        ButterKnife.bind(this);
        // The instance is not kept here; mPresenter is assigned only in setPresenter, so start()
        // on the next line relies on this constructor calling back into it.
        new NewTranInPresenter(this);
        mPresenter.start();
        intView();
    }

    private void intView() {
        mSourceList = new ArrayList<>();
        headerBarTvTitle.setText("新建调拨入库单");
        spinnerInit();
        spinnerSocoInit();
        tranInNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or whitespace-only source field blocks creation with a toast
                        // and a half-second vibration; otherwise the bill number request starts.
                        if (etSoco.getText().toString().trim().isEmpty()) {
                            showToast("请扫描来源编码");
                            LocalUtil.Vibrate(NewTranInActivity.this, 500L);
                        } else {
                            newPickBill();
                        }
                    }
                });
            }
        });
        etSoco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field repeats the action of the current input mode, so the user can
                // reopen the picker or the scan dialog without changing the spinner.
                if (TextUtils.equals("来源选择", socoTye)) {
                    Intent outIntent = new Intent(NewTranInActivity.this, GetTranInSourceActivity.class);
                    outIntent.putExtra("style", codeStyle);
                    outIntent.putExtra("code", etSoco.getText().toString());
                    startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请输入来源");
                }
            }
        });
    }

    /**
     * 来源输入方式初始化
     */
    private void spinnerSocoInit() {
        String[] mItems = getResources().getStringArray(R.array.soco_input_type);
        socoAdapter = new ArrayAdapter<>(this, R.layout.myspinner, mItems);
        socoAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        tranInSoco.setAdapter(socoAdapter);
        tranInSoco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The selected text, not the position, picks the action, so the strings in
                // R.array.soco_input_type must match these two literals exactly for either branch
                // to run.
                socoTye = (String) tranInSoco.getSelectedItem();
                if (TextUtils.equals("来源选择", socoTye)) {
                    Intent outIntent = new Intent(NewTranInActivity.this, GetTranInSourceActivity.class);
                    outIntent.putExtra("style", codeStyle);
                    outIntent.putExtra("code", etSoco.getText().toString());
                    startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请输入来源");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 重置上次选中位置，使重复选择同一项时也会触发 onItemSelected
        tranInSoco.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns false so the spinner still opens normally; if the
                // reflective field lookup fails, the error is only printed and reselecting the
                // same mode will not fire onItemSelected again.
                try {
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(tranInSoco, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Each call inflates a fresh dialog and rebinds tvCode and tvTitle, so the key handler always
     * works on the views of the dialog now shown.
     */
    private void BindDialog(String title) {
        if (null != bindDialog) {
            bindDialog = null;
        }
        if (null == bindDialog) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_bind_car, null);
            View containerView = dialogView
                    .findViewById(R.id.dialog_bind_car_container);
            tvTitle = (TextView) dialogView.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) dialogView.findViewById(R.id.tv_bind_car_code);
            //初始化
            tvCode.setText("");
            tvTitle.setText("");

            /**
             * 输入框点击
             */
            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    tvCode.requestFocus();
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
            });
            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of Enter ends input: the dialog is cancelled first, then a
                    // non-empty code is sent for lookup with the current codeStyle, but only while
                    // the title is the source prompt. Returning false leaves the key event to the
                    // view's normal handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (bindDialog.isShowing()) {
                            bindDialog.cancel();
                        }
                        if (!tvCode.getText().toString().isEmpty() && tvTitle.getText().equals("请输入来源")) {
                            mPresenter.getTranInSoco(codeStyle, tvCode.getText().toString().trim());
                        }
                    }
                    return false;
                }
            });
            builder.setView(dialogView);
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindDialog.cancel();
                }
            });
            bindDialog = builder.create();
            // The title is set after create and doubles as the dialog's mode, since the key
            // handler compares it with the prompt; any other title makes Enter close the dialog
            // without a lookup.
            tvTitle.setText(title);
        }

        if (!bindDialog.isShowing()) {
            bindDialog.show();
        }
    }


    private void newPickBill() {
        // The "TRANIN" type asks CreateBill for a transfer-in number; its callback may arrive on
        // another thread, so the result is handled on the UI thread.
        CreateBill.getInstance().newPickBill("TRANIN", new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty error shows a failure dialog and stops; otherwise the number
                        // is stored in mBill before addinBill sends it, because addinBillBack
                        // reads mBill rather than its own reply.
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("生成失败", msgBean.getError());
                                }
                            });

                        } else {
                            LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                            mBill = msgBean.getData();
                            addinBill(msgBean.getData());
                        }
                    }
                });
            }
        });
    }

    /**
     * 生产入库单
     */
    private void addinBill(String bill) {
        // The "无来源" placeholder is sent as a single space: a SourceVo with source "无来源" gives " ",
        // while "TO001" is sent unchanged. With soco null the field keeps its previous value,
        // which is null on first use.
        if (soco != null) {
            source = soco.getSource();
            if (source.equals("无来源")) {
                source = " ";
            }
        }
        mPresenter.addinBill(bill, source, NetWork.getInstance().getUserId(), codeStyle);
    }

    /**
     * Position i in codeStyles (label) maps to position i in codeStylesKey (key sent onward):
     * position 0 gives "TRANPLAN", position 1 gives "TRANOUT"; a new entry needs both lists
     * extended together.
     */
    private void spinnerInit() {
        codeStyles.add("调拨计划");
        codeStylesKey.add("TRANPLAN");
        codeStyles.add("调拨出库");
        codeStylesKey.add("TRANOUT");
        adapter = new ArrayAdapter<String>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        tranInSpi.setAdapter(adapter);
        tranInSpi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = codeStyles.get(position);
                codeStyle = codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 接收来源选择界面回传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker and the scan selection screen share request code 5662, so this one branch
        // stores whichever SourceVo comes back and shows its source text in the field.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    soco = data.getParcelableExtra("source");
                    etSoco.setText(soco.getSource());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收新建返回
     */
    @Override
    public void addinBillBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failure shows a dialog and plays the failure sound; on success the detail screen
                // opens with mBill under key "number" only when the reply data is empty.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewTranInActivity.this, R.raw.read_fail);

                } else {
                    if (TextUtils.isEmpty(bean.getData())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("number", mBill);
                        startActivity(TranInDetailActivity.class, mBundle);
                    }


                }
            }
        });
    }

    /**
     * 根据编码得到调拨入库来源
     */
    @Override
    public void getTranInSocoBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Lookup errors reuse the creation-failure dialog and sound; a success with empty
                // data does nothing, so no selection screen opens.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewTranInActivity.this, R.raw.read_fail);

                } else {
                    if (!TextUtils.isEmpty(bean.getData())) {
                        // Records are split on "&&&" and fields on "###" in the order source,
                        // owner code, owner name, suna. For example,
                        // "S1###O1###N1###X1&&&S2###O2###N2###X2" gives two SourceVo. Each record
                        // needs at least four fields. soco is only set when a record is chosen.
                        String[] column = bean.convertExt("&&&");
                        int len = column.length;
                        mSourceList.clear();
                        for (int i = 0; i < len; i++) {
                            String[] strings = column[i].split("###", -1);
                            if (strings.length > 3) {
                                SourceVo vo = new SourceVo();
                                vo.setSource(strings[0]);
                                vo.setOwnerCoding(strings[1]);
                                vo.setOwnerName(strings[2]);
                                vo.setSuna(strings[3]);
                                mSourceList.add(vo);
                            }
                        }
                        // The selection screen gets the parsed list even when no record had four
                        // fields, and its choice returns through onActivityResult under the same
                        // request code 5662.
                        Intent outIntent = new Intent(NewTranInActivity.this, TranSourceSelectActivity.class);
                        outIntent.putParcelableArrayListExtra("SourceList", (ArrayList) mSourceList);
                        startActivityForResult(outIntent, 5662);
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(ITranInNewContract.Presenter presenter) {
        // This is the only place mPresenter is assigned.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destruction is forwarded to the presenter after the base class teardown has run.
        mPresenter.onDestroy();
    }
}
