/*
 * Shows a pull-to-refresh list of InBill records supplied by a presenter, and lets the user open
 * one or start a new bill. onCreate builds the views and creates the presenter, which must hand
 * itself back through setPresenter. onResume and each pull-down call the presenter's start, and
 * the presenter answers through setData. A tap looks up the bill number by position and opens the
 * detail screen; the speed dial's new action opens NewBuyReturnActivity.
 */
package com.welridor.gscan.Return.buyreturn.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.Return.buyreturn.IBuyReturnListContract;
import com.welridor.gscan.Return.buyreturn.presenter.impl.BuyReuturnListPresenter;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.otherin.adapter.InListRecyclerAdapter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class BuyReturnListActivity extends GwBaseActivity implements IBuyReturnListContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {
    /**
     * Set only through setPresenter; onResume, onRefresh and onDestroy all dereference it, so it
     * must be assigned before onResume.
     */
    IBuyReturnListContract.Presenter mPresenter;
    private TextView headerBarTvTitle;
    private RecyclerView inListView;
    private SwipeRefreshLayout swipeRefresh;
    private FabSpeedDial fabSpeedDial;
    private InListRecyclerAdapter inListRecyclerAdapter;
    private ArrayList<InBill> inList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // The instance is not kept here; mPresenter is filled only if the presenter passes itself
        // to setPresenter, which onResume relies on.
        new BuyReuturnListPresenter(this);
    }

    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        // Only the new action is handled; any other item reaches the default branch and does
        // nothing.
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                int id = item.getItemId();
                switch (id) {
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewBuyReturnActivity.class);
                            }
                        });
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        headerBarTvTitle.setText("未完单据");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        // The activity receives the taps itself, so the positions passed to OnInListItemClick
        // index both the adapter and inList.
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
    }

    @Override
    public void setData(final ArrayList list) {
        // inList stays null until the first setData. Tap positions are looked up in it, so it must
        // hold the same items, in the same order, as the adapter.
        // The refresh indicator and the adapter are only changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the pull-down indicator whether the reload came from a swipe or from
                // onResume.
                swipeRefresh.setRefreshing(false);
                BuyReturnListActivity.this.inList = list;
                // Clearing before adding replaces the list rather than appending to it.
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(IBuyReturnListContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the list reloads after another screen was shown.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads the same way onResume does; setData later turns the indicator off.
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos indexes inList directly; the number goes under the key "number", the same key
        // NewBuyReturnActivity uses to open the detail screen.
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        startActivity(BuyReturnDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the activity's own teardown has run.
        mPresenter.onDestroy();
    }
}
