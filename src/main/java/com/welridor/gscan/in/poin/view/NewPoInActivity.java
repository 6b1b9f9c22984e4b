/*
 * Screen for creating an inbound bill. The user sets an owner, a storage and a source, where the
 * source is either picked in another activity or scanned into a dialog, and then submits. Owner
 * and storage are first filled from SharedPreferences through CacheUtil, then overwritten by
 * picker results or by a chosen source, which also locks those two views. Submitting first asks
 * CreateBill for a new bill number, keeps it in mBill, then hands the bill and the current codings
 * to the presenter. The presenter answers through addinBill(MsgBean) and getPoinSourceBack, which
 * both post to the UI thread before touching views.
 */
package com.welridor.gscan.in.poin.view;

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
import com.welridor.config.SysSetConfig;
import com.welridor.global.CheckArr;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.view.GetArriveSourceActivity;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.in.poin.IPoinNewContract;
import com.welridor.gscan.in.poin.presenter.impl.PoInNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NewPoInActivity extends GwBaseActivity implements IPoinNewContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_sp_in_bill_code_style)
    Spinner otherSpInBillCodeStyle;
    @BindView(R.id.tran_in_soco)
    Spinner tranInSoco;
    @BindView(R.id.et_soco)
    EditText etSoco;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.other_new_get_storage)
    TextView otherNewGetStorage;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.ll_code_style)
    LinearLayout llCodeStyle;


    /**
     * Assigned only in setPresenter, and every call on it assumes that has already happened.
     */
    IPoinNewContract.Presenter mPresenter;
    /**
     * Parallel lists filled in spinnerInit: the label at index i in codeStyles maps to the key at
     * the same index in codeStylesKey, so both must grow together.
     */
    private List<String> codeStyles = null;
    private List<String> codeStylesKey = null;
    private ArrayAdapter<String> adapter = null;
    /**
     * Key sent as the last argument of the presenter's addinBill; "0" pairs with the label "普通入库"
     * and "1" with "装箱入库".
     */
    private String codeStyle = "0";
    private ArrayAdapter<String> socoAdapter;
    /**
     * Current source mode, copied from tranInSoco's selected item; etSoco's click handler compares
     * it with "来源选择" and "来源扫描", and this default makes a tap before any selection open the scan
     * dialog.
     */
    private String socoTye = "来源扫描";

    private String ownerCoding;
    private String storageCoding;
    private OwinVo owinVo;
    private SourceVo soco;
    private String storageName;
    private String ownerName;
    private SourceVo storage;
    /**
     * Bill number from CreateBill, kept so addinBill(MsgBean) can pass it on to InDetailActivity
     * after the presenter answers.
     */
    private String mBill;
    /**
     * Rebuilt on each BindDialog call; tvTitle and tvCode point into the latest one.
     */
    private AlertDialog bindDialog;
    private TextView tvTitle;
    private TextView tvCode;
    private List<SourceVo> sourceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeStyles = new ArrayList<String>();
        codeStylesKey = new ArrayList<String>();
        setContentView(R.layout.activity_new_in_bill);
        ButterKnife.bind(this);
        // mPresenter is assigned only in setPresenter, so the start() call below relies on this
        // constructor calling back into setPresenter.
        new PoInNewPresenter(this);
        mPresenter.start();
        // Runs after ButterKnife.bind because it writes to the bound views.
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("新建入库单");

        //设置货主和仓库
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        // The codings, not the names, are what get submitted; onActivityResult caches them with
        // the names, so the last owner and storage chosen are prefilled here. Missing keys leave
        // the views empty, which the submit check rejects.
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        storageCoding = CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");

        otherNewGetStorage.setText(storage);
        otherNewGetOwner.setText(owner);

        //选择入库类型
        if ("1".equals(SysSetConfig.getInstance().getStockinPackBox())) {
            // A setting of "1" forces packed-box mode; "2" instead shows the row holding
            // otherSpInBillCodeStyle so the user picks the mode; any other value keeps "0".
            codeStyle = "1";
        }

        if ("2".equals(SysSetConfig.getInstance().getStockinPackBox())) {
            llCodeStyle.setVisibility(View.VISIBLE);
        }

        // Both spinners need codeStyles and codeStylesKey, which onCreate created before calling
        // this method.
        spinnerSocoInit();
        spinnerInit();
        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewPoInActivity.this, GetOwnerActivity.class);
                // Request code 5663 is handled in onActivityResult, which stores and caches the
                // picked owner.
                NewPoInActivity.this.startActivityForResult(getOwnerIntent, 5663);
            }
        });
        otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewPoInActivity.this, GetStorageActivity.class);
                // Request code 5664 returns the storage to onActivityResult.
                NewPoInActivity.this.startActivityForResult(getOwnerIntent, 5664);
            }
        });

        etSoco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the source field repeats the action of the current mode, so the picker
                // or scan dialog can be reopened without changing the spinner.
                if (TextUtils.equals("来源选择", socoTye)) {

                    Intent outIntent = new Intent(NewPoInActivity.this, GetArriveSourceActivity.class);
                    outIntent.putExtra("type", "POIN");
                    NewPoInActivity.this.startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {
                    BindDialog("请扫描来源");
                }
            }
        });

        tranInSoco.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    // Resets the spinner's private record of the previous selection on every
                    // touch, so choosing the entry already selected still counts as a change and
                    // onItemSelected runs again. If the field cannot be reached, the exception is
                    // only printed.
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true);
                    field.setInt(tranInSoco, AdapterView.INVALID_POSITION);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns false so the touch is not consumed and the spinner still opens its
                // dropdown.
                return false;
            }
        });

        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NoDoubleClickUtils drops taps that come too close together, so one press starts
                // at most one bill request.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    NewPoInActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // Blocks the submit when the owner, storage or source text is blank,
                            // or when the storage view still shows the literal "仓库"; the user gets
                            // a toast and a 500 ms vibration.
                            if (otherNewGetOwner.getText().toString().trim().isEmpty() || otherNewGetStorage.getText().toString().trim().isEmpty() || etSoco.getText().toString().trim().isEmpty() || TextUtils.equals(otherNewGetStorage.getText().toString(), "仓库")) {
                                NewPoInActivity.this.showToast("请选择仓库和货主");
                                LocalUtil.Vibrate(NewPoInActivity.this, 500);
                                return;
                            }
                            newPickBill();
                        }
                    });
                }
            }
        });


    }

    //生成入库单号
    private void newPickBill() {
        // Requests a new bill number of type "POIN". The callback may arrive off the UI thread, so
        // its work is posted back.
        CreateBill.getInstance().newPickBill("POIN", new RequstCallBack() {
            @Override
            public void result(Object o) {
                final MsgBean msgBean = (MsgBean) o;
                NewPoInActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            NewPoInActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On error no bill is created and mBill keeps its previous
                                    // value.
                                    NewPoInActivity.this.showTigInfoDialog("生成失败", msgBean.getError());
                                }
                            });
                        } else {
                            LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                            // Set before addinBill because the presenter's reply reads mBill to
                            // open the detail screen.
                            mBill = msgBean.getData();
                            addinBill(msgBean.getData());
                        }
                    }
                });
            }
        });
    }


    /**
     * 扫描绑定
     */
    private void BindDialog(String title) {
        // Any earlier dialog is dropped, so the block below always builds a fresh one with new
        // tvTitle and tvCode views.
        if (bindDialog != null) {
            bindDialog = null;
        }
        if (bindDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_car,
                    null);
            View containerView = dialogView
                    .findViewById(R.id.dialog_bind_car_container);
            tvTitle = (TextView) dialogView
                    .findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) dialogView
                    .findViewById(R.id.tv_bind_car_code);
            tvCode.setText("");
            tvTitle.setText("");
            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Hides the soft keyboard for the focused view and returns true, consuming the
                    // touch so tapping the code field does not raise the keyboard; text is
                    // expected to arrive through key events instead.
                    View view = getCurrentFocus();
                    if (view != null) {// 点击其他地方，收回键盘
                        InputMethodManager imm = (InputMethodManager) NewPoInActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
            });

            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On Enter the dialog closes and a non-empty code is sent, trimmed, to the
                    // presenter, whose answer comes back through getPoinSourceBack; an empty code
                    // only closes the dialog. Returning false lets the key event continue.
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && keyCode == KeyEvent.KEYCODE_ENTER) {
                        //回车键
                        if (bindDialog.isShowing()) {
                            bindDialog.cancel();
                        }
                        if (!tvCode.getText().toString().isEmpty()) {
                            mPresenter.getPoinSource(tvCode.getText().toString().trim());
                        }
                    }
                    return false;
                }
            });

            builder.setView(dialogView);
            // Tapping the dialog's container closes it without a lookup.
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindDialog.cancel();
                }
            });
            bindDialog = builder.create();
            // Both callers pass their own title: "请扫描来源" from the field tap and "请输入来源" from the
            // spinner.
            tvTitle.setText(title);
        }
        if (!bindDialog.isShowing()) {
            bindDialog.show();
        }
    }

    /**
     * 来源方式
     */
    private void spinnerSocoInit() {
        String[] mItems = getResources().getStringArray(R.array.soco_input_type);
        socoAdapter = new ArrayAdapter<String>(this, R.layout.myspinner, mItems);
        socoAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        tranInSoco.setAdapter(socoAdapter);
        tranInSoco.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Stores the selected text so that later taps on etSoco reuse the same mode.
                socoTye = (String) tranInSoco.getSelectedItem();
                if (TextUtils.equals("来源选择", socoTye)) {

                    Intent outIntent = new Intent(NewPoInActivity.this, GetArriveSourceActivity.class);
                    outIntent.putExtra("type", "POIN");
                    NewPoInActivity.this.startActivityForResult(outIntent, 5662);
                } else if (TextUtils.equals("来源扫描", socoTye)) {

                    BindDialog("请输入来源");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //新建入库单
    private void addinBill(String bill) {
        if (soco != null && soco.getSource().equals("无来源")) {

        }
        // Arguments in order: bill number, the source text as shown, the fixed value "01", storage
        // coding, user id from NetWork, organization from SysSetConfig, owner coding and
        // codeStyle. The codings come from the cache, a picker or the chosen source, whichever set
        // them last.
        mPresenter.addinBill(bill, etSoco.getText().toString(), "01", storageCoding, NetWork.getInstance().getUserId(), SysSetConfig.getInstance().getOrganization(), ownerCoding, codeStyle);
    }

    private void spinnerInit() {
        codeStyles.add("普通入库");
        codeStylesKey.add("0");
        codeStyles.add("装箱入库");
        codeStylesKey.add("1");

        adapter = new ArrayAdapter<String>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        otherSpInBillCodeStyle.setAdapter(adapter);
        otherSpInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i maps into both parallel lists; for example, i = 1 gives the label "装箱入库"
                // and the key "1".
                String value = (String) codeStyles.get(i);
                codeStyle = (String) codeStylesKey.get(i);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; only a null data Intent makes a case do nothing.
        switch (requestCode) {
            // 选择来源
            case 5662:
                if (data != null) {

                    soco = data.getParcelableExtra("source");
                    etSoco.setText(soco.getSource());
                    // A real source fixes owner and storage: both views are disabled and the
                    // codings come from the source, with the storage view showing the coding. The
                    // "无来源" entry re-enables manual picking and leaves the current codings in
                    // place.
                    if (!soco.getSource().equals("无来源")) {
                        otherNewGetOwner.setEnabled(false);
                        otherNewGetStorage.setEnabled(false);
                        otherNewGetOwner.setText(soco.getOwnerCoding());
                        ownerCoding = soco.getOwnerCoding();
                        storageCoding = soco.getStorageCoding();
                        otherNewGetStorage.setText(soco.getStorageCoding());
                    } else {
                        otherNewGetOwner.setEnabled(true);
                        otherNewGetStorage.setEnabled(true);
                    }
                }
                break;

            //选择货主
            case 5663:
                if (data != null) {
                    // The name is shown and the coding is submitted; both are cached under the
                    // keys intView reads, so the choice carries over to the next time this screen
                    // opens.
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");

                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);

                    CacheUtil.getInstance().setEditor(this, "owner", ownerName);
                    CacheUtil.getInstance().setEditor(this, "ownerCoding", ownerCoding);

                }
                break;

            //选择仓库
            case 5664:
                if (data != null) {
                    // Same pattern as the owner case, using the storage keys that intView reads.
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");

                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    otherNewGetStorage.setText(storageName);

                    CacheUtil.getInstance().setEditor(this, "storage", storageName);
                    CacheUtil.getInstance().setEditor(this, "storageCoding", storageCoding);
                }
                break;
        }

    }

    @Override
    public void setPresenter(IPoinNewContract.Presenter presenter) {
        // This is the only place mPresenter is assigned; onCreate needs it set before start().
        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }


    /**
     * 跳转到增加明细页面
     */
    @Override
    public void addinBill(final MsgBean bean) {
        // Posts to the UI thread because the presenter's reply may come from another thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                // An error shows a dialog and plays a failure sound unless the activity is
                // finishing. Only a reply with no error and empty data opens InDetailActivity,
                // passing mBill under "number"; a reply that carries data does nothing.
                if (!TextUtils.isEmpty(bean.getError())) {
                    if (!isFinishing()) {
                        NewPoInActivity.this.showTigInfoDialog("新建失败", bean.getError());
                        SoundUtil.playSound(NewPoInActivity.this, R.raw.read_fail);
                    }
                } else if (TextUtils.isEmpty(bean.getData())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", mBill);
                    NewPoInActivity.this.startActivity(InDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void getPoinSourceBack(final MsgBean msgBean) {
        NewPoInActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    NewPoInActivity.this.showTigInfoDialog("新建失败", msgBean.getError());
                    SoundUtil.playSound(NewPoInActivity.this, R.raw.read_fail);
                } else if (!TextUtils.isEmpty(msgBean.getData())) {

                    // Splits the reply's ext on "###". Field 3 becomes the source, 5 the suna, 6
                    // both owner coding and owner name, and 13 both storage coding and storage
                    // name.
                    String[] fileds = msgBean.convertExt("###");

                    // This local variable shadows the soco field, so the field keeps whatever the
                    // picker last returned.
                    SourceVo soco = new SourceVo();
                    soco.setSource(CheckArr.check(fileds, 3));
                    soco.setSuna(CheckArr.check(fileds, 5));
                    soco.setOwnerCoding(CheckArr.check(fileds, 6));
                    soco.setOwnerName(CheckArr.check(fileds, 6));
                    soco.setStorageCoding(CheckArr.check(fileds, 13));
                    soco.setStorageName(CheckArr.check(fileds, 13));


                    etSoco.setText(soco.getSource());
                    // Same locking as a picked real source in onActivityResult: owner and storage
                    // become read-only and take the source's codings.
                    otherNewGetOwner.setEnabled(false);
                    otherNewGetStorage.setEnabled(false);
                    otherNewGetOwner.setText(soco.getOwnerCoding());
                    ownerCoding = soco.getOwnerCoding();
                    storageCoding = soco.getStorageCoding();
                    otherNewGetStorage.setText(soco.getStorageCoding());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies the presenter after the base class has run its own teardown.
        mPresenter.onDestroy();
    }
}
