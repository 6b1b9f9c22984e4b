/*
 * Runs the login screen and hands the login flow to a presenter that calls back into this
 * activity. The presenter reads the typed credentials through getUseName and getPassWrod and
 * reports results through loginBack, ExpiredControlBack and getSysSetInfoBack. A successful login
 * records the user in NetWork, CacheUtil and SysSetConfig and then asks the presenter for
 * bxflInfo. Saving the returned system settings ends in goToActivity, which opens MainMenuActivity
 * and closes this screen. Expiry results that do not contain "true" show a blocking dialog that
 * ends the process.
 */
package com.welridor.gscan.login.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.login.ILoginContract;
import com.welridor.gscan.login.presenter.impl.LoginPresenter;
import com.welridor.gscan.mianmenu.view.MainMenuActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;

/**
 * 功能介绍：登录界面
 */
public class LoginActivity extends GwBaseActivity implements ILoginContract.View {
    @BindView(R.id.username_edit_text)
    EditText username;
    @BindView(R.id.passw_edit_text)
    EditText userpwd;
    @BindView(R.id.login_btn)
    Button buttonlogin;

    @BindView(R.id.layout_set)
    LinearLayout setServerBtn;
    @BindView(R.id.ver)
    TextView ver;

    /**
     * Assigned only through setPresenter, and read by every click handler and callback below.
     */
    private ILoginContract.Presenter mPresenter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_home);
        ButterKnife.bind(this);
        // The instance is not kept here, so start() on the next line only works if this
        // constructor has passed itself to setPresenter.
        new LoginPresenter(this);
        mPresenter.start();
        // Runtime permissions exist only from API 23. Request code 1 has no matching result
        // handler in this class.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        buttonlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // login() runs only when isDoubleClick reports false, so a quick second tap does
                // not send a second login.
                if (!NoDoubleClickUtils.isDoubleClick()){//防抖
                    mPresenter.login();
                }
            }
        });

        userpwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Pressing the keyboard's done action in the password field logs in the same way
                // as the button.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (!NoDoubleClickUtils.isDoubleClick()){//防抖
                        mPresenter.login();
                    }
                }
                // Returning false leaves the action to the default editor handling as well.
                return false;
            }
        });

        View.OnClickListener listener= new View.OnClickListener() {
            @Override
            public void onClick(View view){
                startActivity(SetListActivity.class);
            }
        };

        setServerBtn.setOnClickListener(listener);

        // Fixed text shown in the version label. It is not read from the package info.
        String info = "版本： v4.a2.01.042501";
        ver.setText(info);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so on first launch start() runs twice: once here and
        // once in onCreate.
        mPresenter.start();
    }


    @Override
    public void setPresenter(ILoginContract.Presenter presenter) {
        // checkNotNull rejects a null presenter, so mPresenter is never set to null by this
        // method.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public String getUseName() {
        return username.getText().toString();
    }

    @Override
    public String getPassWrod() {
        return userpwd.getText().toString();
    }

    @Override
    public void goToActivity(Class<?> clz) {
        // Finishing after the start takes the login screen off the back stack, so Back from the
        // next screen does not return here.
        startActivity(clz);
        finish();
    }

    /**
     * 登录验证返回
     *
     * @param msgBean
     */
    @Override
    public void loginBack(final MsgBean msgBean) {
        // Result handling touches views and dialogs, so it is posted to the UI thread. The
        // presenter may call this from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks run in order: a non-empty error wins, then empty data. Only after both
                // does getNormalStatus decide, and a false status does nothing at all.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("登录失败", msgBean.getError());
                    SoundUtil.playSound(LoginActivity.this, R.raw.read_fail);
                } else if (TextUtils.isEmpty(msgBean.getData())) {
                    showTigInfoDialog("登录失败", "数据为空");
                    SoundUtil.playSound(LoginActivity.this, R.raw.read_fail);
                } else {
                    if (msgBean.getNormalStatus()) {
                        // The name and password are read from the fields again at this point, so
                        // they are the values on screen when the result arrives.
                        NetWork.getInstance().setLogin(true);
                        NetWork.getInstance().setUserId(username.getText().toString());
                        CacheUtil.getInstance().setUserName(username.getText().toString());
                        CacheUtil.getInstance().setPassWord(userpwd.getText().toString());
                        //设置部门ID
                        SysSetConfig.getInstance().setOrganization(msgBean);
                        // Asks the presenter for bxflInfo. A later getSysSetInfoBack then moves on
                        // to the main menu.
                        mPresenter.bxflInfo();
                    }
                }
            }
        });
    }

    private AlertDialog cancelDialog;

    private void showCancelDialog() {
        // The dialog is built once and reused. The isShowing check below stops a second copy from
        // stacking on repeat calls.
        if (cancelDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("授权到期,请联系管理员");
            // Not cancelable, so Back cannot dismiss it. The positive button is the only way out.
            builder.setCancelable(false);
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancelDialog.cancel();
                    finish();
                    // Ends the whole process after finishing this activity, not just this screen.
                    System.exit(0);
                }
            });
            cancelDialog = builder.create();
        }
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    /**
     * 过期认证返回
     *
     * @param msgBean
     */
    @Override
    public void ExpiredControlBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("登录失败", msgBean.getError());
                    SoundUtil.playSound(LoginActivity.this, R.raw.read_fail);
                } else if (TextUtils.isEmpty(msgBean.getData())) {
                    showTigInfoDialog("登录失败", "数据为空");
                    SoundUtil.playSound(LoginActivity.this, R.raw.read_fail);
                } else {
                    if (msgBean.getNormalStatus()) {
                        // This is a substring test on the raw data, so any payload containing
                        // "true" passes. For example "istrue=1" passes, while "false" or "" opens
                        // the dialog.
                        if(!msgBean.getData().contains("true")){
                            //弹框终止程序
                            showCancelDialog();
                        }else {
                            mPresenter.bxflInfo();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getSysSetInfoBack(MsgBean msgBean) {
        // Settings are saved on the calling thread, and only when the status is normal. Navigation
        // below still happens when the status is not normal.
        if (msgBean.getNormalStatus()){
            //保存
            saveSysSetConfig(msgBean);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goToActivity(MainMenuActivity.class);
            }
        });
    }

    /**
     * 保存MSGBEAN
     * @param msgBean
     */
    private void saveSysSetConfig(MsgBean msgBean) {
        // convertExt splits the extended data into records on "&&&". Each record is "key###value".
        String[] data = msgBean.convertExt("&&&");
        for (String line : data) {
            // A limit of -1 keeps trailing empty fields. For example "contrast###" becomes
            // ["contrast", ""], so column[1] exists and stores an empty value.
            String[] column = line.split("###", -1);
            // Keys not listed here are skipped silently. Matching is case-sensitive, so "Contrast"
            // is ignored.
            switch (column[0]) {
                case "contrast":
                    SysSetConfig.getInstance().setContrast(column[1]);
                    break;
                case "contwhty":
                    SysSetConfig.getInstance().setContwhty(column[1]);
                    break;
                case "conwhid":
                    SysSetConfig.getInstance().setConwhid(column[1]);
                    break;
                case "PDAPackboxweig":
                    SysSetConfig.getInstance().setPdapackboxweig(column[1]);
                    break;
                case "PDApkcheckbiid":
                    SysSetConfig.getInstance().setPdapkcheckbiid(column[1]);
                    break;
                case "onlybaco":
                    SysSetConfig.getInstance().setOnlybaco(column[1]);
                    break;
                case "PDAIdentificationCode":
                    SysSetConfig.getInstance().setPDAIdentificationCode(column[1]);
                    break;
                case "WINCECompany":
                    SysSetConfig.getInstance().setWincecompany(column[1]);
                    break;
                case "StockinPackBox":
                    SysSetConfig.getInstance().setStockinPackBox(column[1]);
                    break;
                case "gettaskallow":
                    SysSetConfig.getInstance().setGettaskallow(column[1]);
                    break;
                case "PDAPOIN":
                    SysSetConfig.getInstance().setPadpoin(column[1]);
                    break;
                case "choosewhty":
                    SysSetConfig.getInstance().setChoosewhty(column[1]);
                    break;
                case "pda_scanbohc":
                    SysSetConfig.getInstance().setScanbohc(column[1]);
                    break;
                case "noPaperPick":
                    SysSetConfig.getInstance().setNoPaperPick(column[1]);
                    break;
                case "oqc_approve":
                    SysSetConfig.getInstance().setOqc_approve(column[1]);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources after the activity's own teardown.
        mPresenter.onDestroy();
    }
}
