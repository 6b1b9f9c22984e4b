/*
 * Runs the screen for creating a new bill. The user picks an owner and a storage location, each
 * through a child screen whose result is written back here and cached. The user chooses a code
 * style from a spinner that the presenter fills, then presses the button. Pressing it first asks
 * CreateBill for a fresh bill number, keeps it in mBill, and passes it with the chosen codes to
 * the presenter's addOtherOutBill. The presenter replies through getBusinessTypeBack and
 * addOtherOutBillBack, which both move to the UI thread, and a successful add opens
 * OtherOutBillDetailActivity with the number, storage and owner.
 */
package com.welridor.gscan.out.otherout.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.out.otherout.IOtheOutNewContract;
import com.welridor.gscan.out.otherout.presenter.impl.OtherOutNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherNewOutBillActivity extends GwBaseActivity implements
        IOtheOutNewContract.View {

    /**
     * Assigned only in setPresenter, so onCreate relies on the presenter constructor calling
     * setPresenter before start() runs.
     */
    IOtheOutNewContract.Presenter mPresenter;

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    @BindView(R.id.other_sp_out_bill_code_style)
    Spinner otherSpOutBillCodeStyle;

    @BindView(R.id.otherout_new_get_owner)
    TextView otherNewGetOwner;

    @BindView(R.id.otherout_new_get_storage)
    TextView otherNewGetStorage;

    @BindView(R.id.otherout_new_btn)
    Button otherNewBtn;

    private OwinVo owinVo;

    private String ownerName;
    private String storageName;
    private String ownerCoding;
    private String storageCoding;
    /**
     * Key of the chosen code style, sent with the new bill; set to "03" when the spinner is
     * filled, then replaced by the key at the selected position.
     */
    private String codeStyle;
    /**
     * Bill number from the last non-empty CreateBill reply; reused as the "number" extra when the
     * add succeeds.
     */
    private String mBill;
    private SourceVo soco;
    private SourceVo storage;
    /**
     * Parallel lists: index i of codeStyles is the label shown in the spinner and index i of
     * codeStylesKey is its key; entries are only ever appended.
     */
    private List<String> codeStyles;
    private List<String> codeStylesKey;
    private ArrayAdapter<String> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists exist before the presenter starts, so spinnerInit can append to them whenever
        // the business-type reply arrives.
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        setContentView(R.layout.activity_other_new_out_bill);
        // Must run before intView, which reads and sets the bound views.
        ButterKnife.bind(this);
        new OtherOutNewPresenter(this);
        mPresenter.start();
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("新建其它出库单");
        // Restores the last owner and storage picked on this device; with the empty defaults both
        // fields stay blank and the create button refuses to proceed.
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        storageCoding = CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");
        otherNewGetStorage.setText(storage);
        otherNewGetOwner.setText(owner);

        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(OtherNewOutBillActivity.this, GetOwnerActivity.class);
                // Request code 5663 routes the picked owner to the matching branch of
                // onActivityResult.
                OtherNewOutBillActivity.this.startActivityForResult(getOwnerIntent, 5663);
            }
        });

        otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(OtherNewOutBillActivity.this, com.welridor.gscan.in.otherin.view.GetStorageActivity.class);
                // Request code 5664 routes the picked storage to its branch of onActivityResult.
                OtherNewOutBillActivity.this.startActivityForResult(getOwnerIntent, 5664);
            }
        });


        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks the visible names, not ownerCoding or storageCoding, so names restored
                // from the cache count as a valid choice.
                if (otherNewGetOwner.getText().toString().trim().isEmpty()
                        || otherNewGetStorage.getText().toString().trim().isEmpty()) {
                    showToast("请选择仓库和货主");
                    LocalUtil.Vibrate(OtherNewOutBillActivity.this, 500);
                    return;
                }

                newPickBill();
            }
        });
    }

    private void newPickBill() {
        // Only a reply with non-empty data goes on to the add request; an empty reply ends the
        // flow with no message.
        CreateBill.getInstance().newPickBill("otherout", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    mBill = msgBean.getData();
                    addOtherOutBill(msgBean.getData());
                }
            }
        });
    }

    private void addOtherOutBill(String bill) {
        // Sends the new number with two single-space strings, the chosen code style, storage and
        // owner codes, the user id, the organization and "0", in that order.
        mPresenter.addOtherOutBill(bill, " "
                , " "
                , codeStyle
                , storageCoding
                , ownerCoding
                , NetWork.getInstance().getUserId()
                , SysSetConfig.getInstance().getOrganization()
                , "0");
    }

    // data holds "key###value" entries separated by "&&&"
    private void spinnerInit(String data) {
        // Null or empty data leaves the spinner as it was. Each "&&&" entry needs a "###" so that
        // index 1 exists; for example, "A###x&&&B###y" adds labels x and y with keys A and B, and
        // selecting position 1 sets codeStyle to B.
        if (!TextUtils.isEmpty(data)) {
            String[] split = data.split("&&&");
            for (String sp : split) {
                String[] spL = sp.split("###");
                String value = spL[1];
                String key = spL[0];
                codeStyles.add(value);
                codeStylesKey.add(key);
            }
            adapter = new ArrayAdapter<String>(this, R.layout.myspinner, codeStyles);
            otherSpOutBillCodeStyle.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setDropDownViewResource(R.layout.dropdown_stytle);
            // Stays in effect until onItemSelected runs for a selection.
            codeStyle = "03";

            otherSpOutBillCodeStyle.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    String s = codeStyles.get(position);
                    codeStyle = codeStylesKey.get(position);
                    LogUtil.getInstance().info(LogLevel.INFO, s + "===" + codeStyle);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });
        }
    }

    @Override
    public void setPresenter(IOtheOutNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code picks which extras are read; a null data Intent leaves every field
        // unchanged.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    // Shows the names carried by the "soco" object and then disables both pickers,
                    // so those values can no longer be changed here.
                    soco = (SourceVo) data.getSerializableExtra("soco");
                    if (soco.getOwnerName() != null) {
                        otherNewGetOwner.setText(soco.getOwnerName());
                    }
                    if (soco.getStorageName() != null) {
                        otherNewGetStorage.setText(soco.getStorageName());
                    }
                    otherNewGetOwner.setEnabled(false);
                    otherNewGetStorage.setEnabled(false);
                }
                break;
            case 5663:
                if (data != null) {
                    // Updates the field and also writes name and code to the cache, so the next
                    // visit to this screen starts with this owner.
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
            case 5664:
                if (data != null) {
                    // Same as the owner branch: the name and code are shown and cached for later
                    // visits.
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
    public void getBusinessTypeBack(final MsgBean bean) {
        // View updates must happen on the main thread, because the presenter may call back from
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                spinnerInit(bean.getData());
            }
        });
    }

    @Override
    public void addOtherOutBillBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty data means success: the detail screen gets mBill and the names now shown.
                // Non-empty data with an empty error gives no feedback at all.
                if (TextUtils.isEmpty(bean.getData())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", mBill);
                    bundle.putString("storage", otherNewGetStorage.getText().toString());
                    bundle.putString("owner", otherNewGetOwner.getText().toString());
                    startActivity(OtherOutBillDetailActivity.class, bundle);
                } else if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(OtherNewOutBillActivity.this, R.raw.read_fail);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own resources once the screen is gone.
        mPresenter.onDestroy();
    }

}
