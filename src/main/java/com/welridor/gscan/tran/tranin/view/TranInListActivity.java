/*
 * Shows the list of unfinished transfer-in bills, refreshed by the presenter, and opens the
 * new-bill or detail screens. onCreate builds the views and creates TranInPresenter, and
 * mPresenter is assigned only through setPresenter. onResume and a pull-to-refresh both call
 * mPresenter.start(). Results come back through setData, which may run off the UI thread, so it
 * switches threads before replacing the adapter contents and storing the list that later item
 * clicks index into.
 */
package com.welridor.gscan.tran.tranin.view;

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
import com.welridor.gscan.tran.tranin.ITranInContract;
import com.welridor.gscan.tran.tranin.presenter.impl.TranInPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class TranInListActivity extends GwBaseActivity implements ITranInContract.View, SwipeRefreshLayout.OnRefreshListener,InListRecyclerAdapter.OnInListItemClickListener {


    /**
     * Set only by setPresenter, which rejects null; onRefresh, onResume and onDestroy dereference
     * it.
     */
    ITranInContract.Presenter mPresenter;
    TextView headerBarTvTitle;
    RecyclerView inListView;
    SwipeRefreshLayout swipeRefresh;
    FabSpeedDial fabSpeedDial;
    private InListRecyclerAdapter inListRecyclerAdapter;
    /**
     * Holds the same list last passed to setData; it stays null until the first setData call, and
     * OnInListItemClick reads bill numbers from it by position.
     */
    private ArrayList<InBill> inList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_in_list);
        intView();
        // The instance is not kept here; this activity reaches it only through the mPresenter
        // field.
        new TranInPresenter(this);
    }

    private void intView() {
        headerBarTvTitle=findViewById(R.id.header_bar_tv_title);
        inListView=findViewById(R.id.in_list);
        swipeRefresh=findViewById(R.id.swipe_refresh);
        fabSpeedDial=findViewById(R.id.othel_fab_speed_dial);

        headerBarTvTitle.setText("未完列表");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new InListRecyclerAdapter(this);
        inListRecyclerAdapter.setOnInListItemClickListener(this);//设置点击
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);

        // Only the action_new item is handled; other items fall through the switch with no effect,
        // and false is returned for every item.
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {//准备显示
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id){
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewTranInActivity.class);
                            }
                        });
                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on each return to this screen, so the list is reloaded
        // after a bill is created or viewed.
        mPresenter.start();
    }

    @Override
    public void setData(final ArrayList list) {
        // Posted to the UI thread because views and the adapter may only be touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inList=list;
                //取消刷新
                swipeRefresh.setRefreshing(false);
                // Clearing before adding makes each result replace the previous rows rather than
                // append to them.
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems(list);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(ITranInContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void OnInListItemClick(int pos) {
        // pos indexes inList, which must line up with the rows last added to the adapter in
        // setData.
        String number=inList.get(pos).getInBillNum();//获取单据号
        Bundle bundle=new Bundle();
        // The detail screen receives the bill number under the key "number".
        bundle.putString("number",number);
        startActivity(TranInDetailActivity.class,bundle);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds when the screen goes away.
        mPresenter.onDestroy();
    }
}
