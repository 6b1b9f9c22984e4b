/*
 * List screen for unfinished sheft bills. onCreate finds its views by id, builds SheftPresenter,
 * which sets mPresenter through setPresenter, and calls start. The loaded list arrives in setData,
 * which swaps the adapter's contents on the UI thread. Tapping a row opens SheftBillDetailActivity
 * with that bill's number, and the speed dial's new action opens NewSheftBillActivity.
 * Pull-to-refresh only stops the spinner and does not reload.
 */
package com.welridor.gscan.wareinside.sheft.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.out.OutBill;
import com.welridor.gscan.out.otherout.adapter.OutListRecyclerAdapter;
import com.welridor.gscan.wareinside.sheft.ISheftContract;
import com.welridor.gscan.wareinside.sheft.presenter.impl.SheftPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class SheftActivity extends GwBaseActivity implements ISheftContract.View, SwipeRefreshLayout.OnRefreshListener, OutListRecyclerAdapter.OnInListItemClickListener {

    TextView headerBarTvTitle;
    RecyclerView inListView;
    SwipeRefreshLayout swipeRefresh;
    FabSpeedDial fabSpeedDial;

    ISheftContract.Presenter mPresenter;

    /**
     * Replaced by each setData call and indexed by OnInListItemClick, so a tapped position maps to
     * the same list the adapter was filled from.
     */
    ArrayList<OutBill> outList;
    private OutListRecyclerAdapter outListRecyclerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_list);

        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.othel_fab_speed_dial);

        outList = new ArrayList<>();

        // The presenter's constructor calls setPresenter, which is what makes mPresenter non-null
        // for the next line.
        new SheftPresenter(this);
        mPresenter.start();

        headerBarTvTitle.setText("未完列表");

        intView();
    }

    private void intView() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        //set inlist recycler
        outListRecyclerAdapter = new OutListRecyclerAdapter(this);
        outListRecyclerAdapter.setOnInListItemClickListener(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(outListRecyclerAdapter);

        //fab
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
                        // Only the action_new item has an effect; any other item falls through to
                        // default and is ignored.
                        startActivity(NewSheftBillActivity.class);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only hides the refresh indicator; no new data is requested.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setData(final ArrayList list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list reference is kept so row clicks read from the same data now shown.
                outList = list;
                swipeRefresh.setRefreshing(false);
                // Clearing before adding keeps the new list from being appended to the old rows.
                outListRecyclerAdapter.clearItems();
                outListRecyclerAdapter.addItems(outList);
                outListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(ISheftContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }


    @Override
    public void OnInListItemClick(int pos) {
        // Each element must be an OutBill, because the raw list from setData is read through
        // getOutBillNum.
        String number = outList.get(pos).getOutBillNum();
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        // The "number" key is the extra under which the bill number is passed to the detail
        // screen.
        startActivity(SheftBillDetailActivity.class, bundle);
    }

}
