/*
 * Lists unfinished unplanned count bills and lets the user open one or start a new one.
 * GetNoPlanPresenter sets itself as mPresenter during its construction. Each resume and each
 * pull-to-refresh calls start, which reloads the list and returns it through setData. Tapping a
 * row opens NoPlanDetailActivity with that bill's number, and the new action in the floating menu
 * opens NewNoPlanBillActivity.
 */
package com.welridor.gscan.wareinside.noplan.view;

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
import com.welridor.gscan.wareinside.noplan.INoPlanContract;
import com.welridor.gscan.wareinside.noplan.presenter.GetNoPlanPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class NoPlanActivity extends GwBaseActivity implements INoPlanContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {

    TextView headerBarTvTitle;
    RecyclerView inListView;
    SwipeRefreshLayout swipeRefresh;
    FabSpeedDial fabSpeedDial;
    INoPlanContract.Presenter mPresenter;
    ArrayList<InBill> inList;
    private InListRecyclerAdapter inListRecyclerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_list);
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.othel_fab_speed_dial);
        // Must run before onResume, which calls mPresenter.start, because this constructor is what
        // fills mPresenter through setPresenter.
        new GetNoPlanPresenter(this);
        headerBarTvTitle.setText("未完列表");
        intView();
    }

    private void intView() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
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
                        // Only the new action is handled; any other menu item does nothing.
                        startActivity(NewNoPlanBillActivity.class);
                        break;
                }
                return false;
            }
        });


    }

    @Override
    public void onRefresh() {
         // Pull-to-refresh reloads the same way onResume does; the refresh spinner is stopped in
         // setData.
         mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume lets the list reflect changes made on the screens opened from
        // here.
        mPresenter.start();
    }

    @Override
    public void setData(final ArrayList list) {
        // The presenter's callback may arrive off the main thread, so the view updates are posted
        // to it.
        NoPlanActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // inList keeps this list reference so that a row click can map its position back
                // to a bill number.
                inList=list;
                swipeRefresh.setRefreshing(false);
                // Clearing before adding keeps a reload from appending copies of rows that are
                // already shown.
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(inList);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(INoPlanContract.Presenter presenter) {
        mPresenter= CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos indexes the list last stored by setData, so a click relies on setData having run at
        // least once.
        String number= inList.get(pos).getInBillNum();
        Bundle bundle=new Bundle();
        bundle.putString("number",number);
        startActivity(NoPlanDetailActivity.class,bundle);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's model when the screen is destroyed.
        mPresenter.onDestroy();
    }
}
