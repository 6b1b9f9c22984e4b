/*
 * Shows a pull-to-refresh list of bills and opens a detail screen for the row tapped. onCreate
 * builds the views and then constructs OqcListPresenter with this activity. mPresenter is only
 * assigned in setPresenter, so that presenter must call it before onResume, onRefresh or onDestroy
 * run. Results come back through setData, which keeps the list for click lookups and refills the
 * adapter on the UI thread. A floating speed-dial menu offers a new-record action that starts
 * NewOqcActivity.
 */
package com.welridor.gscan.out.oqc.view;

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
import com.welridor.gscan.out.oqc.OqcListContract;
import com.welridor.gscan.out.oqc.presenter.impl.OqcListPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class OqcListActivity extends GwBaseActivity implements
        OqcListContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener{
    /**
     * Package-private and null until setPresenter runs, so onResume would throw if no presenter
     * registered itself.
     */
    OqcListContract.Presenter mPresenter;
    private TextView            headerBarTvTitle;
    private RecyclerView        inListView;
    private SwipeRefreshLayout  swipeRefresh;
    private FabSpeedDial        fabSpeedDial;
    private ArrayList<InBill>   inList;
    private InListRecyclerAdapter inListRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // The instance is not kept here; its reference reaches mPresenter only through
        // setPresenter.
        new OqcListPresenter(this);
    }

    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);

        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the menu open with its items as defined.
                return true;
            }
            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    case (R.id.action_new) :
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OqcListActivity.this.startActivity(NewOqcActivity.class);
                            }
                        });
                        break;
                }
                // Returns false for every item, including action_new after it has posted the start
                // of the new screen.
                return false;
            }
        });
        headerBarTvTitle.setText("未完列表");
        swipeRefresh.setOnRefreshListener(OqcListActivity.this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(OqcListActivity.this);
        inListRecyclerAdapter.setOnInListItemClickListener(OqcListActivity.this);
        inListView.setLayoutManager(new LinearLayoutManager(OqcListActivity.this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
    }

    @Override
    public void setData(final ArrayList list) {
        // Kept so OnInListItemClick can map an adapter position back to its bill; the adapter
        // itself is refilled separately through clearItems and addItems.
        inList= list;
        // Posting to the UI thread lets this be called from any thread. setRefreshing(false) also
        // stops the spinner that a swipe started.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(OqcListContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail or new screen shows fresh data.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        // A swipe reloads through the same start call; the spinner stops once setData arrives.
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos is the tapped row's adapter position and indexes the list last passed to setData;
        // for example, the third row reads inList.get(2).
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        // The bill number travels under the key "number", which the receiving screen must read
        // with that same key.
        bundle.putString("number", number);
        startActivity(OqcDetailActivity.class, bundle);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards teardown to the presenter after the base class has run its own.
        mPresenter.onDestroy();
    }
}
