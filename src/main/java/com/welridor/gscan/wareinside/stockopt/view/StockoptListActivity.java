/*
 * Shows a pull-to-refresh list of unfinished stock-count bills and opens screens to create a new
 * one or view one in detail. onCreate binds the views and builds a StockoptListPresenter with this
 * view. The presenter reaches this class only through setPresenter. Both onResume and a swipe call
 * mPresenter.start(), and the result comes back through setData, which swaps the adapter's
 * contents on the UI thread. A tapped row's bill number is read from the list kept by setData and
 * passed as "number" to StockoptDetailActivity.
 */
package com.welridor.gscan.wareinside.stockopt.view;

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
import com.welridor.gscan.wareinside.stockopt.IStockoptListContract;
import com.welridor.gscan.wareinside.stockopt.presenter.impl.StockoptListPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class StockoptListActivity extends GwBaseActivity implements IStockoptListContract.View, SwipeRefreshLayout.OnRefreshListener,InListRecyclerAdapter.OnInListItemClickListener {

    private TextView headerBarTvTitle;
    private RecyclerView outListView;
    private SwipeRefreshLayout swipeRefresh;
    private FabSpeedDial fabSpeedDial;
    private InListRecyclerAdapter inListRecyclerAdapter;

    /**
     * Last list handed to setData; OnInListItemClick indexes it by adapter position, so it must
     * match what the adapter shows.
     */
    private ArrayList<InBill> inList;
    /**
     * Assigned only in setPresenter, so onResume and onRefresh rely on that having been called
     * before they run.
     */
    IStockoptListContract.Presenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // The presenter is not stored here; mPresenter is filled when setPresenter receives it.
        new StockoptListPresenter(this);
    }

    /**
     * Wires the speed-dial menu, the refresh listener and a vertical list with the shared bill
     * adapter, whose row taps come back to OnInListItemClick.
     */
    private void intView(){
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        outListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial)findViewById(R.id.in_fab_speed_dial);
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
                    // Only action_new does anything; other items fall through to return false.
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewStockoptActivity.class);
                            }
                        });
                        break;
                }
                return false;
            }
        });

        headerBarTvTitle.setText("盘点-未完单据");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter= new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        outListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        outListView.setAdapter(inListRecyclerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is current after returning from the new-bill or
        // detail screen.
        mPresenter.start();
    }

    @Override
    public void setData(final ArrayList list) {
        inList = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the swipe spinner whether the reload came from a swipe or from onResume.
                swipeRefresh.setRefreshing(false);
                // The list is replaced, not appended to: clear, add all, then one full notify.
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onRefresh() {
        // A swipe runs the same load as onResume, and setData ends the spinner.
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // Throws if a row is tapped before setData has filled inList.
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number",number);
        startActivity(StockoptDetailActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work when the screen is destroyed.
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(IStockoptListContract.Presenter presenter) {

        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}
