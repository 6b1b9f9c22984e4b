/*
 * Shows a list of inbound bills and lets the user open one bill's detail or the screen that
 * creates a new bill. The presenter reaches this view through setPresenter and delivers rows
 * through setData. Both onResume and pull-to-refresh call start, so the list reloads each time the
 * screen comes to the front. setData keeps the list it receives in inList, and item clicks index
 * into that same list to read the bill number passed on as the "number" extra.
 */
package com.welridor.gscan.in.otherin.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.otherin.IOtheInContract;
import com.welridor.gscan.in.otherin.adapter.InListRecyclerAdapter;
import com.welridor.gscan.in.otherin.presenter.impl.OtheInPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

/**
 * 其他入库列表
 */

public class OtheInActivity extends GwBaseActivity implements IOtheInContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {

    TextView headerBarTvTitle;
    RecyclerView inListView;
    SwipeRefreshLayout swipeRefresh;
    FabSpeedDial fabSpeedDial;
    ArrayList<InBill> inList;
    /**
     * Assigned only in setPresenter. onResume, onRefresh and onDestroy all call it, so it must be
     * set before the activity first resumes.
     */
    IOtheInContract.Presenter mPresenter;

    private InListRecyclerAdapter inListRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_list);
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.othel_fab_speed_dial);
        // The new presenter is not kept here; this activity holds a presenter only after
        // setPresenter receives one.
        new OtheInPresenter(this);
        headerBarTvTitle.setText("未完列表");
        intView();
    }

    private void intView() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the speed-dial menu open as it is inflated.
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Only the new-bill item acts, by starting the screen that creates an
                // other-inbound bill; any other id does nothing.
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.action_new:
                        //点击了新建其他入库单
                        startActivity(OtheNewInBillActivity.class);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void setPresenter(IOtheInContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos is an adapter position. It matches an index into inList because setData gives the
        // adapter this same list.
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        startActivity(OtherInBillDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final ArrayList list) {
        // All view and adapter changes are posted to the main thread. The adapter's items are
        // replaced wholesale, so an empty list clears the screen, and the refresh indicator stops
        // whatever arrives.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inList = list;
                swipeRefresh.setRefreshing(false);
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(inList);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }
}
