/*
 * Collects an owner, a storage and an optional source for a new purchase-return bill, gets a bill
 * number from CreateBill, then hands the bill to the presenter and opens the detail screen. Owner
 * and storage are preloaded from shared preferences. The picker activities started for a result
 * update them and save them back, and a picked source also sets the owner. On the create button,
 * newPickBill obtains the number, addinBill passes it to the presenter with the source and the
 * storage code, and addBillBack reacts to the presenter's reply.
 */
package com.welridor.gscan.Return.buyreturn.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.Return.buyreturn.IBuyReturnNewContract;
import com.welridor.gscan.Return.buyreturn.presenter.impl.BuyReturnNewPresenter;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class NewBuyReturnActivity extends GwBaseActivity implements IBuyReturnNewContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_sp_in_bill_code_style)
    Spinner otherSpInBillCodeStyle;
    /**
     * Filled only through setPresenter, which the presenter created in onCreate must call before
     * start runs on the next line.
     */
    IBuyReturnNewContract.Presenter mPresenter;
    @BindView(R.id.tv_other_soure)
    TextView tvOtherSoure;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.other_new_get_storage)
    TextView otherNewGetStorage;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.ll_code_style)
    LinearLayout llCodeStyle;
    //货主
    private String ownerName;
    /**
     * Starts as the cached value and is then overwritten by a picked owner or by a picked source's
     * owner, whichever came last.
     */
    private String ownerCoding;
    //仓库
    private String storageName;
    /**
     * Sent with every addBill; if nothing was saved it falls back to the empty default given to
     * the cache lookup.
     */
    private String storageCoding;
    private ArrayAdapter<String> adapter;
    /**
     * The value taken from source_type_values at the spinner position, while source_type supplies
     * the shown labels, so both arrays must share order and length.
     */
    private String socoStyle;
    /**
     * The chosen source, or null when none was picked or when the spinner selects an empty or
     * ReturnGuide style; addinBill sends an empty source when it is null.
     */
    private SourceVo soco;
    /**
     * The last requested bill number, kept so addBillBack can open the detail screen for it.
     */
    private String mBill;
    private OwinVo owinVo;
    private SourceVo storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_return_bill);
        ButterKnife.bind(this);
        new BuyReturnNewPresenter(this);
        mPresenter.start();
        intView();

    }

    private void intView() {
        headerBarTvTitle.setText("新建采退出库单");
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        // The codes are read separately from the shown names; the codes are what addBill sends,
        // while the text views only decide whether the create button proceeds.
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        storageCoding = CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");
        otherNewGetStorage.setText(storage);
        otherNewGetOwner.setText(owner);
        // The source-type row is hidden, but spinnerInit still runs and its selection listener
        // still decides whether the source field is enabled.
        llCodeStyle.setVisibility(View.GONE);
        spinnerInit();
        // Each picker uses its own request code (source 5662, owner 5663, storage 5664), and
        // onActivityResult switches on that code to know which extras to read.
        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewBuyReturnActivity.this, GetOwnerActivity.class);
                startActivityForResult(getOwnerIntent, 5663);
            }
        });
        otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewBuyReturnActivity.this, GetStorageActivity.class);
                startActivityForResult(getOwnerIntent, 5664);
            }
        });
        tvOtherSoure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outIntent = new Intent(NewBuyReturnActivity.this, GetBuyReturnSoActivity.class);
                startActivityForResult(outIntent, 5662);
            }
        });
        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The check reads the displayed owner and storage text, not the codes, so
                        // a cached name with an empty code still passes.
                        if (otherNewGetOwner.getText().toString().trim().isEmpty() || otherNewGetStorage.getText().toString().trim().isEmpty()) {
                            showToast("请选择仓库货主");
                            LocalUtil.Vibrate(NewBuyReturnActivity.this, 500);
                        } else {
                            newPickBill();
                        }
                    }
                });
            }
        });
    }

    private void newPickBill() {
        // The callback goes on only when the reply carries a non-empty number in getData;
        // otherwise nothing further happens and no message is shown.
        CreateBill.getInstance().newPickBill("purchasreturn", new RequstCallBack() {
            @Override
            public void result(Object object) {
                // The callback object is cast to MsgBean, so CreateBill must reply with one.
                MsgBean msgBean = (MsgBean) object;
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    addinBill(msgBean.getData());
                }
            }
        });
    }

    private void addinBill(String bill) {
        // Example: with no source picked this sends ""; a source equal to the marker string
        // compared below becomes a single space; any other source text is passed unchanged.
        String source = "";
        if (soco != null) {
            source = soco.getSource();
            if (source.equals("无来源")) {
                source = " ";
            }
        }
        // Stored before addBill so that addBillBack can open this number when the reply arrives.
        mBill = bill;
        mPresenter.addBill(bill, source,storageCoding);
    }

    private void spinnerInit() {
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, getResources().getStringArray(R.array.source_type));
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        otherSpInBillCodeStyle.setAdapter(adapter);
        otherSpInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The values array is fetched again on each selection and indexed by the same
                // position as the label array.
                socoStyle = getResources().getStringArray(R.array.source_type_values)[position];
                // Example: an empty value or ReturnGuide disables the source field and clears
                // soco, so addinBill then sends an empty source; any other value allows picking
                // one.
                if (!socoStyle.trim().isEmpty() && !socoStyle.equals("ReturnGuide")) {
                    tvOtherSoure.setEnabled(true);
                } else {
                    tvOtherSoure.setEnabled(false);
                    tvOtherSoure.setText("");
                    soco = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5662:
                // A null intent is skipped; resultCode is not checked, so any returned intent is
                // used.
                if (data != null) {
                    soco = data.getParcelableExtra("source");
                    tvOtherSoure.setText(soco.getSource());
                    otherNewGetOwner.setText(soco.getOwnerName());
                    // A source other than the marker string locks the owner field to the source's
                    // owner; the marker leaves it editable.
                    if (!soco.getSource().equals("无来源")) {
                        otherNewGetOwner.setEnabled(false);
                    } else {
                        otherNewGetOwner.setEnabled(true);
                    }
                    // ownerCoding follows the source, but the cache is not updated here, unlike in
                    // the owner branch below.
                    ownerCoding = soco.getOwnerCoding();
                }
                break;
            case 5663:
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);
                    // Saved so that the next new-bill screen starts with this owner.
                    CacheUtil.getInstance().setEditor(this, "owner", ownerName);
                    CacheUtil.getInstance().setEditor(this, "ownerCoding", ownerCoding);
                }
                break;
            case 5664:
                if (data != null) {
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    otherNewGetStorage.setText(storageName);
                    // Saved so that the next new-bill screen starts with this storage, and its
                    // code feeds the next addBill.
                    CacheUtil.getInstance().setEditor(this, "storage", storageName);
                    CacheUtil.getInstance().setEditor(this, "storageCoding", storageCoding);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }


    @Override
    public void setPresenter(IBuyReturnNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void addBillBack(final MsgBean msgBean) {
        // The dialog, the sound and the navigation all run through runOnUiThread, whichever thread
        // the presenter replies on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error text takes priority: a dialog and a failure sound, and the screen stays
                // open.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("新建失败", msgBean.getError());
                    SoundUtil.playSound(NewBuyReturnActivity.this, R.raw.read_fail);
                } else {
                    // A reply with no error and no data opens the detail screen for mBill; a reply
                    // that carries data does nothing further here.
                    if (TextUtils.isEmpty(msgBean.getData())){
                        Bundle bundle = new Bundle();
                        bundle.putString("number", mBill);
                        startActivity(BuyReturnDetailActivity.class, bundle);
                    }
                }
            }
        });
    }
}
