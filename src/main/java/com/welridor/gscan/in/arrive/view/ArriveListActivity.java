/*
 * Lists unfinished arrival bills and opens either a new-arrival screen or the detail screen for a
 * tapped bill. onCreate builds the views, then constructs ArriveListPresenter with this view.
 * mPresenter is assigned only through setPresenter, and onResume, swipe refresh and onDestroy all
 * use it. Results come back through setData, which keeps the list for click lookups and replaces
 * the adapter contents on the UI thread.
 */
package com.welridor.gscan.in.arrive.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.arrive.IArriveContract;
import com.welridor.gscan.in.arrive.presenter.impl.ArriveListPresenter;
import com.welridor.gscan.in.otherin.adapter.InListRecyclerAdapter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class ArriveListActivity extends GwBaseActivity implements IArriveContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        InListRecyclerAdapter.OnInListItemClickListener {
    IArriveContract.Presenter mPresenter;
    private TextView headerBarTvTitle;
    private RecyclerView inListView;
    private InListRecyclerAdapter inListRecyclerAdapter;
    private ArrayList<InBill> inList;
    private FabSpeedDial fabSpeedDial;
    private SwipeRefreshLayout swipeRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // The presenter instance is not stored here; mPresenter must already have been set through
        // setPresenter before onResume calls start.
        new ArriveListPresenter(this);
    }
    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = findViewById(R.id.in_list);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        fabSpeedDial = findViewById(R.id.in_fab_speed_dial);
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the speed-dial menu open.
                return true;
            }
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                final int id = menuItem.getItemId();
                // Only the "new" action is handled; any other item does nothing.
                switch (id) {
                    case R.id.action_new:
                        ArriveListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewArriveActivity.class);
                            }
                        });
                        break;
                    default:
                        break;
                }
                // False is returned for every item, including the handled one.
                return false;
            }
        });
        headerBarTvTitle.setText("未完列表");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false));
        inListView.setAdapter(inListRecyclerAdapter);
    }
    @Override
    public void setData(ArrayList list) {
        // The list is kept so that OnInListItemClick can map a tapped position back to its bill.
        inList = list;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The spinner is stopped on every delivery, whether the load came from a swipe or
                // from onResume.
                swipeRefresh.setRefreshing(false);
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void setPresenter(IArriveContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the first load happens on the first resume,
        // and the list reloads each time the user returns from the new-arrival or detail screen.
        mPresenter.start();
    }
    @Override
    public void onRefresh() {
        mPresenter.start();
    }
    @Override
    public void OnInListItemClick(int pos) {
        // inList stays null until the first setData call, and pos must be a valid index into the
        // list that was last delivered.
        String number = inList.get(pos).getInBillNum();
        Bundle b = new Bundle();
        b.putString("number", number);
        // Only the bill number is passed on to the detail screen.
        startActivity(ArriveDetailActivity.class, b);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
