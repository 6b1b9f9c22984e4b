/*
 * Shows the transfer menu: it reads the MenuItemVo passed in the intent, asks the presenter for
 * that module's sub-modules, and shows them as tiles in a grid. Loading is asynchronous:
 * LoadModulesBack replaces the list and feeds the adapter on the UI thread. A tile tap records the
 * module through the presenter and opens the transfer-in list or the transfer-out screen.
 * mPresnter is only assigned through setPresenter, so the presenter built in onCreate must call it
 * back before start() runs.
 */
package com.welridor.gscan.tran.tranmenu.view;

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
import com.welridor.gscan.tran.tranin.view.TranInListActivity;
import com.welridor.gscan.tran.tranmenu.IPdaTranMenuContract;
import com.welridor.gscan.tran.tranmenu.presenter.impl.PdatranMenuPresenter;
import com.welridor.gscan.tran.tranout.view.TranOutActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class PdaTranMenuActivity extends GwBaseActivity implements IPdaTranMenuContract.View {

    @BindView(R.id.maintext)
    TextView maintext;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private MainMenuListAdapter adapter;
    private List<MenuItemVo> modules;
    private IPdaTranMenuContract.Presenter mPresnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmenu);
        ButterKnife.bind(this);
        // The instance is not kept here; it is reached later only through mPresnter, which
        // setPresenter assigns.
        new PdatranMenuPresenter(this);
        headerBarTvTitle.setText("调拨处理");
        // Empty until LoadModulesBack arrives; clicks index into this list, which lines up with
        // the adapter because both receive the same list.
        modules = new ArrayList<>();
        // The key "modoules" must match the sender's spelling; a missing extra leaves module null
        // and the next line throws.
        MenuItemVo module = (MenuItemVo) getIntent().getSerializableExtra("modoules");
        maintext.setText(module.title);
        mPresnter.start();//启动
        // The result does not come back here; it arrives later through LoadModulesBack.
        mPresnter.LoadModules(module.moduleName);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MainMenuListAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // position comes from the adapter, so it is valid in the list last passed
                        // to adapter.setData.
                        MenuItemVo module = (MenuItemVo) modules.get(position);

                        // Every tap is recorded, including module names that match neither case
                        // below.
                        mPresnter.addRecord(module.moduleName);
                        // A null moduleName would throw in a String switch; any name other than
                        // the two cases is only recorded.
                        switch (module.moduleName) {
                            case "PDATRANIN":
                                // The global LkmdInfo value is set before the screen starts, so it
                                // is already in place when the screen opens.
                                LkmdInfo.getInstance().lkmdInfo("TRANIN");
                                startActivity(TranInListActivity.class);
                                break;
                            case "PDATRANOUT":
                                LkmdInfo.getInstance().lkmdInfo("TRANOUT");
                                startActivity(TranOutActivity.class);
                                break;
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresnter.onDestroy();
    }

    @Override
    public void setPresenter(IPdaTranMenuContract.Presenter presenter) {
        // Rejects a null presenter here, so a null is caught at this assignment and not at a later
        // call.
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void LoadModulesBack(final List<MenuItemVo> module) {
        // The callback may arrive off the UI thread, so the list swap and adapter update are
        // posted to it; the list reference is taken as given.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                modules = module;
                adapter.setData(modules);
            }
        });
    }


}
