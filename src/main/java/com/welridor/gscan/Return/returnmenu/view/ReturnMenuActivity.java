/*
 * Shows a grid of return submodules for the parent menu item passed in the intent, and opens the
 * list screen for the entry tapped. onCreate binds the views, creates the presenter (which fills
 * mPresnter through setPresenter), reads the "modoules" extra, then calls start() and LoadModules
 * with its moduleName. The reply arrives in LoadModulesBack, which replaces the shared modules
 * list and feeds it to the adapter. Clicks index into that same list, so grid positions line up
 * with the adapter's data.
 */
package com.welridor.gscan.Return.returnmenu.view;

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
import com.welridor.gscan.Return.buyreturn.view.BuyReturnListActivity;
import com.welridor.gscan.Return.returnmenu.IReturnMenuContract;
import com.welridor.gscan.Return.returnmenu.presenter.impl.ReturnMenuPresenter;
import com.welridor.gscan.Return.salereturn.view.SaleReturnListActivity;
import com.welridor.gscan.mianmenu.adapter.MainMenuListAdapter;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class ReturnMenuActivity extends GwBaseActivity implements IReturnMenuContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private MainMenuListAdapter adapter;
    @BindView(R.id.maintext)
    TextView maintext;

    @BindView(R.id.gridview)
    GridView gridview;
    private IReturnMenuContract.Presenter mPresnter;
    /**
     * Empty until LoadModulesBack replaces it. Click positions are looked up in this list.
     */
    private List<MenuItemVo> modules;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmenu);
        ButterKnife.bind(ReturnMenuActivity.this);

        // the presenter registers itself through setPresenter()
        new ReturnMenuPresenter(this);
        modules = new ArrayList<>();
        headerBarTvTitle.setText("PDA退货处理");


        // Expects the starting intent to carry a MenuItemVo under the key "modoules", spelled
        // exactly so. Its title is used right away.
        MenuItemVo item = (MenuItemVo) getIntent().getSerializableExtra("modoules");
        maintext.setText(item.title);


        // start() registers the model for replies and sets its ids before the request below is
        // sent.
        mPresnter.start();
        mPresnter.LoadModules(item.moduleName);
        // A transparent selector hides the default highlight on grid items.
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        adapter = new MainMenuListAdapter(ReturnMenuActivity.this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                ReturnMenuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MenuItemVo item = modules.get(i);
                        // A record is sent for every tap, including module names that match no
                        // case below.
                        mPresnter.addRecord(item.moduleName);
                        switch (item.moduleName) {
                            case "PDASALERETURN":
                                // The sale entry passes "SALERETURN", while the purchase entry
                                // passes its own module id unchanged.
                                LkmdInfo.getInstance().lkmdInfo("SALERETURN");
                                startActivity(SaleReturnListActivity.class);
                                break;
                            case "PDAPURCHASRETURN":
                                LkmdInfo.getInstance().lkmdInfo("PDAPURCHASRETURN");
                                startActivity(BuyReturnListActivity.class);
                                break;
                            // This name, and any name not listed, opens nothing beyond the record
                            // sent above.
                            case "PDARETURNRECEIPT":
                                break;
                        }
                    }
                });
            }
        });

    }

    @Override
    public void setPresenter(IReturnMenuContract.Presenter presenter) {
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the model's reply registration so later replies no longer reach it.
        mPresnter.onDestroy();
    }


    @Override
    public void LoadModulesBack(final List<MenuItemVo> modulesback) {
        // Both the list swap and the adapter update run on the UI thread, which is where
        // onItemClick reads modules.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                modules = modulesback;
                adapter.setData(modules);
            }
        });
    }
}
