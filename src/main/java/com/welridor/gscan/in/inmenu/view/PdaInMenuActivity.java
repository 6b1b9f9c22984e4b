/*
 * Shows the inbound-processing submenu as a grid and opens the chosen screen. onCreate builds the
 * presenter, which assigns itself to mPresnter through setPresenter. It then reads the parent menu
 * item from the intent, prepares the model and requests the entries. LoadModulesBack swaps in the
 * returned list on the UI thread. A click records the choice and starts the activity that matches
 * the entry's module name.
 */
package com.welridor.gscan.in.inmenu.view;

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
import com.welridor.gscan.in.arrive.view.ArriveListActivity;
import com.welridor.gscan.in.inmenu.IPdaInMenuContract;
import com.welridor.gscan.in.inmenu.presenter.impl.PadinMenuPresenter;
import com.welridor.gscan.in.otherin.view.OtheInActivity;
import com.welridor.gscan.in.poin.view.InListActivity;
import com.welridor.gscan.mianmenu.adapter.MainMenuListAdapter;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class PdaInMenuActivity extends GwBaseActivity implements IPdaInMenuContract.View {
    @BindView(R.id.maintext)
    TextView maintext;
    @BindView(R.id.gridview)
    GridView gridview;
    private IPdaInMenuContract.Presenter mPresnter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private MainMenuListAdapter adapter;
    private List<MenuItemVo> modules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmenu);
        ButterKnife.bind(this);
        // The constructor calls setPresenter, so mPresnter is already set by the time start() runs
        // below.
        new PadinMenuPresenter(this);
        // Starts out empty so that clicks resolve against the same list that the adapter shows
        // until the reply arrives.
        modules = new ArrayList<>();
        headerBarTvTitle.setText("入库处理");
        // Expects the launching intent to carry a MenuItemVo under the key "modoules". Its title
        // labels the screen and its moduleName selects which entries to load.
        MenuItemVo vo = (MenuItemVo) getIntent().getSerializableExtra("modoules");
        maintext.setText(vo.title);
        // start() must come before LoadModules. It registers the observer and builds the id table
        // that receive() depends on.
        mPresnter.start();
        mPresnter.LoadModules(vo.moduleName);
        // A fully transparent color removes the default highlight drawn on pressed grid cells.
        gridview.setSelector(new ColorDrawable(0));
        adapter = new MainMenuListAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The position indexes the same list that was given to the adapter, so the
                        // grid cell and the entry correspond.
                        MenuItemVo module = modules.get(position);
//                        记录每个菜单的点击次数
                        mPresnter.addRecord(module.moduleName);
//                        加入调完对于添加页面
                        switch (module.moduleName) {
                            case "PDAARRIVE":
//                                到货签收
                                LkmdInfo.getInstance().lkmdInfo("ARRIVE");
                                startActivity(ArriveListActivity.class);
                                break;
                            case "PDAPOIN":
//                                入库单入库
                                LkmdInfo.getInstance().lkmdInfo("POIN");
                                startActivity(InListActivity.class);
                                break;
                            case "PDAotherin":
//                                其他入库
                                LkmdInfo.getInstance().lkmdInfo("PDAotherin");
                                startActivity(OtheInActivity.class);
                                break;
                            // An unknown name opens nothing, but its click record has already been
                            // sent above.
                            default:
                                return;
                        }

                    }
                });
            }
        });
    }

    @Override
    public void setPresenter(IPdaInMenuContract.Presenter presenter) {
        // Rejects a null presenter at once rather than failing later on first use.
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the model's observer so that later replies no longer reach this destroyed
        // screen.
        mPresnter.onDestroy();
    }

    @Override
    public void LoadModulesBack(final List<MenuItemVo> modules) {
        // Moves the update onto the UI thread, whichever thread the model's callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replacing the field as well keeps click positions in step with the adapter's
                // data.
                PdaInMenuActivity.this.modules = modules;
                adapter.setData(PdaInMenuActivity.this.modules);
            }
        });
    }
}
