/*
 * Shows the unfinished transfer-out bills and opens new or existing ones. intView finds the views
 * by id and wires the list, pull-to-refresh and floating menu, then the presenter is created. The
 * presenter's start runs on every onResume and on each pull-to-refresh, and it answers through
 * setData, which stops the refresh indicator and replaces the list on the UI thread. The floating
 * menu's "new" item opens NewTranOutBillActivity; tapping a row opens TranOutBillDetailActivity
 * with that bill's number under "number", the same key the create screen uses.
 */
package com.welridor.gscan.tran.tranout.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.otherin.adapter.InListRecyclerAdapter;
import com.welridor.gscan.tran.tranout.ITranOutContract;
import com.welridor.gscan.tran.tranout.presenter.impl.TranOutPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

/**
 * 跨库调拨单 -- 所有单据展示界面
 */
public class TranOutActivity extends GwBaseActivity implements ITranOutContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {

    ITranOutContract.Presenter mPresenter;

    private TextView headerBarTvTitle;
    private RecyclerView inListView;
    private SwipeRefreshLayout swipeRefresh;
    private InListRecyclerAdapter inListRecyclerAdapter;
    /**
     * Last list passed to setData; row clicks index into it, so it must match what the adapter
     * shows.
     */
    private ArrayList<InBill> inList;
    private FabSpeedDial fabSpeedDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // Created after the views so its callbacks find them; mPresenter is first used in
        // onResume, which runs after onCreate, and is assigned only through setPresenter.
        new TranOutPresenter(this);
    }

    /**
     * 初始化views
     */
    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);    // 获取Fab按键
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {     // Fab按键点击事件
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {   // 按键item选择操作事件
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Returning to this screen afterwards triggers onResume, which
                                // reloads the list and shows a newly created bill.
                                startActivity(NewTranOutBillActivity.class);    // 新建跨库调拨出库单活动
                            }
                        });

                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        headerBarTvTitle.setText("未完列表");    // 设置头部标题
        swipeRefresh.setOnRefreshListener(this);    // 设置刷新监听
        swipeRefresh.setColorSchemeResources(android.R.color.white);    // 设置刷新的色系
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);   // 列表项点击监听
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);   // 列表数据绑定
    }

    /**
     * 当activity重新回到前台时被调用。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including the first one right after onCreate.
        mPresenter.start();
    }

    /**
     * 刷新单据列表信息
     */
    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    /**
     * 显示出所有拉取到的数据
     *
     * @param list
     */
    @Override
    public void setData(final ArrayList list) {
        // Assigned at once on the calling thread while the adapter update is posted; row clicks
        // read this field.
        inList = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the indicator whether the load came from a swipe or from onResume.
                swipeRefresh.setRefreshing(false);  // 让swipeRefresh不显示刷新icon
                inListRecyclerAdapter.clearItems(); // adapter数据清空
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置Presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(ITranOutContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * 列表项点击 -- 打开单据详情
     *
     * @param pos
     */
    @Override
    public void OnInListItemClick(int pos) {
        // pos is the adapter position; rows appear only after setData, which has already assigned
        // inList.
        String number = inList.get(pos).getInBillNum(); // 获取单号
        Bundle bundle = new Bundle();
        bundle.putString("number", number); // 待传递的值
        startActivity(TranOutBillDetailActivity.class, bundle); // 启动单据详情的activity
    }
}
