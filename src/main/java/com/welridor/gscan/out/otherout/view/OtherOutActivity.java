/*
 * Shows the list of open outbound bills. The presenter reloads it each time the screen resumes and
 * whenever the user swipes to refresh, and delivers it through setData, which replaces the
 * adapter's contents on the UI thread. Tapping a row opens OtherOutBillDetailActivity for that
 * bill's number. The speed-dial's new action opens OtherNewOutBillActivity.
 */
package com.welridor.gscan.out.otherout.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.out.OutBill;
import com.welridor.gscan.out.otherout.IOtheOutContract;
import com.welridor.gscan.out.otherout.adapter.OutListRecyclerAdapter;
import com.welridor.gscan.out.otherout.presenter.impl.OtherOutPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class OtherOutActivity extends GwBaseActivity implements IOtheOutContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        OutListRecyclerAdapter.OnInListItemClickListener{

    TextView headerBarTvTitle;

    FabSpeedDial fabSpeedDial;

    RecyclerView inListView;

    SwipeRefreshLayout swipeRefresh;

    /**
     * Set only through setPresenter, which the presenter built in onCreate is relied on to call.
     */
    IOtheOutContract.Presenter mPresenter;

    /**
     * Holds the last list from setData; row taps index into it, so it has to match what the
     * adapter shows.
     */
    ArrayList<OutBill> outList;


    private OutListRecyclerAdapter outListRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_list);
        headerBarTvTitle = findViewById(R.id.header_bar_tv_title);
        inListView = findViewById(R.id.in_list);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        fabSpeedDial = findViewById(R.id.othel_fab_speed_dial);
        // Constructed after the views are looked up; mPresenter is assigned through setPresenter,
        // not by this line.
        new OtherOutPresenter(this);
        headerBarTvTitle.setText("未完列表");
        intView();
    }

    private void intView() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        outListRecyclerAdapter = new OutListRecyclerAdapter(this);
        outListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(outListRecyclerAdapter);
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Only the action_new item does anything; any other item is ignored.
                switch (menuItem.getItemId()) {
                    case R.id.action_new:
                        startActivity(OtherNewOutBillActivity.class);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void setPresenter(IOtheOutContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the new-bill or detail screen shows a fresh
        // list.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos is the adapter position, which matches outList because setData fills the adapter
        // from that same list.
        String number = outList.get(pos).getOutBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        startActivity(OtherOutBillDetailActivity.class, bundle);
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
                // Stops the refresh spinner, then clears and refills the adapter so that rows from
                // the previous load are not kept.
                outList = list;
                swipeRefresh.setRefreshing(false);
                outListRecyclerAdapter.clearItems();
                outListRecyclerAdapter.addItems(outList);
                outListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }
}
