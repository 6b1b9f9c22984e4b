/*
 * Shows the unfinished inbound bills, refreshed by pull-to-refresh and on every resume, and opens
 * the detail screen for a tapped bill. Views are looked up by hand in intView, and the presenter
 * registers itself during onCreate. onResume then triggers a load, so a list is fetched each time
 * the screen comes back to the foreground. The speed-dial menu handles one item, which opens the
 * new-bill screen.
 */
package com.welridor.gscan.in.poin.view;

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
import com.welridor.gscan.in.poin.InListContract;
import com.welridor.gscan.in.poin.presenter.impl.InListPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

/**
 * 入库列表
 */
public class InListActivity extends GwBaseActivity implements InListContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener{

    private TextView headerBarTvTitle;
    private RecyclerView inListView;
    InListContract.Presenter mPresenter;
    private SwipeRefreshLayout swipeRefresh;
    private InListRecyclerAdapter inListRecyclerAdapter;
    private ArrayList<InBill> inList;
    private FabSpeedDial fabSpeedDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // Must stay in onCreate: onResume calls mPresenter.start, which needs setPresenter to have
        // run first.
        new InListPresenter(this);
    }

    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
//                在FAB打开之前调用它.
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
//                在菜单项上被点击时被调用.
               int id= menuItem.getItemId();
                // Only action_new is handled; any other menu id falls through and does nothing.
                switch (id){
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewPoInActivity.class);
                            }
                        });

                        break;
                }

                return false;
            }
        });


        headerBarTvTitle.setText("未完列表");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        inListView.setAdapter(inListRecyclerAdapter);
    }

    @Override
    public void setData(ArrayList list) {
        // Keeps the list from the presenter so that item clicks can map a position back to a bill
        // number. It is the presenter's own list, which the next load clears and refills.
        inList = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The refresh indicator is turned off only here, so it stops only when a load
                // reaches setData.
                swipeRefresh.setRefreshing(false);
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(InListContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, including the first one after onCreate and each return from the
        // detail or new-bill screens.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos indexes inList, the list last passed to setData, and must match the adapter's rows.
        String number = inList.get(pos).getInBillNum();
        Bundle extras = new Bundle();
        // The bill number goes to InDetailActivity under the key "number".
        extras.putString("number", number);
        startActivity(InDetailActivity.class,extras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's model after the activity's own teardown.
        mPresenter.onDestroy();
    }
}
