/*
 * Lists open move documents and lets the user refresh them, open one in detail, or start a new one
 * from the speed-dial menu. onCreate wires up the views and then creates MovePresenter, which
 * registers itself through setPresenter. Every onResume and every swipe-to-refresh calls start,
 * after which the presenter delivers rows through setData. Tapping a row sends that row's bill
 * number and type to MoveDetailActivity.
 */
package com.welridor.gscan.wareinside.move.view;

import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.move.IMoveContract;
import com.welridor.gscan.wareinside.move.adapter.MoveListRecyclerAdapter;
import com.welridor.gscan.wareinside.move.adapter.MoveListVo;
import com.welridor.gscan.wareinside.move.presenter.impl.MovePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class MoveListActivity extends GwBaseActivity implements IMoveContract.View,SwipeRefreshLayout.OnRefreshListener,MoveListRecyclerAdapter.OnInListItemClickListener{
    /**
     * Set during the MovePresenter constructor in onCreate, so it is ready by the time onResume
     * first calls start.
     */
    IMoveContract.Presenter mPresenter;
    private TextView headerBarTvTitle;
    private RecyclerView outListView;
    private SwipeRefreshLayout swipeRefresh;
    private FabSpeedDial fabSpeedDial;
    private MoveListRecyclerAdapter moveListRecyclerAdapter;
    /**
     * Holds the rows used to resolve clicks. It is replaced in setData before the adapter update
     * is posted, so for a moment it can be ahead of what is on screen.
     */
    private ArrayList<MoveListVo> inList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_list);
        // Must follow setContentView, because every findViewById call in intView searches that
        // layout.
        intView();
        // the presenter hands itself back through setPresenter
        new MovePresenter(this);

    }

    private void intView(){
        headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        outListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                // Returning true lets the menu be shown.
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                // Only action_new is handled; any other menu id does nothing.
                switch (id){
                    case R.id.action_new:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(NewMoveAcitivity.class);
                            }
                        });
                        break;
                }
                return false;
            }
        });
        headerBarTvTitle.setText("未完单据");
        swipeRefresh.setOnRefreshListener(this);
        // Sets the refresh spinner's color to white.
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        moveListRecyclerAdapter = new MoveListRecyclerAdapter(this);
        moveListRecyclerAdapter.setOnInListItemClickListener(this);
        outListView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        outListView.setAdapter(moveListRecyclerAdapter);
    }

    @Override
    public void setData(final ArrayList list) {
        // The list is stored raw and unchecked; the click handler reads each element as
        // MoveListVo, so every element must be one.
        inList = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops the spinner whether the load came from a swipe or from onResume.
                swipeRefresh.setRefreshing(false);
                moveListRecyclerAdapter.clearItems();
                moveListRecyclerAdapter.addItems(list);
                moveListRecyclerAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void setPresenter(IMoveContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display and each return from the detail or
        // new-move screen.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        mPresenter.start();
    }

    @Override
    public void OnInListItemClick(int pos) {
        // The position indexes inList, which holds the same rows in the same order that were added
        // to the adapter. For example, tapping the top row reads inList.get(0) and sends its bill
        // number under "number" and its type under "type".
        String number = inList.get(pos).getInBillNum();
        String shiftMode = inList.get(pos).getType();
        Bundle bundle = new Bundle();
        bundle.putString("number",number);
        bundle.putString("type",shiftMode);
        startActivity(MoveDetailActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources after the activity itself is torn down.
        mPresenter.onDestroy();
    }
}
