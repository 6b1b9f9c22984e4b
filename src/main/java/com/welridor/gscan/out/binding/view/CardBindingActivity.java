/*
 * Screen that binds the value scanned into etDdh to the value scanned into etKb. Pressing Enter in
 * etDdh asks the presenter for store information, and pressing Enter in etKb sends both values to
 * be bound. The presenter replies through getDefaultWhidBack and AddInfoInwhBack, which switch to
 * the UI thread. On failure they log, play a failure sound and show a dialog; on success they move
 * focus forward. After each bind attempt, successful or not, all three fields are cleared and
 * focus returns to etDdh for the next scan.
 */
package com.welridor.gscan.out.binding.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.R;
import com.welridor.gscan.out.binding.IBindingContract;
import com.welridor.gscan.out.binding.presenter.BindingPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class CardBindingActivity extends GwBaseActivity implements IBindingContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_ddh)
    EditText etDdh;
    @BindView(R.id.et_kb)
    EditText etKb;
    @BindView(R.id.tv_md)
    TextView tvMd;
    IBindingContract.Presenter mPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_binding);
        ButterKnife.bind(this);
        // The BindingPresenter constructor calls setPresenter on this activity, which fills
        // mPresenter, so the result needs no storing and start() on the next line does not see
        // null.
        new BindingPresenter(this);
        mPresenter.start();
        initView();

    }

    private void initView() {
        headerBarTvTitle.setText("卡板绑定");
        // The on-screen keyboard is suppressed for both inputs, so text arrives through key events
        // and Enter triggers the requests.
        LocalUtil.disableShowSoftInput(etDdh);
        LocalUtil.disableShowSoftInput(etKb);

        etDdh.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press sends one request rather than
                // one on press and one on release. Returning false leaves the event unconsumed.
                if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        // Input made only of whitespace counts as empty: the user gets a prompt,
                        // focus stays here and no request is sent.
                        if (etDdh.getText().toString().trim().isEmpty()) {
                            showToast("请扫描");
                            etDdh.requestFocus();
                        }
                        else {
                            getDefaultWhidByOrid();
                        }
                    }
                }
                return false;
            }
        });


        etKb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {

                        if (etKb.getText().toString().trim().isEmpty()) {
                            showToast("请扫描卡板");
                            etKb.requestFocus();
                        }
                        else {
                            addInfoInwh();
                        }
                    }
                }
                return false;
            }
        });
    }

    private void getDefaultWhidByOrid() {
        mPresenter.getDefaultWhid(etDdh.getText().toString());
    }
    private void addInfoInwh() {
        // Argument order matters here: the etKb text is passed as storageCoding and the etDdh text
        // as soco, matching BindingPresenter.AddInfoInwh(storageCoding, soco).
        mPresenter.AddInfoInwh(etKb.getText().toString(),
                etDdh.getText().toString());
    }

    @Override
    public void getDefaultWhidBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error string means the lookup failed, so etDdh is cleared and
                // refocused for a new scan.
                if (!TextUtils.isEmpty(bean.getError())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "门店信息获取失败" + bean.getError());
                    SoundUtil.playSound(CardBindingActivity.this, R.raw.read_fail);
                    showTigInfoDialog("门店信息获取失败", bean.getError());
                    etDdh.setText("");
                    etDdh.requestFocus();
                }
                else {
                    LogUtil.getInstance().info(LogLevel.INFO, "扫描条码带出库位成功");

                    // The store name is taken from index 4 of what convertExt returns for the ###
                    // delimiter. For example, five pieces show the fifth, while four or fewer
                    // leave tvMd as it was.
                    String[] data = bean.convertExt("###");
                    if (data.length > 4) {
                        tvMd.setText(data[4]);
                    }
                    etKb.requestFocus();
                }
            }
        });
    }
    @Override
    public  void AddInfoInwhBack(final MsgBean  bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(bean.getError())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "绑定失败"+bean.getError());
                    SoundUtil.playSound(CardBindingActivity.this, R.raw.read_fail);
                    showTigInfoDialog("绑定失败", bean.getError());
                }
                else {
                    LogUtil.getInstance().info(LogLevel.INFO, "绑定成功");
                    showToast("绑定成功");
                    SoundUtil.playSound(CardBindingActivity.this, R.raw.read_success);
                }
                // This runs after both success and failure, so every bind attempt resets the form.
                etDdh.setText("");
                tvMd.setText("");
                etKb.setText("");
                etDdh.requestFocus();
            }
        });
    }

/**************************************************************************************************
 *     *                                        生命周期
 ***************************************************************************************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its two models.
        mPresenter.onDestroy();
    }










    @Override
    public void setPresenter(IBindingContract.Presenter presenter) {
        // Called from BindingPresenter's constructor, which is the only place mPresenter gets
        // assigned.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}
