/*
 * Screen that creates a new sheft bill from a scanned storage code. A button tap checks the input,
 * then converts the code to a real storage id through GetWHIDByIDCode when the conwhid setting is
 * "1". Next it asks CreateBill for a new bill number and saves the bill through the presenter. A
 * save reply with no error and no data opens SheftBillDetailActivity with the new number. Results
 * come back through callbacks, so every UI change is posted with runOnUiThread.
 */
package com.welridor.gscan.wareinside.sheft.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.sheft.ISheftNewContract;
import com.welridor.gscan.wareinside.sheft.model.GetWhty;
import com.welridor.gscan.wareinside.sheft.presenter.impl.SheftNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewSheftBillActivity extends GwBaseActivity implements ISheftNewContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.tv_sheft_new)
    EditText tvSheftNew;
    @BindView(R.id.btn_sheft_new)
    Button btnSheftNew;
    @BindView(R.id.ll_sheft_tip)
    LinearLayout llSheftTip;

    ISheftNewContract.Presenter mPresenter;

    private String mbill;
    /**
     * Recomputed on every tap from the config: "1" means the scanned code is converted before use,
     * "0" means it is used as typed.
     */
    private String isConvert = "";
    //spinner
    private List<String> codeStyles;
    /**
     * Holds the second ### field of each GetWhty item, index-aligned with codeStyles.
     */
    private List<String> codeStylesKey;
    /**
     * Stays null when GetWhty returns no data.
     */
    private ArrayAdapter<String> adapter = null;
    private String codeStyle;
    //real storageid
    private String realStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();

        setContentView(R.layout.activity_sheft_new_in_bill);
        ButterKnife.bind(this);

        // The presenter's constructor calls setPresenter, which assigns mPresenter, so this line
        // must run before start on the next line.
        new SheftNewPresenter(this);
        mPresenter.start();
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("新建理货上架单");

        spinnerInit();
        llSheftTip.setVisibility(View.GONE);

        btnSheftNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming applies only to this emptiness test; the untrimmed text is what later
                // becomes the storage id.
                if (tvSheftNew.getText().toString().trim().isEmpty()) {
                    showToast("请扫描库位");
                    // 500 ms vibration alongside the toast for an empty storage field.
                    LocalUtil.Vibrate(NewSheftBillActivity.this, 500);
                } else {
                    checkIsConvert();
                }
            }
        });
    }


    private void checkIsConvert() {
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }
        if (isConvert.equals("1")) {
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(tvSheftNew.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    // Empty conversion data is only logged, so the user sees nothing and no bill
                    // number is requested.
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                    } else if (msgBean.getNormalStatus()) {
                        // Only the first ### field is kept, e.g. data "A01###x" gives realStorage
                        // "A01".
                        String[] strings = msgBean.getData().split("###");
                        realStorage = strings[0];
                        newPickBill();
                    }
                }
            });
        } else {
            // Without conversion, the raw field text (not trimmed) is sent as the storage id.
            realStorage = tvSheftNew.getText().toString();
            newPickBill();
        }
    }

    /**
     * Asks the server for a new "SHEFT" bill number. If the number comes back empty, the error is
     * shown.
     */
    private void newPickBill() {

        // "SHEFT" is the bill type sent with the number request.
        CreateBill.getInstance().newPickBill("SHEFT", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    // Stored before saving, because addSheftBillBack needs it to open the detail
                    // screen.
                    mbill = msgBean.getData();
                    //生成单号后，直接保存到服务器
                    addSheftBill(msgBean.getData());
                } else {
                    final String error = msgBean.getError();
                    // The callback thread is not assumed to be the UI thread, so the dialog is
                    // posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTigInfoDialog("生成单号失败", error);
                        }
                    });
                }
            }
        });
    }

    private void addSheftBill(String bill) {
        // The bill state sent is a single space.
        mPresenter.addSheftBill(bill, realStorage, " ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter tear down its model after the activity's own teardown.
        mPresenter.onDestroy();
    }

    private void spinnerInit() {
        String codeStyle = GetWhty.getInstance().getData();
        if (!TextUtils.isEmpty(codeStyle)) {
            // Each &&&-separated item must contain ###, or keys[1] throws; e.g. "A###1&&&B###2"
            // gives codeStyles [A, B] and codeStylesKey [1, 2].
            String[] items = codeStyle.split("&&&");
            for (String item : items) {
                String[] keys = item.split("###");
                String key = keys[0];
                String value = keys[1];
                codeStyles.add(key);
                codeStylesKey.add(value);
            }
            adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
            adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        }
    }


    @Override
    public void setPresenter(ISheftNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void addSheftBillBack(final MsgBean bean) {
        // The reply arrives from a callback, so dialog, sound and navigation run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error shows a dialog and plays the failure sound, and the screen
                // stays open.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewSheftBillActivity.this, R.raw.read_fail);
                } else {
                    //无返回数据时进入明细
                    if (TextUtils.isEmpty(bean.getData())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("number", mbill);
                        startActivity(SheftBillDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

}
