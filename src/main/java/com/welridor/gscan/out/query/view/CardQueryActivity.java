/*
 * Card-board binding query screen. The user picks a type in a spinner, scans or types a number,
 * and pressing Enter sends the number with the type key through the presenter. The reply is
 * handled on the UI thread. On error it shows a dialog and clears the input. On success it opens
 * CardQueryListActivity with the reply data. The presenter sets itself through setPresenter during
 * construction, so it exists before start() and any query.
 */
package com.welridor.gscan.out.query.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.R;
import com.welridor.gscan.out.query.ICardQueryContract;
import com.welridor.gscan.out.query.presenter.impl.CardQueryPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:卡板信息查询
 */

public class CardQueryActivity extends  GwBaseActivity implements ICardQueryContract.View{

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    ICardQueryContract.Presenter mPresenter;
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.et_scan)
    EditText etScan;
    @BindView(R.id.tv_dx)
    TextView tvDx;
    private ArrayList<Object> codeStyles;//对应界面Spinner显示用
        private ArrayList<Object> codeStylesKey;//对应数据库的Key;
        private ArrayAdapter<Object> adapter;//适配器
       private String codeStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_query);
        ButterKnife.bind(this);
        // The constructor calls setPresenter, which fills mPresenter, so start() on the next line
        // has a target.
        new CardQueryPresenter(this);
        mPresenter.start();
        initView();
    }
    private void initView() {
        headerBarTvTitle.setText("卡板绑定查询");
        spinnerInit();
        // 隐藏系统输入法
        LocalUtil.disableShowSoftInput(etScan);
        etScan.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否是回车键
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only the key-down event of Enter triggers a query, so one press sends one
                    // request and not two.
                    getInfo();
                }
                // Returning false leaves the key event to the default handling as well.
                return false;
            }
        });

    }
    private void spinnerInit() {
        //全部状态
        Map<String, String> map = new HashMap<>();
        map.put("3","卡板");
        map.put("2","订单");
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        for (Map.Entry entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spType.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The default selection and codeStyle must agree: "卡板" is stored under key "3".
        SpinnerUtil.setSpinnerItemSelectedByValue(spType,"卡板");
        codeStyle = "3";
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes both parallel lists, giving the label and its key.
                String name = (String) codeStyles.get(position);
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, name + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getInfo() {
        // The text is sent as typed, even when it is empty.
        mPresenter.getResult(etScan.getText().toString(),codeStyle);
    }
    @Override
    public void getResultBack(final MsgBean bean) {
        // Widget updates must run on the UI thread, so the reply is handled inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error string marks a failed query; the input is cleared and
                // refocused for the next scan.
                if (!TextUtils.isEmpty(bean.getError())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "查询失败"+bean.getError());
                    SoundUtil.playSound(CardQueryActivity.this, R.raw.read_fail);
                    showTigInfoDialog("查询失败",bean.getError());
                    etScan.setText("");
                    etScan.requestFocus();
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "查询成功");
                     // Splits the reply's extra field on "###", and the first piece is shown in
                     // tvDx when there is one.
                     String[] bills = bean.convertExt("###");
                    if(bills.length > 0){
                        tvDx.setText(bills[0]);
                    }
                    Bundle b = new Bundle();
                    // The raw data string goes under the key "data", which CardQueryListActivity
                    // reads and splits into rows.
                    b.putString("data", bean.getData());
                    startActivity(CardQueryListActivity.class, b);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the model unregister its message observer when the screen closes.
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(ICardQueryContract.Presenter presenter) {
        // Rejects a null presenter before storing it.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}
