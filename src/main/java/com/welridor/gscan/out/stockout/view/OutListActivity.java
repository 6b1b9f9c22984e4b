/*
 * Shows a pull-to-refresh list of bills and opens either a detail screen for a tapped bill or a
 * new-bill screen from the speed-dial menu. onCreate builds the views and then constructs
 * OutListPresenter with this activity, but never stores it, so mPresenter is set only through
 * setPresenter. Each resume and each swipe calls mPresenter.start(), and results arrive through
 * setData. setData keeps the list for tap lookups and replaces the adapter's items on the UI
 * thread. onDestroy forwards to the presenter.
 */
package com.welridor.gscan.out.stockout.view;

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
import com.welridor.gscan.out.stockout.OutListContract;
import com.welridor.gscan.out.stockout.presenter.impl.OutListPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class OutListActivity extends GwBaseActivity implements OutListContract.View, SwipeRefreshLayout.OnRefreshListener,
        InListRecyclerAdapter.OnInListItemClickListener{
    private TextView headerBarTvTitle;
    /**
     * Null until setPresenter runs; onResume, onRefresh and onDestroy all call it without a check.
     */
    OutListContract.Presenter mPresenter;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView inListView;
    private InListRecyclerAdapter inListRecyclerAdapter;
    /**
     * Latest list from setData; OnInListItemClick indexes it by adapter position, so it must match
     * what the adapter shows.
     */
    private ArrayList<InBill> inList;
    private FabSpeedDial fabSpeedDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // The new presenter is not kept here; the activity depends on setPresenter having assigned
        // mPresenter before onResume calls start().
        new OutListPresenter(this);
    }

    private void intView() {
        headerBarTvTitle = (TextView)findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView)findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        // onPrepareMenu returns true so the menu is shown, and onMenuItemSelected returns false
        // for every item, including action_new.
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id){
                    case R.id.action_new:
                        // Starting NewOutActivity is posted to the UI thread; other menu ids fall
                        // through to default and do nothing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewOutActivity.class);
                            }
                        });
                        break;
                    default:
                }
                return false;
            }
        });

        headerBarTvTitle.setText("未完列表");
        // The activity itself is the refresh listener, so a pull gesture lands in onRefresh.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);

        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        // Vertical, non-reversed layout: the first list element is drawn at the top.
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
    }

    @Override
    public void setData(ArrayList list) {
        inList = list;
        // runOnUiThread runs at once on the UI thread and posts otherwise, so setData may be
        // called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the spinner for every load, whether it came from a swipe or from onResume.
                swipeRefresh.setRefreshing(false);
                // Clearing before adding replaces the rows rather than appending;
                // notifyDataSetChanged then redraws all of them.
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(OutListContract.Presenter presenter) {
        // The value returned by CheckNotNull.checkNotNull becomes the presenter used by every
        // later lifecycle call.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list reloads each
        // time the screen returns.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        startActivity(OutDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is notified after the activity's own teardown.
        mPresenter.onDestroy();
    }
}
