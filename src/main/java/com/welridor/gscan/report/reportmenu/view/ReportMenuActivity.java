/*
 * Shows the report sub-modules of a parent menu item in a grid. It reads the parent item from the
 * launching intent and asks the presenter for the sub-modules. The list it gets back through
 * LoadModulesBack feeds the adapter. A tap records the choice with the server and opens the
 * matching screen.
 */
package com.welridor.gscan.report.reportmenu.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.global.LkmdInfo;
import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MainMenuListAdapter;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.report.rank.view.RankActivity;
import com.welridor.gscan.report.reportmenu.IReportMenuContract;
import com.welridor.gscan.report.reportmenu.presenter.impl.ReportMenuPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class ReportMenuActivity extends GwBaseActivity implements IReportMenuContract.View {
    @BindView(R.id.maintext)
    TextView maintext;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    private List<MenuItemVo> modules;
    private MainMenuListAdapter adapter;
    private IReportMenuContract.Presenter mPresnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmenu);
        ButterKnife.bind(this);
        // The constructor calls setPresenter, which fills mPresnter; the calls below depend on
        // that.
        new ReportMenuPresenter(this);
        modules = new ArrayList<>();
        headerBarTvTitle.setText("PDA报表");
        //初始化模块
        MenuItemVo module = (MenuItemVo) getIntent().getSerializableExtra("modoules");
        maintext.setText(module.title);
        //加载子模块模块
        mPresnter.start();
        mPresnter.LoadModules(module.moduleName);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MainMenuListAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // modules is the list last delivered by LoadModulesBack and is the same
                        // list given to the adapter, so the grid position indexes it directly.
                        MenuItemVo module = modules.get(position);

                        // Each tap is recorded with the server before any navigation, even for ids
                        // that open no screen.
                        mPresnter.addRecord(module.moduleName);
                        switch (module.moduleName) {
                            // PDAReportform only logs the entry, while PDAReportrank also opens
                            // RankActivity.
                            case "PDAReportform":
                                LkmdInfo.getInstance().lkmdInfo("PDAReportform");
                                break;
                            case "PDAReportrank":
                                LkmdInfo.getInstance().lkmdInfo("PDAReportrank");
                                startActivity(RankActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                });


            }
        });
    }

    @Override
    public void setPresenter(IReportMenuContract.Presenter presenter) {
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the model unsubscribe from replies once the screen is gone.
        mPresnter.onDestroy();
    }

    @Override
    public void LoadModulesBack(List<MenuItemVo> module) {
        // The reply comes through the message channel, so the list swap and the adapter update are
        // posted to the UI thread together.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                modules = module;
                adapter.setData(modules);
            }
        });

    }
}
