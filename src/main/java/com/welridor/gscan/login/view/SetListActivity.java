/*
 * Shows the settings menu. Four rows open the server, update and module-info screens and a
 * language dialog, and a toggle switches logging. Each row acts only when
 * NoDoubleClickUtils.isDoubleClick returns false. A chosen language label is mapped to a Locale by
 * selectSet, saved under the "Language" preference and applied to the resources, and then the app
 * restarts at SplashActivity. The log toggle keeps the "isOpenLog" preference and LogUtil in step.
 */
package com.welridor.gscan.login.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SplashActivity;
import com.welridor.gscan.R;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.log.LogUtil;

import java.util.Locale;

/**
 * @Description 设置列表界面
 */
public class SetListActivity extends GwBaseActivity {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.setting_language_info)
    LinearLayout settingLanguageInfo;
    @BindView(R.id.setting_service)
    LinearLayout settingService;
    @BindView(R.id.setting_update)
    LinearLayout settingUpdate;
    @BindView(R.id.setting_module_info)
    LinearLayout settingModuleInfo;
    @BindView(R.id.boldToggleButton)
    ToggleButton boldToggleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // laid-out window; before it every @BindView field is null.
        ButterKnife.bind(this);

        headerBarTvTitle.setText("设置");
        //  点击：服务器设置
        settingService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the other rows: the click is ignored whenever isDoubleClick
                // returns true.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(ServiceSetActivity.class);
                }
            }
        });

        //  点击：更新设置
        settingUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(UpdateSetActivity.class);
                }
            }
        });

        //  点击：语言设置
        settingLanguageInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    ShowLanguage();
                }
            }
        });

        settingModuleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(ShowInfoSetActivity.class);
                }
            }
        });

        //  点击：是否开启日志
        boldToggleButton.setChecked(CacheUtil.getInstance().getSharedPreferences(this, "isOpenLog", true));
        // The stored state is applied with setChecked before this listener is attached, so
        // restoring it does not write the preference back. When nothing is stored, the default is
        // true (logging on).
        boldToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheUtil.getInstance().setEditor(SetListActivity.this, "isOpenLog", isChecked);
                // The value just written is read back and passed to LogUtil, so logging follows
                // the persisted flag and not only the button state.
                LogUtil.getInstance().setOpenLog(CacheUtil.getInstance().getSharedPreferences(SetListActivity.this, "isOpenLog", true));
            }
        });
    }

    /**
     * 选择语言
     */
    private void ShowLanguage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); // 先得到构造器

        builder.setTitle("Please select a language"); //设置对话框的标题
        // These labels are also the case keys in selectSet and the value stored under "Language".
        // Renaming one here without its case leaves the locale unchanged.
        final String[] cities = {"Auto", "简体中文", "繁體中文", "English"};
        builder.setItems(cities, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped row; for example, 3 selects "English", which
                // selectSet maps to Locale.US.
                selectSet(cities[which]);
                showToast("选择的语言为：" + cities[which]);
            }
        });
        final AlertDialog dialog = builder.create();
        // The dialog window exists once create() has returned, so its background can be changed
        // before show().
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Maps a dialog label to a Locale: "Auto" gives Locale.getDefault(), "简体中文" gives
     * SIMPLIFIED_CHINESE, "繁體中文" gives TRADITIONAL_CHINESE and "English" gives US. A label that
     * matches no case keeps the current locale but is still saved.
     */
    private void selectSet(String str) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        switch (str) {
            case "Auto":
                config.locale = Locale.getDefault();
                break;
            case "简体中文":
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "繁體中文":
                config.locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "English":
                config.locale = Locale.US;
                break;
        }
        CacheUtil.getInstance().setEditor(this, "Language", str);
        // updateConfiguration changes only these Resources; screens that are already built keep
        // their old text, which is why the app is restarted next.
        resources.updateConfiguration(config, dm);
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so the app is rebuilt from SplashActivity under the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
