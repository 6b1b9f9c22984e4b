/*
 * Shows a grid of the sub-modules under the module passed in the intent and opens the screen for
 * the one tapped. onCreate binds the views and creates the presenter, which calls setPresenter. It
 * then subscribes and requests the list, and LoadModulesBack swaps the returned list in on the UI
 * thread. Each tap records the module through the presenter before the screen is chosen by module
 * name.
 */
package com.welridor.gscan.tools.toolsmenu.view;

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
import com.welridor.gscan.tools.defaultlocation.view.DefaultLotActivity;
import com.welridor.gscan.tools.thzy.view.ThzyListActivity;
import com.welridor.gscan.tools.toolsmenu.IToolsMenuContract;
import com.welridor.gscan.tools.toolsmenu.presenter.impl.ToolsMenuPresenter;
import com.welridor.gscan.tools.unpackbox.view.UnBoxActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class ToolsMenuActivity extends GwBaseActivity implements IToolsMenuContract.View {

  @BindView(R.id.header_bar_tv_title)
  TextView headerBarTvTitle;
  @BindView(R.id.maintext)
  TextView maintext;
  @BindView(R.id.gridview)
  GridView gridview;
  private List<MenuItemVo> modules;
  private IToolsMenuContract.Presenter mPresnter;
  private MainMenuListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mianmenu);
    ButterKnife.bind(this);
    // This must come before any use of mPresnter, because the presenter's constructor is what
    // assigns it through setPresenter.
    new ToolsMenuPresenter(this);
    modules = new ArrayList<>();

    // The caller must put a MenuItemVo under this key; without it module is null and the next line
    // throws.
    MenuItemVo module = (MenuItemVo) getIntent().getSerializableExtra("modoules");
    maintext.setText(module.title);
    headerBarTvTitle.setText(module.title);
    // start runs first so the model has its id tables and its reply subscription before
    // LoadModules sends the request.
    mPresnter.start();
    mPresnter.LoadModules(module.moduleName);
    // transparent selector
    gridview.setSelector(new ColorDrawable(0));
    adapter = new MainMenuListAdapter(this);
    gridview.setAdapter(adapter);
    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Until the first reply arrives, modules is the empty list from onCreate; after that,
            // position indexes the latest list given to the adapter.
            MenuItemVo module = modules.get(position);
            mPresnter.addRecord(module.moduleName);
            // A module name with no case here is still recorded but opens nothing.
            switch (module.moduleName) {
              case "PDASKUCDefWhid":
                LkmdInfo.getInstance().lkmdInfo("incotowhid");
                startActivity(DefaultLotActivity.class);
                break;
              case "PDAclassification":
                startActivity(ThzyListActivity.class);
                break;
              case "PDAUNPackBox":
                LkmdInfo.getInstance().lkmdInfo("UNpackBox");
                startActivity(UnBoxActivity.class);
                break;
            }
          }
        });


      }
    });
  }

  @Override
  public void setPresenter(IToolsMenuContract.Presenter presenter) {

    mPresnter = CheckNotNull.checkNotNull(presenter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresnter.onDestroy();
  }

  @Override
  public void LoadModulesBack(final List<MenuItemVo> module) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        modules = module;
        adapter.setData(modules);
      }
    });

  }
}
