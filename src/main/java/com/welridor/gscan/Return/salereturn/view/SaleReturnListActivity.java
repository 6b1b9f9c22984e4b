/*
 * Shows the list of unfinished sale-return bills (title "未完单据") and routes the user on from it.
 * onCreate builds the views first, then creates a SaleReuturnListPresenter that must register
 * itself through setPresenter before start() loads data. Results come back through setData, which
 * keeps the list for tap lookups and hands it to the adapter on the UI thread. Tapping a row opens
 * SaleReturnDetailActivity with the bill number under "number", and the speed-dial "new" action
 * opens NewSaleReturnActivity. A pull-to-refresh only hides the spinner and does not reload the
 * list.
 */
package com.welridor.gscan.Return.salereturn.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.Return.salereturn.SaleReturnListContract;
import com.welridor.gscan.Return.salereturn.presenter.impl.SaleReuturnListPresenter;
import com.welridor.gscan.in.InBill;
import com.welridor.gscan.in.otherin.adapter.InListRecyclerAdapter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class SaleReturnListActivity extends GwBaseActivity implements SaleReturnListContract.View
        , SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {

    /**
     * Null until setData runs; OnInListItemClick reads bill numbers from it by adapter position.
     */
    private ArrayList<InBill> inList;
    private TextView headerBarTvTitle;
    private RecyclerView inListView;
    private SwipeRefreshLayout swipeRefresh;
    private InListRecyclerAdapter inListRecyclerAdapter;
    private FabSpeedDial fabSpeedDial;

    SaleReturnListContract.Presenter mPresenter;

    @Override
    public void setPresenter(SaleReturnListContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        // Views and the adapter must exist before the presenter starts, since setData writes into
        // the adapter.
        intView();
        // The instance is not kept here; mPresenter is only non-null if this constructor calls
        // setPresenter.
        new SaleReuturnListPresenter(this);
        mPresenter.start();
    }

    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the menu open unchanged.
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    // Only the "new" action is handled; any other menu id falls through and does
                    // nothing.
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewSaleReturnActivity.class);
                            }
                        });
                        break;
                }
                return false;
            }
        });
        headerBarTvTitle.setText("未完单据");

        swipeRefresh.setOnRefreshListener(this);
        // A white spinner on the refresh indicator.
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
    }

    @Override
    public void setData(final ArrayList list) {
        // Assigned on the caller's thread right away, while the adapter gets the same list later
        // on the UI thread.
        inList = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inListRecyclerAdapter.addItems(list);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once and no new data is requested.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void OnInListItemClick(int pos) {
        // Works because the adapter was filled from this same list in the same order; a tap before
        // any setData would hit a null list.
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        // The detail screen is expected to read the bill number under the "number" key.
        bundle.putString("number", number);
        startActivity(SaleReturnDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop its work once this view is destroyed.
        mPresenter.onDestroy();
    }

}
