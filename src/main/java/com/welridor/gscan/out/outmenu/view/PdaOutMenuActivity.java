/*
 * Shows the out-processing submenu for the module passed in the intent and opens a screen for the
 * entry that is tapped. onCreate binds the views, creates the presenter, which sets mPresnter
 * through setPresenter, then starts it and requests the child modules of the passed module. The
 * reply arrives through setData, which replaces the list and refreshes the grid adapter. Each tap
 * first records the module id, then maps it to a LkmdInfo key and an activity.
 */
package com.welridor.gscan.out.outmenu.view;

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
import com.welridor.gscan.out.binding.view.CardBindingActivity;
import com.welridor.gscan.out.oqc.view.OqcListActivity;
import com.welridor.gscan.out.otherout.view.OtherOutActivity;
import com.welridor.gscan.out.outmenu.IPdaOutMenuContract;
import com.welridor.gscan.out.outmenu.presenter.impl.PdaoutMenuPresenter;
import com.welridor.gscan.out.query.view.CardQueryActivity;
import com.welridor.gscan.out.stockout.view.OutListActivity;
import com.welridor.gscan.out.twosort.view.NewTwoBillActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class PdaOutMenuActivity extends GwBaseActivity  implements IPdaOutMenuContract.View{

    @BindView(R.id.maintext)
    TextView maintext;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private MainMenuListAdapter adapter;
    private IPdaOutMenuContract.Presenter mPresnter;
    /**
     * Starts empty and is replaced by the list from setData; click positions index into it, so it
     * must match what the adapter shows.
     */
    private List<MenuItemVo> modules;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmenu);
        ButterKnife.bind(this);
        // The constructor calls setPresenter, so mPresnter is non-null from this line on.
        new PdaoutMenuPresenter(this);
        headerBarTvTitle.setText("出库处理");
        modules = new ArrayList<>();
        // Needs a MenuItemVo under the key modoules; its title fills maintext and its moduleName
        // is the parent id sent in the request.
        MenuItemVo menuItemVo = (MenuItemVo)getIntent().getSerializableExtra("modoules");
        maintext.setText(menuItemVo.title);
        // start must run before LoadModules so the model is listening when the reply arrives.
        mPresnter.start();
        mPresnter.LoadModules(menuItemVo.moduleName);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MainMenuListAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MenuItemVo menuItemVo = modules.get(position);
                        mPresnter.addRecord(menuItemVo.moduleName);
                        // Three ids map to a different LkmdInfo key: PDASTOCKOUT to STOCKOUT,
                        // PDAoqc to oqc and PDASECSORT to SECSORT, while the others pass their own
                        // id. An unknown id only sends the record and opens nothing.
                        switch (menuItemVo.moduleName) {
                            case "PDASTOCKOUT":
                                LkmdInfo.getInstance().lkmdInfo("STOCKOUT");
                                startActivity(OutListActivity.class);
                                break;
                            case "PDAoqc":
                                LkmdInfo.getInstance().lkmdInfo("oqc");
                                startActivity(OqcListActivity.class);
                                break;
                            case "PDAotherout":
                                LkmdInfo.getInstance().lkmdInfo("PDAotherout");
                                startActivity(OtherOutActivity.class);
                                break;
                            case "PDASECSORT":
                                LkmdInfo.getInstance().lkmdInfo("SECSORT");
                                startActivity(NewTwoBillActivity.class);
                                break;
                            case "binding":
                                LkmdInfo.getInstance().lkmdInfo("binding");
                                startActivity(CardBindingActivity.class);
                                break;
                            case "cardquery":
                                LkmdInfo.getInstance().lkmdInfo("cardquery");
                                startActivity(CardQueryActivity.class);
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setPresenter(IPdaOutMenuContract.Presenter presenter) {
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the model's observer so replies stop reaching this finished screen.
        mPresnter.onDestroy();
    }

    @Override
    public void setData(List moduleList) {
        // The field is set on the calling thread and the adapter update is posted with
        // runOnUiThread, so setData can be called from a thread other than the UI thread.
        modules = moduleList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setData(modules);
            }
        });
    }
}
