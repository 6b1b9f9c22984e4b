/*
 * List screen for unpack-box bills: it shows the bills the presenter delivers through setData in a
 * RecyclerView, reloads them on every resume and on pull-to-refresh, and opens the detail screen
 * for a tapped row. The floating menu's new action opens NewUnBoxBillActivity, and because the
 * list reloads in onResume, a bill created there appears on return. The presenter is created after
 * the views are set up and is released in onDestroy.
 */
package com.welridor.gscan.tools.unpackbox.view;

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
import com.welridor.gscan.tools.unpackbox.IUnBoxContract;
import com.welridor.gscan.tools.unpackbox.presenter.impl.UnBoxPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class UnBoxActivity extends GwBaseActivity implements  IUnBoxContract.View,
        SwipeRefreshLayout.OnRefreshListener,InListRecyclerAdapter.OnInListItemClickListener{

    private InListRecyclerAdapter inListRecyclerAdapter;
    IUnBoxContract.Presenter mPresenter;
    private RecyclerView inListView;
    private SwipeRefreshLayout swipeRefresh;
    private FabSpeedDial fabSpeedDial;
    private ArrayList<InBill> inList;
    private TextView headerBarTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // The presenter is created after intView and is not started here; onResume, which runs
        // after onCreate, calls start().
        new UnBoxPresenter(this);
    }

    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = ((RecyclerView) findViewById(R.id.in_list));
        swipeRefresh = ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh));
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {

            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the speed-dial menu open.
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {

                int id = menuItem.getItemId();

                switch (id) {
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Opens the new-bill form; the list reloads from onResume when the
                                // user comes back.
                                startActivity(NewUnBoxBillActivity.class);
                            }
                        });

                        break;
                }

                // Returns false for every item, including action_new.
                return false;
            }
        });


        headerBarTvTitle.setText("未完列表");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
    }

    @Override
    public void setData(final ArrayList list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // inList is replaced together with the adapter's items, so row positions in
                // OnInListItemClick index into the list from the latest setData call.
                inList = list;
                // Stops the pull-to-refresh spinner that onRefresh started, since the reload ends
                // here.
                swipeRefresh.setRefreshing(false);
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void setPresenter(IUnBoxContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list each time the screen becomes
        // visible again.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same load as onResume; the spinner keeps turning until
        // setData runs.
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // The bill number from the tapped row is passed as "number", the same key
        // NewUnBoxBillActivity uses to open the detail screen.
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number",number);
        startActivity(UnBoxDetailActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the screen is destroyed.
        mPresenter.onDestroy();
    }




}
