/*
 * Creates a new outbound bill once a source is chosen. The source comes either from the picker
 * activity, started for a result, or from a dialog that reads a keyed code; both paths set soco
 * and fill etSoco. Pressing the create button checks etSoco, asks CreateBill for a new stockout
 * bill number, stores it in bill, and sends bill, source, storage code and user id through the
 * presenter. addinBillBack then either shows the error or opens OutDetailActivity with that bill
 * number.
 */
package com.welridor.gscan.out.stockout.view;

import android.content.Context;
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
import com.welridor.gscan.out.stockout.IOutNewContract;
import com.welridor.gscan.out.stockout.presenter.impl.OutNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.lang.reflect.Field;

public class NewOutActivity extends GwBaseActivity implements IOutNewContract.View {

    IOutNewContract.Presenter mPresenter;

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.tran_in_soco)
    Spinner outSoco;
    @BindView(R.id.et_soco)
    EditText etSoco;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;

    private ArrayAdapter<String> socoAdapter;
    /**
     * Current source mode from the spinner. It starts as the picker mode, so tapping the source
     * field before any selection opens the picker.
     */
    private String socoTye = "来源选择";
    /**
     * Chosen source, read by addinBill; it stays null until the picker returns or the dialog
     * accepts a code.
     */
    private SourceVo soco;
    private AlertDialog bindDialog;
    private TextView tvCode;
    private TextView tvTitle;
    /**
     * Bill number from the last successful CreateBill reply, reused by addinBillBack when it opens
     * the detail screen.
     */
    private String bill;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_out_bill);
        ButterKnife.bind(this);
        new OutNewPresenter(this);
        mPresenter.start();
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("新建出库单");
        spinnerSocoInit();
        // Tapping the source field repeats the action of the current mode, so a source can be
        // chosen again without changing the spinner.
        etSoco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals("来源选择", socoTye)){
                    Intent outIntent = new Intent(NewOutActivity.this, GetOutSourceActivity.class);
                    // Request code 5662 is matched in onActivityResult to read the picked source.
                    startActivityForResult(outIntent, 5662);
                }else if(TextUtils.equals("来源扫描", socoTye)){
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
                        // The field text is the only check made before a bill number is requested.
                        if(etSoco.getText().toString().trim().isEmpty()){
                            showToast("请先选择来源");
                            LocalUtil.Vibrate(NewOutActivity.this, 500L);
                        }else {
                            newPickBill();
                        }
                    }
                });



            }
        });
    }

    private void spinnerSocoInit() {
        String[] mItems = getResources().getStringArray(R.array.soco_input_type);
        socoAdapter = new ArrayAdapter<>(this, R.layout.myspinner, mItems);
        socoAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        outSoco.setAdapter(socoAdapter);
        outSoco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item's text, from the soco_input_type array, decides the mode; any
                // item other than the two known texts only changes socoTye.
                socoTye = (String) outSoco.getSelectedItem();
                if(TextUtils.equals("来源选择", socoTye)){
                    Intent outIntent = new Intent(NewOutActivity.this, GetOutSourceActivity.class);
                    startActivityForResult(outIntent, 5662);
                }else if(TextUtils.equals("来源扫描", socoTye)){
                    BindDialog("请输入来源");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        outSoco.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Resetting AdapterView's private mOldSelectedPosition on each touch makes the
                    // spinner treat the next choice as a change, so picking the already selected
                    // mode again still reaches onItemSelected. A reflection failure is only
                    // printed, and the touch goes on.
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(outSoco, AdapterView.INVALID_POSITION); //设置mOldSelectedPosition的值
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the touch to the spinner so it still opens its drop-down.
                return false;
            }
        });
    }

    private void BindDialog(String title) {
        // Any earlier dialog reference is dropped, so the block below always builds a fresh dialog
        // with new title and code views.
        if(bindDialog != null){
            bindDialog = null;
        }
        if(bindDialog == null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_car, null);
            View containerView = dialogView.findViewById(R.id.dialog_bind_car_container);
            tvTitle = (TextView) dialogView.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) dialogView.findViewById(R.id.tv_bind_car_code);
            tvCode.setText("");
            tvTitle.setText("");

            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch (View v, MotionEvent event){
                    // The touch is consumed and the soft keyboard is hidden, so the code field
                    // takes focus but text comes from key events rather than the on-screen
                    // keyboard.
                    tvCode.requestFocus();
                    View view = NewOutActivity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
            });
            tvCode.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter ends input: the dialog closes first, then a non-empty code is accepted
                    // only when the title is the source prompt. For example, a code keyed into the
                    // "请输入来源" dialog becomes both the field text and soco's source.
                    if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                        if(bindDialog.isShowing()){
                            bindDialog.cancel();
                        }
                        if(!tvCode.getText().toString().isEmpty()){
                            if(tvTitle.getText().equals("请输入来源")){
                                etSoco.setText(tvCode.getText().toString().trim());
                                soco = new SourceVo();
                                soco.setSource(etSoco.getText().toString());
                            }

                        }
                    }
                    return false;
                }
            });

            builder.setView(dialogView);
            //点击空白区域dialog消失
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindDialog.cancel();
                }
            });


            bindDialog = builder.create();
            // The title is set after the key listener was installed; that listener reads it at key
            // time to decide what the code is for.
            tvTitle.setText(title);
        }
        if(!bindDialog.isShowing()){
            bindDialog.show();
        }

    }

    private void newPickBill() {
        // The "stockout" type asks CreateBill for an outbound bill number. Only a reply with
        // non-empty data goes on to addinBill; any other reply ends the flow here with no message.
        CreateBill.getInstance().newPickBill("stockout", new RequstCallBack() {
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
     * Sends, in order, the new bill number, soco's source, its storage code and the current user
     * id.
     */
    private void addinBill(String inBill) {
        // soco is set by the picker result in onActivityResult, or by the scan dialog with the
        // source alone (its warehouse code stays null).
        mPresenter.addinBill(inBill, soco.getSource(), soco.getStorageCoding(), NetWork.getInstance().getUserId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a picker result is used whenever it carries an intent.
        switch(requestCode){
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

    @Override
    public void setPresenter(IOutNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void addinBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error shows a failure dialog and sound. With no error, only an empty
                // data part counts as success and opens the detail screen for bill; non-empty data
                // does nothing.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("新建失败", msgBean.getError());
                    SoundUtil.playSound(NewOutActivity.this, R.raw.read_fail);
                }else {

                    if (TextUtils.isEmpty(msgBean.getData())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("number", bill);
                        startActivity(OutDetailActivity.class, bundle);
                    }
                }
            }
        });

    }


}
