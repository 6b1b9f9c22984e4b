/*
 * Screen for creating a new bill of this kind. The user picks a code style from a two-entry
 * spinner and an owner from GetThzyOwcoActivity, then presses the button. The button asks
 * CreateBill for a new bill number; on success the number is kept in mBill and sent with
 * ownerCoding and codeStyle to the presenter through addThzyOpt. The presenter answers in
 * addThzyOptBack, which either shows the error or opens ThzyAddDetailActivity with mBill.
 * codeStyle and the owner fields are shared state, filled by the spinner listener and
 * onActivityResult and read when the bill is sent.
 */
package com.welridor.gscan.tools.thzy.view;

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
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.tools.thzy.IThzyNewContract;
import com.welridor.gscan.tools.thzy.presenter.NewThzyPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewThzyActivity extends GwBaseActivity implements IThzyNewContract.View {

    private IThzyNewContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.new_spi_thzy)
    Spinner newSpiThzy;
    @BindView(R.id.new_thzy_btn)
    Button newThzyBtn;
    private String mBill;
    private SourceVo storage;
    private SourceVo soco;
    private OwinVo owinVo;
    private ArrayAdapter<String> adapter;
    /**
     * Starts at "0", which is not one of the spinner keys, until the selection listener replaces
     * it.
     */
    private String codeStyle = "0";
    /**
     * Parallel lists: entry i of codeStyles is the label shown and entry i of codeStylesKey is the
     * value sent, so they must be appended in pairs.
     */
    private List<String> codeStyles;
    private List<String> codeStylesKey;
    @BindView(R.id.ll_thzy)
    LinearLayout llThzy;
    @BindView(R.id.tv_thzy)
    TextView tvThzy;
    private String storageName;
    private String storageCoding;
    private String ownerName;
    /**
     * Filled only from the owner picker's result; it stays null until an owner is picked, and
     * addinBill passes it on as it is.
     */
    private String ownerCoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        setContentView(R.layout.activity_new_thzy_bill);
        ButterKnife.bind(this);
        // mPresenter is assigned only in setPresenter, so start() below relies on this constructor
        // having passed the presenter back through it.
        new NewThzyPresenter(this);
        mPresenter.start();
        intView();
    }


    private void intView() {
        headerBarTvTitle.setText("新建商品分类单");
        spinnerInit();
        tvThzy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outIntent = new Intent(NewThzyActivity.this, GetThzyOwcoActivity.class);
                outIntent.putExtra("style", codeStyle);
                // This request code must match the case in onActivityResult, which is where the
                // chosen owner is read back.
                startActivityForResult(outIntent, 5662);
            }
        });
        newThzyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener already runs on the UI thread, so runOnUiThread executes
                // newPickBill at once rather than queuing it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newPickBill();
                    }
                });
            }
        });
    }


    private void newPickBill() {
        CreateBill.getInstance().newPickBill("thzy", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // Data wins over error: a non-empty number is stored in mBill before addinBill,
                // because addThzyOptBack later reads mBill to open the detail screen. If both
                // fields are empty nothing happens.
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    mBill = msgBean.getData();
                    addinBill(msgBean.getData());
                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("生成失败", msgBean.getError());
                }
            }
        });
    }

    private void addinBill(String bill) {
        mPresenter.addThzyOpt(bill, ownerCoding, codeStyle);
    }

    private void spinnerInit() {
        // Labels and keys are added together so indexes match; for example, choosing position 1
        // sets codeStyle to "2".
        codeStyles.add("货号");
        codeStylesKey.add("1");
        codeStyles.add("季节");
        codeStylesKey.add("2");

        adapter = new ArrayAdapter<String>(this,
                R.layout.myspinner, codeStyles);
        //为适配器设置下拉列表下拉时的菜单样式。
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        //将适配器添加到下拉列表上
        newSpiThzy.setAdapter(adapter);
        //为下拉列表设置各种事件的响应，这个事响应菜单被选中
        newSpiThzy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = codeStyles.get(position);
                // The key, not the label, becomes codeStyle and is what addinBill sends to the
                // presenter.
                codeStyle = codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    public void addThzyOptBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error is checked first; only an empty error with empty data opens the detail
                // screen. Non-empty data with no error leaves the screen as it is.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewThzyActivity.this, R.raw.read_fail);
                } else if (TextUtils.isEmpty(bean.getData())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", mBill);
                    startActivity(ThzyAddDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5662:
                // If the picker closes without setting a result the Intent is null, and the
                // previous owner stays in place.
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    // owinVo is rebuilt from the name and coding extras only; the coltCode extra
                    // is not read here, and both keys are cached again with the values the picker
                    // already stored.
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    tvThzy.setText(ownerName);
                    CacheUtil.getInstance().setEditor(this, "owner", ownerName);
                    CacheUtil.getInstance().setEditor(this, "ownerCoding", ownerCoding);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IThzyNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
