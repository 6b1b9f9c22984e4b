/*
 * Screen for creating an outbound review (OQC) bill. The user enters a bill, plus a pick-cart code
 * when no-paper picking is set to "1", and presses a button; the presenter looks up the source,
 * and the second "###" field of the reply becomes order. With review type "01" a new bill number
 * is requested, a header is added with order as its source, and the detail screen opens on
 * success. Any other type runs a quick re-check on order and closes the screen if it passes. Every
 * reply handler switches to the UI thread before touching views.
 */
package com.welridor.gscan.out.oqc.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.welridor.config.SysSetConfig;
import com.welridor.global.CommaDialog;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.out.oqc.IOqcNewContract;
import com.welridor.gscan.out.oqc.presenter.impl.OqcNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewOqcActivity extends GwBaseActivity implements IOqcNewContract.View {
    /**
     * bill holds the newly generated review bill number and order holds the source order taken
     * from the lookup reply; both stay null until those replies set them.
     */
    private String bill,order;
    IOqcNewContract.Presenter mPresenter;
    private CommaDialog approveDialog;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.et_in_bill)
    EditText etInBill;
    @BindView(R.id.oqc_spinner)
    Spinner oqcSpinner;
    @BindView(R.id.btn_oqc)
    Button btnOqc;
    @BindView(R.id.et_in_jhc)
    EditText etInJhc;
    @BindView(R.id.ll_jhc)
    LinearLayout llJhc;
    private SourceVo soco;

    private List<String> codeStyles;
    private List<String> codeStylesKey;
    private ArrayAdapter<String> adapter;

    /**
     * Key of the selected review type. "01" is normal review, and any other value, including this
     * initial "0", takes the quick re-check path.
     */
    private String codeStyle = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists must exist before intView runs spinnerInit, which fills them.
        codeStyles = new ArrayList<String>();
        codeStylesKey = new ArrayList<String>();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_oqc_bill);
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, which fills mPresenter, so start only
        // works after this line.
        new OqcNewPresenter(this);
        mPresenter.start();
        intView();
    }
    private void intView(){
        headerBarTvTitle.setText("新建出库复核单");
        spinnerInit();
        // When no-paper picking is "1" the pick-cart row stays visible; otherwise it is hidden and
        // a single space is sent as the cart code.
        if (TextUtils.equals(SysSetConfig.getInstance().getNoPaperPick(),"1")){
            llJhc.setVerticalGravity(0);
        }
        else {
            llJhc.setVisibility(View.GONE);
        }
        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pick-cart field is rejected only when no-paper picking is "1". In both
                // branches the nested check then sends the typed cart code for "1" and a single
                // space otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 判断是否启用无纸化拣货
                        if (SysSetConfig.getInstance().getNoPaperPick().equals("1") == true){
                            // 判断输入框中是否为空
                            if (etInJhc.getText().toString().isEmpty() == true){
                                showToast("请扫描拣货车");
                            }
                            else {
                                if (TextUtils.equals(SysSetConfig.getInstance().getNoPaperPick(),"1")){
                                    mPresenter.getOqcSOCO(etInBill.getText().toString(),etInJhc.getText().toString());
                                }else {
                                    mPresenter.getOqcSOCO(etInBill.getText().toString()," ");

                                }
                            }
                        }
                        else {
                            if (TextUtils.equals(SysSetConfig.getInstance().getNoPaperPick(),"1")){
                                mPresenter.getOqcSOCO(etInBill.getText().toString(),etInJhc.getText().toString());
                            }else {
                                mPresenter.getOqcSOCO(etInBill.getText().toString()," ");

                            }
                        }

                    }
                });

            }
        });
        btnOqc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quick-review button reuses the normal button's listener, so both run the
                // same lookup even though only one is visible at a time.
                otherNewBtn.performClick();
            }
        });
    }

    @Override
    public void getOqcSOCOBack(MsgBean oqcSOCOBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null reply, an error text and empty data each show a failure dialog and play
                // the fail sound; order is read only after all three checks pass.
                if (oqcSOCOBean == null){
                    showTigInfoDialog("新建失败","数据为空");
                    SoundUtil.playSound(NewOqcActivity.this, R.raw.read_fail);
                    return;
                }
                if (!TextUtils.isEmpty(oqcSOCOBean.getError())){
                    showTigInfoDialog("新建失败",oqcSOCOBean.getError());
                    SoundUtil.playSound(NewOqcActivity.this, R.raw.read_fail);
                }
                else {
                    if (TextUtils.isEmpty(oqcSOCOBean.getData())==true){
                        showTigInfoDialog("新建失败","数据为空");
                        SoundUtil.playSound(NewOqcActivity.this, R.raw.read_fail);
                    }
                    else {
                        String db[] = oqcSOCOBean.convertExt("###" );
                        // For data "X###ORD1", order becomes "ORD1"; with only one field, order
                        // keeps its earlier value.
                        if (db.length>1){
                            order = db[1];
                        }
                        if (codeStyle.equals("01") == true){
                            newPickBill();
                        }else {
                            // 快速复核
                            mPresenter.review(order);
                        }
                    }

                }

            }
        });
    }

    // 快速复核回调
    @Override
    public void reviewBack(MsgBean review) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The review reply closes any open approval dialog before the result is shown.
                if (approveDialog != null) {
                    approveDialog.cancel();
                }
                // An empty error text counts as success: the screen plays the success sound, shows
                // a toast and finishes.
                if (TextUtils.isEmpty(review.getError())) {
                    SoundUtil.playSound(NewOqcActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    NewOqcActivity.this.finish();
                } else {
                    SoundUtil.playSound(NewOqcActivity.this, R.raw.read_fail);
                    showTigInfoDialog("审核失败 ", review.getError());
                }
            }
        });
    }

    private void spinnerInit(){
        // codeStyles holds the labels and codeStylesKey holds the matching keys at the same
        // positions, so index 0 is "01" for normal review and index 1 is "02" for quick review.
        codeStyles.add("普通复核");
        codeStylesKey.add("01");
        codeStyles.add("快捷复核");
        codeStylesKey.add("02");

        //将可选内容与ArrayAdapter连接起来
        adapter = new ArrayAdapter<String>(this,R.layout.myspinner,codeStyles);
        //设置下拉列表的风格
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        oqcSpinner.setAdapter(adapter);

        oqcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String tex = codeStyles.get(position);
                codeStyle = (String)codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO,tex+"==="+codeStyle);

                // Only one action button is shown at a time: otherNewBtn for "01", btnOqc for any
                // other key.
                if (TextUtils.equals(codeStyle,"01")){
                    otherNewBtn.setVisibility(View.VISIBLE);
                    btnOqc.setVisibility(View.GONE);
                }
                else {
                    otherNewBtn.setVisibility(View.GONE);
                    btnOqc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void newPickBill(){
        // Asks for a new bill number under "oqc". On data, the number becomes bill and a header is
        // added; on an error, the failure dialog is shown; a reply with neither does nothing.
        CreateBill.getInstance().newPickBill("oqc" , new RequstCallBack(){
            @Override
            public void result(Object bean) {
                MsgBean msgBean = (MsgBean) bean;
                NewOqcActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msgBean.getData())){
                            LogUtil.getInstance().info(LogLevel.INFO,"生成单号成功: "+msgBean.getData());
                            bill = msgBean.getData();
                            // 添加复核单单头
                            addinBill(bill);

                        }
                        else if (!TextUtils.isEmpty(msgBean.getError())){
                            showTigInfoDialog("新建失败",msgBean.getError());
                            SoundUtil.playSound(NewOqcActivity.this, R.raw.read_fail);
                        }
                    }
                });
            }
        });
    }

    private void addinBill(String code) {
        // The header links the new bill to order from the lookup reply, which serves as its
        // source.
        mPresenter.addinBill(code,order);
    }

    @Override
    public void setPresenter(IOqcNewContract.Presenter p) {
        mPresenter = CheckNotNull.checkNotNull(p);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's models, which also unregisters QuickReview from its message
        // name.
        mPresenter.onDestroy();
    }

    @Override
    public void addinBillBack(MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An error text takes priority over data. On success, the detail screen opens with
                // the new bill under the key "number"; a reply with neither does nothing.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("新建失败", msgBean.getError());
                    SoundUtil.playSound(NewOqcActivity.this, R.raw.read_fail);
                } else if (!TextUtils.isEmpty(msgBean.getData())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number",bill);
                    startActivity(OqcDetailActivity.class, bundle);

                }
            }
        });
    }

}
