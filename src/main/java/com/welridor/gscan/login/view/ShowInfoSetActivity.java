/*
 * Shows the module display settings list and opens DoPackSetActivity or OverFlowSetActivity from
 * two of its rows. ButterKnife injects the views after the layout is set, and each click runs only
 * when NoDoubleClickUtils.isDoubleClick returns false.
 */
package com.welridor.gscan.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.NoDoubleClickUtils;

public class ShowInfoSetActivity extends GwBaseActivity {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.setting_module_overflow)
    LinearLayout settingModuleOverFlow;
    @BindView(R.id.setting_module_in)
    LinearLayout settingModuleIn;
    @BindView(R.id.setting_do_pack)
    LinearLayout settingDoPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_show_info_list);
        ButterKnife.bind(this);
        // The title comes from a string resource, so it is resolved against the locale currently
        // set on the resources.
        headerBarTvTitle.setText(R.string.module_show_setting);

        settingDoPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen starts only when isDoubleClick returns false; the overflow row below
                // uses the same guard.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(DoPackSetActivity.class);
                }
            }
        });

        //  点击：满箱设置
        settingModuleOverFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(OverFlowSetActivity.class);
                }
            }
        });
    }
}
