/*
 * Shows a pull-to-refresh list of bills and opens a detail screen for the row the user taps.
 * onCreate builds the views and then constructs a PackBoxPresenter with this activity. mPresenter
 * is filled only through setPresenter, and onResume, onRefresh and onDestroy all depend on it.
 * Loaded rows come back through setData, which keeps the list and refreshes the adapter on the UI
 * thread. Row taps then index into that kept list, and the floating menu's "new" item opens
 * NewPackBoxActivity.
 */
package com.welridor.gscan.wareinside.packbox.view;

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
import com.welridor.gscan.wareinside.packbox.IPackBoxContract;
import com.welridor.gscan.wareinside.packbox.presenter.impl.PackBoxPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class PackBoxListActivity extends GwBaseActivity implements IPackBoxContract.View,SwipeRefreshLayout.OnRefreshListener ,InListRecyclerAdapter.OnInListItemClickListener{

    /**
     * Set only in setPresenter. It must be set before onResume runs, because onResume calls
     * start() on it.
     */
    IPackBoxContract.Presenter mPresenter;

    private TextView headerBarTvTitle;
    private SwipeRefreshLayout swipeRefresh;
    private FabSpeedDial fabSpeedDial;
    private RecyclerView inListView;
    private InListRecyclerAdapter inListRecyclerAdapter;
    /**
     * The last list passed to setData. OnInListItemClick reads from it, which works because the
     * adapter's rows are filled from the same list.
     */
    private ArrayList<InBill> inList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        intView();
        // The presenter is not kept here. The field is filled only if setPresenter is called with
        // it.
        new PackBoxPresenter(this);
    }

    private void intView() {
        headerBarTvTitle = findViewById(R.id.header_bar_tv_title);
        inListView = findViewById(R.id.in_list);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        fabSpeedDial = findViewById(R.id.in_fab_speed_dial);

        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the menu open every time.
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id){
                    case R.id.action_new :
                        // The screen switch is posted to the UI thread, and startActivity(Class)
                        // comes from GwBaseActivity.
                        PackBoxListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewPackBoxActivity.class);
                            }
                        });

                        break;
                }
                // Returns false for every item, including after action_new has started the new
                // screen.
                return false;
            }
        });

        headerBarTvTitle.setText("未完列表");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);


        inListRecyclerAdapter = new InListRecyclerAdapter(this);

        inListRecyclerAdapter.setOnInListItemClickListener(this);
        // Vertical and not reversed, so row 0 is at the top.
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
    }


    @Override
    public void setData(final ArrayList list) {
        inList = list;
        // setData may be called off the UI thread, so all view and adapter work is posted here.
        PackBoxListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the refresh spinner whether or not a swipe started it.
                swipeRefresh.setRefreshing(false);
                // Clearing before adding replaces the rows instead of appending to them, and
                // notifyDataSetChanged then redraws them all.
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });



    }


    @Override
    public void setPresenter(IPackBoxContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, which includes the first show
        // after onCreate.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        // A swipe reuses the same load. The spinner it starts is stopped in setData.
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // For example, a tap on row 2 sends inList.get(2)'s bill number under the key "number" to
        // PackBoxDetailActivity.
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number",number);
        startActivity(PackBoxDetailActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has finished its own teardown.
        mPresenter.onDestroy();
    }
}
