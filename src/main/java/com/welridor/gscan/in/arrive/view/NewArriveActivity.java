/*
 * Creates an arrival count bill once the user has picked an owner and a source. The owner is first
 * read from shared preferences and can be changed through GetOwnerActivity under request 5663. The
 * source comes either from GetArriveSourceActivity or from a code typed into a dialog; the
 * presenter looks that code up and GetScanArriveSourceActivity shows the matches. Both source
 * paths return under request 5662 to onActivityResult. The submit button checks both fields, asks
 * CreateBill for a new "ARRIVE" bill number, then hands the number, source and owner code to the
 * presenter. On success, addinBillBack opens ArriveDetailActivity with that number.
 */
package com.welridor.gscan.in.arrive.view;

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
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.IArriveNewContract;
import com.welridor.gscan.in.arrive.presenter.impl.ArriveNewPresenter;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NewArriveActivity extends GwBaseActivity implements IArriveNewContract.View{

    IArriveNewContract.Presenter mPresenter;
    /**
     * Holds the source last returned under request 5662. addinBill reads its code, so only a
     * returned SourceVo decides the source that is sent, not text typed into etSoco.
     */
    private SourceVo soco;

    private OwinVo owinVo;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.tran_in_soco)
    Spinner tranInSoco;
    @BindView(R.id.et_soco)
    EditText etSoco;

    private ArrayAdapter<String> adapter;
    //货主编码
    private String ownerCoding;
    private String ownerName;
    /**
     * Starts empty and keeps its last value while soco is null, so a submit without a returned
     * source sends the empty string.
     */
    private String source = "";
    private ArrayAdapter<String> socoAdapter;

    private List<SourceVo> sourceList;

    private TextView tvTitle, tvCode;
    private AlertDialog bindDialog;
    /**
     * Bill number from CreateBill, kept so addinBillBack can pass it to the detail screen.
     */
    private String mBill;
    //入库来源选择
    private String socoTye = "来源选择";
    private SourceVo storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_arrivel);
        ButterKnife.bind(this);
        new ArriveNewPresenter(this);
        // mPresenter is assigned only in setPresenter, so this call needs the presenter built on
        // the previous line to have registered through it; otherwise this throws
        // NullPointerException.
        mPresenter.start();
        intView();

    }

    private void intView() {
        headerBarTvTitle.setText("新建到货清点");
        spinnerSocoInit();
        //获取缓存中定义的货主
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        // Owner name and code come from the same cache that onActivityResult writes under request
        // 5663, so the last chosen owner reappears. Both default to empty.
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        otherNewGetOwner.setText(owner);
        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewArriveActivity.this, GetOwnerActivity.class);
                startActivityForResult(getOwnerIntent, 5663);
            }
        });

        etSoco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same branching as the spinner listener, so tapping the field repeats
                // the current input mode without touching the spinner.
                if (TextUtils.equals("来源选择", socoTye)) {
                    Intent outIntent = new Intent(NewArriveActivity.this, GetArriveSourceActivity.class);
                    outIntent.putExtra("type", "ARRIVE");
                    startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请输入来源");
                }
            }
        });
        tranInSoco.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    //通过反射重置上次选中位置，使再次选中同一项也会回调onItemSelected
                    Field popup = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    popup.setAccessible(true);
                    popup.setInt(tranInSoco, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the spinner handle the touch as usual. If the reflected
                // field is missing, the exception is only printed, and choosing the same item
                // again then fires nothing.
                return false;
            }
        });
        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils treats as repeats are ignored, so one press starts
                // at most one bill request.
                if(!NoDoubleClickUtils.isDoubleClick()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both fields are checked after trim, so text made only of whitespace
                            // counts as empty. The owner is checked first, so when both are empty
                            // only the owner prompt appears.
                            if (TextUtils.isEmpty(otherNewGetOwner.getText().toString().trim()) || TextUtils.isEmpty(etSoco.getText().toString().trim())) {
                                if (TextUtils.isEmpty(otherNewGetOwner.getText().toString().trim())) {
                                    showToast("请选择货主");
                                } else {
                                    showToast("请选择来源");
                                }
                                //震动
                                LocalUtil.Vibrate(NewArriveActivity.this, 500L);
                            } else {
                                //创建指定类型单据
                                newPickBill();
                            }
                        }
                    });
                }
            }
        });
    }

    private void spinnerSocoInit() {
        //来源输入方式下拉框
        String[] mItems = getResources().getStringArray(R.array.soco_input_type);
        socoAdapter = new ArrayAdapter<String>(this, R.layout.myspinner, mItems);
        //设置下拉框的样式和数据
        socoAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        tranInSoco.setAdapter(socoAdapter);
        tranInSoco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The branches below compare this text with two literal mode names, so entries of
                // soco_input_type must match them exactly. Any other entry only updates socoTye.
                socoTye = (String) tranInSoco.getSelectedItem();

                if (TextUtils.equals("来源选择", socoTye)) {
                    Intent outIntent = new Intent(NewArriveActivity.this, GetArriveSourceActivity.class);
                    outIntent.putExtra("type", "ARRIVE");
                    startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请输入来源");
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 弹出输入来源的对话框
     *
     * @param title 对话框标题
     */
    private void BindDialog(String title) {
        // The old reference is dropped, so the null check below passes and every call inflates and
        // shows a new dialog.
        if (bindDialog != null) {
            bindDialog = null;
        }
        if (bindDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_car, null);
            View containerView = dialogView.findViewById(R.id.dialog_bind_car_container);
            tvTitle = (TextView) dialogView.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) dialogView.findViewById(R.id.tv_bind_car_code);
            tvCode.setText("");
            tvTitle.setText("");
            // Touching the code field hides the soft keyboard and consumes the touch, so the code
            // arrives through key events that end with Enter.
            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
            });
            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the Enter key-down closes the dialog. The lookup runs when the field is
                    // not empty and the title is the source prompt set at the end of this method,
                    // and it sends the trimmed code.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (bindDialog.isShowing()) {
                            bindDialog.cancel();
                        }
                        if (!tvCode.getText().toString().isEmpty() && tvTitle.getText().equals("请输入来源")) {
                            mPresenter.getArriveSource(tvCode.getText().toString().trim());
                        }
                    }
                    // Returning false also leaves the key event to the field's own handling.
                    return false;
                }
            });
            builder.setView(dialogView);
            // Tapping the container view cancels the dialog without a lookup.
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindDialog.cancel();
                }
            });
            bindDialog = builder.create();
            // The title is set after create, and the key listener later compares it with "请输入来源",
            // so any other title passed here turns the lookup off.
            tvTitle.setText(title);
        }
        if (!bindDialog.isShowing()) {
            bindDialog.show();
        }
    }

    //新建到货清点单号
    private void newPickBill() {

        // The callback result is cast to MsgBean. A non-empty error shows a failure dialog;
        // otherwise the returned number is stored in mBill and passed to addinBill.
        CreateBill.getInstance().newPickBill("ARRIVE", new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            (NewArriveActivity.this).runOnUiThread(new Runnable() {
                                // This code already runs on the UI thread, so this inner post runs
                                // at once.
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

    private void addinBill(String bill) {
        // "无来源" marks the no-source choice and is sent as a single space. Example: a soco whose
        // source is "无来源" makes the presenter receive the bill, " " and ownerCoding.
        if (soco != null) {
            source = soco.getSource();
            if (source.equals("无来源")) {
                source = " ";
            }
        }
        mPresenter.addinBill(bill, source, ownerCoding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A child closed without setResult delivers null data, which
        // both cases skip.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    soco = (SourceVo) data.getParcelableExtra("source");
                    if (soco != null) {
                        etSoco.setText(soco.getSource());
                        // A real source fixes the owner to the source's owner and locks the owner
                        // field. "无来源" unlocks the field and keeps the owner already chosen.
                        if (!soco.getSource().equals("无来源")) {
                            otherNewGetOwner.setEnabled(false);
                            otherNewGetOwner.setText(soco.getOwnerName());
                            ownerCoding = soco.getOwnerCoding();
                        } else {
                            otherNewGetOwner.setEnabled(true);
                        }
                    }
                }
                break;
            case 5663:
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");

                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    // Name and code go to the cache that intView reads, so the next new bill
                    // starts with this owner.
                    otherNewGetOwner.setText(ownerName);
                    CacheUtil.getInstance().setEditor(this, "owner", ownerName);
                    //缓存该货主
                    CacheUtil.getInstance().setEditor(this, "ownerCoding", ownerCoding);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IArriveNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void addinBillBack(final MsgBean bean) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error shows a dialog and plays a failure sound. Success needs both an empty
                // error and empty data; it then opens ArriveDetailActivity with mBill under
                // "number" and closes this screen. Data that is not empty with no error leaves the
                // screen unchanged.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewArriveActivity.this, R.raw.read_fail);
                } else {
                    if (TextUtils.isEmpty(bean.getData())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("number", mBill);
                        startActivity(ArriveDetailActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void getArriveSourceBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("新建失败", msgBean.getError());
                    SoundUtil.playSound(NewArriveActivity.this, R.raw.read_fail);
                } else {
                    // Data is split into items on "&&&" and each item on "###". An item needs at
                    // least four fields, read as source, suna, owner code and owner name, and any
                    // extra fields are ignored. Example: "A1###S1###C1###N1" gives source A1 with
                    // owner C1 and N1.
                    if (!TextUtils.isEmpty(msgBean.getData())) {
                        sourceList = new ArrayList<>();
                        String[] items = msgBean.convertExt("&&&");
                        for (String item : items) {
                            String[] fileds = item.split("###");
                            SourceVo soco = new SourceVo();
                            if (fileds.length > 3) {
                                soco.setSource(fileds[0]);
                                soco.setSuna(fileds[1]);
                                soco.setOwnerCoding(fileds[2]);
                                soco.setOwnerName(fileds[3]);
                            }
                            // Items with fewer than four fields set nothing, so they are kept only
                            // if a new SourceVo already has a non-null source.
                            if (soco.getSource() != null) {
                                sourceList.add(soco);
                            }
                        }

                        // Reuses request 5662, so a pick in GetScanArriveSourceActivity goes
                        // through the same onActivityResult branch as the list screen. Empty data
                        // opens nothing.
                        Intent outIntent = new Intent(NewArriveActivity.this, GetScanArriveSourceActivity.class);
                        outIntent.putExtra("type", "ARRIVE");
                        outIntent.putParcelableArrayListExtra("list", (ArrayList<SourceVo>) sourceList);
                        startActivityForResult(outIntent, 5662);
                    }


                }
            }
        });
    }
}
