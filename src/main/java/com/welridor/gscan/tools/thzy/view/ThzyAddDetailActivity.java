/*
 * Screen for adding items to an existing bill and approving it. The bill number comes from the
 * number extra; if it is non-empty, the title and number are shown and GetThzyDetailPresenter is
 * created and started, and that presenter's update call stores the bill detail in thzyDetailVo.
 * Pressing Enter in etCode sends the displayed bill number and the code to addThzyDetail once
 * thzyDetailVo is set, and detailBack reports the result and fills tvColumn. The speed-dial menu
 * opens a confirmation dialog whose yes button calls review, answered in reviewBack, which closes
 * the screen on success.
 */
package com.welridor.gscan.tools.thzy.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.NavigationMenu;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CommaDialog;
import com.welridor.gscan.R;
import com.welridor.gscan.tools.thzy.IThzyAddDetailContract;
import com.welridor.gscan.tools.thzy.model.ThzyDetailVo;
import com.welridor.gscan.tools.thzy.presenter.GetThzyDetailPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ThzyAddDetailActivity extends GwBaseActivity implements IThzyAddDetailContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_bill_num)
    TextView etBillNum;
    @BindView(R.id.tv_column)
    EditText tvColumn;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.fab_speed_dial)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.sp_code_style)
    Spinner spCodeStyle;
    private IThzyAddDetailContract.Presenter mPresenter;
    private String number;
    private CommaDialog approveDialog;
    private ArrayAdapter<Object> adapter;
    private String codeStyle;
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * Holds the part before the first ### in the last detailBack data, shown in tvColumn.
     */
    private String column = "";
    /**
     * Stays null until the presenter calls update; until then Enter in etCode does nothing.
     */
    ThzyDetailVo thzyDetailVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thzy_detail);
        ButterKnife.bind(this);
        // May be null or empty; then no presenter is created and mPresenter stays null for the
        // screen's lifetime.
        number = getIntent().getStringExtra("number");
        intView(number);
    }

    private void spinnerInit() {
        // Labels and keys come from this map in its iteration order, so the spinner order follows
        // whatever map type is returned.
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();

        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();

        // Each entry puts its value in codeStyles and its key in codeStylesKey at the same index,
        // keeping the two lists aligned for the selection listener.
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }

        adapter = new ArrayAdapter<Object>(this,
                R.layout.myspinner, codeStyles);
        //为适配器设置下拉列表下拉时的菜单样式。
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        //将适配器添加到下拉列表上
        spCodeStyle.setAdapter(adapter);
        // Preselects the entry whose label equals this text, while codeStyle is set directly to
        // "04", so the two agree only if that label's key is "04".
        SpinnerUtil.setSpinnerItemSelectedByValue(spCodeStyle, "商品编码");
        codeStyle = "04";
        spCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = (String) codeStyles.get(position);
                // A selection replaces codeStyle with the key at the same index; the add and
                // review calls in this class do not pass codeStyle.
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void intView(String number) {
        spinnerInit();
        setFocus(etCode);
        LocalUtil.disableShowSoftInput(etCode);
        // Without a number the presenter is never created: the Enter handler is then inert because
        // thzyDetailVo stays null, and the approve dialog checks mPresenter itself.
        if (!TextUtils.isEmpty(number)) {
            headerBarTvTitle.setText("商品分类单");
            etBillNum.setText(number);
            new GetThzyDetailPresenter(this, number);
            mPresenter.start();
        }
        LocalUtil.disableShowSoftInput(etCode);
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //回车键事件
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (thzyDetailVo != null) {
                            addDetail();
                        }
                    }
                }
                // Returning false lets the key event continue to the EditText's default handling.
                return false;
            }
        });
        // 设置导航视图的快捷菜单
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.action_poinapprove:
                        showApproveBillDialog();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void addDetail() {
        // The bill number is read back from the displayed field rather than from the number field.
        mPresenter.addThzyDetail(etBillNum.getText().toString(), etCode.getText().toString());
    }

    //审核分类单
    private void showApproveBillDialog() {
        // The dialog is built once and reused; its button handlers use approveDialog, which is
        // assigned before the dialog can ever be shown.
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否确认审核");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    approveDialog.cancel();
                    // mPresenter is null when the screen opened without a bill number, so review
                    // is skipped then.
                    if (mPresenter != null)
                        mPresenter.review(number);
                }
            });
            approveDialog = builder.create();
        }
        // The isShowing check keeps repeated menu taps from showing the dialog twice.
        if (!approveDialog.isShowing())
            approveDialog.show();
    }

    @Override
    public void detailBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error shows the error dialog. Otherwise empty data means the detail
                // was added.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(ThzyAddDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("添加失败", msgBean.getError());
                    // On failure the column field and the code input are cleared so the next scan
                    // starts fresh.
                    tvColumn.setText(" ");
                    etCode.setText("");
                    etCode.requestFocus();
                } else if (TextUtils.isEmpty(msgBean.getData())) {
                    SoundUtil.playSound(ThzyAddDetailActivity.this, R.raw.read_success);
                    showToast("添加成功");
                }
                // Runs 100 ms later whichever branch ran, or if none did; it takes the part of
                // data before the first ### as the column, e.g. "A3###x" gives "A3", while an
                // empty string yields one empty part and clears the column.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String[] data = msgBean.getData().split("###");
                        column = data[0];
                        tvColumn.setText(column);
                        etCode.setText("");
                        etCode.requestFocus();
                    }
                }, 100);
            }
        });
    }

    @Override
    public void reviewBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "+++ reviewBack +++" + msgBean.getData());
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO, "+++ reviewBack +++");
                }
                // The dialog is cancelled for either outcome before the result is reported.
                if (approveDialog != null)
                    approveDialog.cancel();
                // Empty data and no error mean the bill was approved, and the screen closes.
                if (TextUtils.isEmpty(msgBean.getData()) && TextUtils.isEmpty(msgBean.getError())) {
                    SoundUtil.playSound(ThzyAddDetailActivity.this, R.raw.read_success);
                    showToast("审核成功");
                    finish();
                } else {
                    SoundUtil.playSound(ThzyAddDetailActivity.this, R.raw.read_fail);
                    // Any other combination, including data with no error, counts as a failure,
                    // and the dialog text may then be empty.
                    showTigInfoDialog("审核失败", msgBean.getError());
                }
            }
        });
    }

    @Override
    public void update() {
        // Only caches the presenter's detail; a non-null value is what enables the Enter handler.
        thzyDetailVo = mPresenter.getThzyDetailVo();
    }

    @Override
    public void setPresenter(IThzyAddDetailContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because no presenter exists when the number extra was empty.
        if (mPresenter != null)
            mPresenter.onDestroy();
    }

}
