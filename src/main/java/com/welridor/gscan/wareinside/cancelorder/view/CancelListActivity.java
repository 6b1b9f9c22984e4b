/*
 * Shows a pull-to-refresh list of bills and opens CancelDetailActivity in one of two ways: with no
 * bundle from the speed-dial "new" action, or with a tapped bill's number. The presenter is
 * created in onCreate and reaches this view through setPresenter. Its start() is called on every
 * onResume and every swipe refresh. Results come back through setData, which may be called off the
 * UI thread, so it posts its work there. inList holds the last delivered list, so an item tap can
 * map an adapter position back to a bill.
 */
package com.welridor.gscan.wareinside.cancelorder.view;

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
import com.welridor.gscan.wareinside.cancelorder.ICancelUpContract;
import com.welridor.gscan.wareinside.cancelorder.presenter.impl.CancelUpPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class CancelListActivity extends GwBaseActivity implements ICancelUpContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {

    /**
     * Replaced as a whole by each setData call; OnInListItemClick indexes into it, so taps rely on
     * a list having been delivered first.
     */
    ArrayList<InBill> inList;
    /**
     * Assigned only in setPresenter; onResume, onRefresh and onDestroy all dereference it, so it
     * must be set before the first onResume.
     */
    ICancelUpContract.Presenter mPresenter;
    RecyclerView inListView;
    SwipeRefreshLayout swipeRefresh;
    FabSpeedDial fabSpeedDial;

    private InListRecyclerAdapter inListRecyclerAdapter;
    TextView headerBarTvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_list);
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh =(SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial)findViewById(R.id.othel_fab_speed_dial);

        // No reference is kept here; mPresenter is filled only through setPresenter, which must
        // have happened before onResume calls start().
        new CancelUpPresenter(this);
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

                // Only the new action is handled; it opens the detail screen with no bundle,
                // unlike an item tap, which passes a bill number.
                switch (id) {
                    case R.id.action_new:

                        startActivity(CancelDetailActivity.class);
                        break;

                }
                return false;
            }
        });
    }


    @Override
    public void onRefresh() {
        // Asks the presenter to reload; the refresh spinner is stopped in setData once a list
        // arrives.
        mPresenter.start();

    }

    @Override
    public void setData(final ArrayList list) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the adapter before adding keeps adapter positions equal to indexes in
                // inList, which OnInListItemClick relies on.
                inList = list;
                swipeRefresh.setRefreshing(false);
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(inList);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();;
    }

    @Override
    public void setPresenter(ICancelUpContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return to this screen, so the list is requested
        // again each time.
        mPresenter.start();
    }
    @Override
    public void OnInListItemClick(int pos) {
        // For example, position 2 reads the third bill of the last list given to setData, and its
        // number goes to the detail screen under the key "number".
        String number = inList.get(pos).getInBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number",number);
        startActivity(CancelDetailActivity.class,bundle);
    }
}
