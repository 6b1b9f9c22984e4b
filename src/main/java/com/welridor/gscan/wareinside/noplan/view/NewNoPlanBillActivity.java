/*
 * Screen for creating an unplanned stock-count bill: the user picks an owner, scans a location and
 * chooses an adjustment mode, then a button requests a new bill number and submits it with those
 * inputs. The number comes from CreateBill, is kept in mbill and is sent through
 * AddNoPlanBillPresenter. When the reply has neither an error nor data, the detail screen opens
 * for that number. The owner is read from shared preferences and saved back to them, so the choice
 * carries over between visits.
 */
package com.welridor.gscan.wareinside.noplan.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.wareinside.noplan.INoPlanNewContract;
import com.welridor.gscan.wareinside.noplan.presenter.AddNoPlanBillPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewNoPlanBillActivity extends GwBaseActivity implements INoPlanNewContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.new_no_plan_sp)
    Spinner newNoPlanSp;
    @BindView(R.id.tv_no_plan_bill)
    EditText tvNoPlanBill;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.btn_sort_new)
    Button btnSortNew;
    private String ownerName;
    private String ownerCoding;
    /**
     * codeStyles and codeStylesKey are parallel lists: the label the spinner shows at a position
     * maps to the key at the same position.
     */
    private List<String> codeStyles;
    /**
     * Sent as the bill type; holds "0" until the spinner reports a selection, after which it is
     * one of the keys in codeStylesKey.
     */
    private String codeStyle="0";
    private List<String> codeStylesKey;
    private ArrayAdapter<String> adapter;//申明数据适配器
    private OwinVo owinVo;
    private INoPlanNewContract.Presenter mPresenter;
    /**
     * Bill number from the last successful number request; used to open the detail screen once
     * creation succeeds.
     */
    private String mbill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        setContentView(R.layout.activity_no_plan_new_bill);
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, which fills mPresenter, so this line
        // must run before mPresenter is used on the next line.
        new AddNoPlanBillPresenter(this);
        // start is empty in AddNoPlanBillPresenter, so this call has no effect here.
        mPresenter.start();
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("新建无计划盘点单");
        String owneryDefault = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        // ownerCoding is taken from the cache too, so a submission made without opening the owner
        // picker uses the last saved code, or an empty string if none was saved.
        ownerCoding=CacheUtil.getInstance().getSharedPreferences(this,"ownerCoding", "");
        otherNewGetOwner.setText(owneryDefault);
        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewNoPlanBillActivity.this, GetOwnerActivity.class);
                // The request code 5663 is matched in onActivityResult to recognise the picker's
                // result.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });
        spinnerInit();
        //  生成单号
        btnSortNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The owner text and the location must both be non-blank after trimming
                        // before a bill number is requested; otherwise a toast asks for them and
                        // the device vibrates for 500 ms.
                        if (otherNewGetOwner.getText().toString().trim().isEmpty() || tvNoPlanBill.getText().toString().trim().isEmpty()) {
                            showToast("请选择货主和扫描库位");
                            LocalUtil.Vibrate(NewNoPlanBillActivity.this, 500);
                        } else {
                            newPickBill();
                        }
                    }
                });
            }
        });
    }

    private void spinnerInit() {
        // Adding each label and its key in the same order keeps the two lists aligned: position 0
        // maps to "01" and position 1 to "02".
        codeStyles.add("直接调整库存");
        codeStylesKey.add("01");
        codeStyles.add("不直接调整库存");
        codeStylesKey.add("02");
        adapter = new ArrayAdapter<String>(NewNoPlanBillActivity.this, R.layout.myspinner,
                codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        newNoPlanSp.setAdapter(adapter);
        newNoPlanSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int i, long l) {
                String movestyle = codeStyles.get(i);
                // Position i picks the key with the same index; for example, choosing the second
                // entry sets codeStyle to "02".
                codeStyle = codeStylesKey.get(i);
                LogUtil.getInstance().info(LogLevel.INFO,movestyle+"==="+codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void newPickBill() {
        // Asks CreateBill for a new bill number of kind "STOCKOPT"; the reply arrives in a
        // callback, so the UI work is moved onto the main thread.
        CreateBill.getInstance().newPickBill("STOCKOPT", new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                //检查错误状况
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-empty error text means no number was issued, so the bill is not
                        // submitted and a dialog shows the error.
                        if (!TextUtils.isEmpty(msgBean.getError())) {//报错了
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("生成失败", msgBean.getError());
                                }
                            });
                        } else {//没有报错
                            LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                            // The number is stored before submitting so that addNoPlanBillBack can
                            // pass it to the detail screen.
                            mbill=msgBean.getData();
                            addNoPlanBill(msgBean.getData());
                        }
                    }
                });
            }
        });
    }

    private void addNoPlanBill(String bill) {
        // Sends the current spinner key, the untrimmed text of the location field and the owner
        // code.
        mPresenter.addNoPlanBill(bill, codeStyle, tvNoPlanBill.getText().toString(), ownerCoding);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5663:
                // A null result intent, for example when the picker closes without a choice,
                // leaves the previous owner in place.
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);
                    // Saving both the name and the code keeps the defaults read in intView in step
                    // with this choice on the next visit.
                    CacheUtil.getInstance().setEditor(this, "owner", ownerName);
                    CacheUtil.getInstance().setEditor(this, "ownerCoding", ownerCoding);
                }
                break;
        }
    }

    @Override
    public void addNoPlanBillBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error text leads to a failure dialog and the failure sound.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewNoPlanBillActivity.this, R.raw.read_fail);
                } else if (TextUtils.isEmpty(bean.getData())) {
                    // Success is taken to be an empty data field; a reply that has data and no
                    // error leads to no action here.
                    Bundle bundle = new Bundle();
                    bundle.putString("number", mbill);
                    startActivity(NoPlanDetailActivity.class, bundle);

                }
            }
        });
    }

    @Override
    public void setPresenter(INoPlanNewContract.Presenter presenter) {
        // CheckNotNull rejects a null presenter before it is stored.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's model when the screen is destroyed.
        mPresenter.onDestroy();
    }
}
