/*
 * Shows the list of unfinished in-processing bills and lets the user open one or start a new one.
 * The presenter created in onCreate is reached only through mPresenter, which setPresenter
 * assigns; start() is called on every resume and on every swipe refresh. The presenter hands rows
 * back through setData, which keeps them in inList and refills the adapter on the UI thread. A row
 * tap reads the bill number from inList and opens the detail screen with it. The speed-dial "new"
 * item opens the new-bill form.
 */
package com.welridor.gscan.wareinside.inprocessing.view;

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
import com.welridor.gscan.wareinside.inprocessing.InProcessingContract;
import com.welridor.gscan.wareinside.inprocessing.presenter.impl.InProcessingPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class InProcessingListActivity extends GwBaseActivity implements InProcessingContract.View,
        SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {


    private TextView headerBarTvTitle;
    private RecyclerView outListView;
    private InListRecyclerAdapter inListRecyclerAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private FabSpeedDial fabSpeedDial;
    /**
     * Holds the last list passed to setData; the positions that OnInListItemClick receives index
     * into this list, because the adapter is filled from the same list.
     */
    private ArrayList<InBill> inList;

    /**
     * Assigned only in setPresenter; onResume, onRefresh and onDestroy call it without a null
     * check, so it must be set before the first onResume.
     */
    InProcessingContract.Presenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();

        // The instance is not kept here; the activity reaches the presenter only through
        // mPresenter, which setPresenter fills.
        new InProcessingPresenter(this);

    }

    private void intView() {
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        outListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        // Returning true from onPrepareMenu lets the speed-dial menu open; only the action_new
        // item is handled in onMenuItemSelected, and any other id is ignored.
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {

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
                                startActivity(NewInProcessingAcitivity.class);
                            }
                        });
                        break;
                }
                return false;
            }
        });
        headerBarTvTitle.setText("未完单据");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        // Vertical, non-reversed layout, so row positions run top to bottom in the same order as
        // inList.
        outListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        outListView.setAdapter(inListRecyclerAdapter);
    }

    @Override
    public void setData(final ArrayList list) {
        this.inList = list;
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
    public void setPresenter(InProcessingContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from the detail
        // screen or the new-bill screen.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        // A swipe triggers the same load as onResume; the spinner it shows is turned off in
        // setData when the data arrives.
        mPresenter.start();

    }

    @Override
    public void OnInListItemClick(int pos) {
        // Reads the bill number from inList at the tapped position and passes it to the detail
        // screen under the "number" key.
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        startActivity(InProcessingDetailActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
