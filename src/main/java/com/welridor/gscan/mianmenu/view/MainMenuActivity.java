/*
 * Shows the modules granted to the user as a grid and opens the screen for the tapped module.
 * onCreate builds the presenter, which hands itself back through setPresenter, and then starts
 * loading. The loaded list arrives through setData, which stores it for click lookups and
 * refreshes the adapter on the UI thread. The back key must be pressed twice within three seconds
 * to quit, and onDestroy tells the presenter to unregister.
 */
package com.welridor.gscan.mianmenu.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.config.SysSetConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.Return.returnmenu.view.ReturnMenuActivity;
import com.welridor.gscan.in.inmenu.view.PdaInMenuActivity;
import com.welridor.gscan.mianmenu.IMainMenuContract;
import com.welridor.gscan.mianmenu.adapter.MainMenuListAdapter;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.mianmenu.presenter.impl.MainMenuPresenter;
import com.welridor.gscan.out.outmenu.view.PdaOutMenuActivity;
import com.welridor.gscan.task.view.TaskListActivity;
import com.welridor.gscan.tools.toolsmenu.view.ToolsMenuActivity;
import com.welridor.gscan.tran.tranmenu.view.PdaTranMenuActivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主菜单
 */
public class MainMenuActivity extends GwBaseActivity implements IMainMenuContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.maintext)
    TextView maintext;

    /**
     * The list that click positions are looked up in; setData replaces it as a whole.
     */
    private List<MenuItemVo> modules;
    IMainMenuContract.Presenter mPresnter;
    MainMenuListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmenu);
        ButterKnife.bind(this);

        // The presenter's constructor calls setPresenter, which fills mPresnter, so this must come
        // before start().
        new MainMenuPresenter(this);
        mPresnter.start();
        modules = new ArrayList<>();
        headerBarTvTitle.setText(R.string.module_list);
        // The footer shows the app version and the logged-in user name.
        maintext.setText("Gp" + DeviceUtils.getMyVersion() + " - " + SysSetConfig.getInstance().getUserName());
        // A fully transparent selector hides the default highlight on grid items.
        gridview.setSelector(new ColorDrawable(0));
        adapter = new MainMenuListAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                MainMenuActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Position i indexes the same list the adapter was given in setData, so
                        // grid order matches modules.
                        MenuItemVo module = modules.get(i);
                        Bundle b = new Bundle();
                        // Each target screen receives the tapped item under the key "modoules".
                        b.putSerializable("modoules", module);
                        // The module id picks the screen; an unknown id does nothing.
                        switch (module.moduleName) {
                            case "PDATasks":
                                //接单
                                MainMenuActivity.this.startActivity(TaskListActivity.class, b);
                                break;
                            case "PDAIN":
                                //验货入库
                                MainMenuActivity.this.startActivity(PdaInMenuActivity.class, b);
                                break;
                            case "PDAOUTSYS":
                                //捡货出库
                                MainMenuActivity.this.startActivity(PdaOutMenuActivity.class, b);
                                break;
                            case "PDAtool":
                                //盘点移库
                                MainMenuActivity.this.startActivity(ToolsMenuActivity.class, b);
                                break;
                            case "PDASTOCKSYS":
                                //库内管理
                                MainMenuActivity.this.startActivity(InsideMenuActivity.class, b);
                                break;
                            case "PDATRAN":
                                //调拨拣货
                                MainMenuActivity.this.startActivity(PdaTranMenuActivity.class, b);
                                break;
                            case "PDARETURNS":
                                //退货入库
                                MainMenuActivity.this.startActivity(ReturnMenuActivity.class, b);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

    }

    /**
     * Set the presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(IMainMenuContract.Presenter presenter) {
        // Called from MainMenuPresenter's constructor during onCreate.
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * Time of the last back press that showed the hint; 0 means none yet, so the first press
     * always warns.
     */
    private long exitTime = 0;

    /**
     * 三秒内连按两次返回键退出应用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: presses at 10000 and 12000 ms are 2000 apart, so the second quits; a second
            // press at 14000 would warn again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 3000) {
                Toast.makeText(getApplicationContext(), "再按一次后退键退出应用程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process after closing this screen.
                System.exit(0);
            }
            // Back presses are consumed here, so the default handler never closes the screen on
            // its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the model stop listening for the module reply.
        mPresnter.onDestroy();
    }

    @Override
    public void setData(final List<MenuItemVo> list) {
        // Assigned before the UI-thread refresh, so a click after the refresh finds the same list.
        modules=list;
        // Adapter changes run on the UI thread whatever thread delivers the list.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
        });

    }
}
