/*
 * Lists the unfinished truck-loading bills. A tap opens one for editing, and the speed-dial menu
 * opens a screen for a new bill. The list is requested through mPresenter.start() on every resume
 * and on each pull-to-refresh. Results return through setData, which replaces both the stored list
 * and the adapter contents on the UI thread.
 */
package com.welridor.gscan.out.truck.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.out.OutBill;
import com.welridor.gscan.out.otherout.adapter.OutListRecyclerAdapter;
import com.welridor.gscan.out.truck.ITruckContract;
import com.welridor.gscan.out.truck.presenter.impl.TruckPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class TruckOrderActivity extends GwBaseActivity implements ITruckContract.View,SwipeRefreshLayout.OnRefreshListener,OutListRecyclerAdapter.OnInListItemClickListener {
    /**
     * Assigned only in setPresenter; onResume, onRefresh and onDestroy call it with no null check.
     */
    ITruckContract.Presenter mPresenter;

    TextView headerBarTvTitle;
    RecyclerView inListView;
    SwipeRefreshLayout swipeRefresh;
    FabSpeedDial fabSpeedDial;

    private OutListRecyclerAdapter outListRecyclerAdapter;

    ArrayList<OutBill> outList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_list);
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial)findViewById(R.id.othel_fab_speed_dial);
        // mPresenter comes only from setPresenter, so the start() call in onResume needs it to be
        // set by then.
        new TruckPresenter(this);//创建presenter
        headerBarTvTitle.setText("未完列表");

        intView();
    }

    private void intView(){
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);

        outListRecyclerAdapter = new OutListRecyclerAdapter(this);
        outListRecyclerAdapter.setOnInListItemClickListener(this);

        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        inListView.setAdapter(outListRecyclerAdapter);

        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener(){
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.action_new:
                        startActivity(NewTruckBillActivity.class);

                        break;

                }
                return false;
            }
        });
    }

    @Override
    public void setPresenter(ITruckContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from a detail or new-bill screen.
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos indexes outList, which matches the adapter order because setData fills both from the
        // same list.
        String number = outList.get(pos).getOutBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        // Passing the number makes the detail screen open this bill instead of asking for a new
        // bill number.
        startActivity(TruckBillDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresenter.onDestroy();
    }

    @Override
    public void setData(final ArrayList list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because it changes views. The adapter is cleared before
                // adding, so repeated loads do not duplicate rows, and the refresh indicator is
                // stopped.
                outList = list;
                swipeRefresh.setRefreshing(false);
                outListRecyclerAdapter.clearItems();
                outListRecyclerAdapter.addItems(outList);
                outListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

}
