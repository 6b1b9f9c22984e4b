/*
 * Shows a pull-to-refresh list of InBill records and lets the user open one or start a new one.
 * intView looks up the views and wires the adapter, then a ThzyPresenter is created. The list
 * reloads through mPresenter.start on every resume and every swipe. The presenter hands the
 * results back through setData, which repaints the adapter on the UI thread. Tapping a row sends
 * that bill's number to the detail screen, and the speed-dial's new action opens NewThzyActivity.
 */
package com.welridor.gscan.tools.thzy.view;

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
import com.welridor.gscan.tools.thzy.IThzyContract;
import com.welridor.gscan.tools.thzy.presenter.ThzyPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

public class ThzyListActivity extends GwBaseActivity implements IThzyContract.View, SwipeRefreshLayout.OnRefreshListener, InListRecyclerAdapter.OnInListItemClickListener {

  IThzyContract.Presenter mPresenter;

  TextView headerBarTvTitle;
  RecyclerView inListView;
  SwipeRefreshLayout swipeRefresh;
  FabSpeedDial fabSpeedDial;


  private InListRecyclerAdapter inListRecyclerAdapter;
  /**
   * Holds the last list passed to setData, and row clicks index into it, so it stays null until
   * the first load arrives.
   */
  private ArrayList<InBill> inList;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_other_in_list);
    intView();
    // onResume follows onCreate and dereferences mPresenter, so setPresenter must have been called
    // by the time this construction returns.
    new ThzyPresenter(this);
  }

  private void intView() {
    headerBarTvTitle = findViewById(R.id.header_bar_tv_title);
    inListView = findViewById(R.id.in_list);
    swipeRefresh =findViewById(R.id.swipe_refresh);
    fabSpeedDial = findViewById(R.id.othel_fab_speed_dial);

    headerBarTvTitle.setText("未完列表");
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
        switch (menuItem.getItemId()) {
          case R.id.action_new://新建
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                ThzyListActivity.this.startActivity(NewThzyActivity.class);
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

    // Because the list reloads on each resume, it is refreshed when the user comes back from the
    // detail or new-bill screens.
    mPresenter.start();
  }

  @Override
  public void setData(final ArrayList list) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {

        // inList is kept in step with the adapter so that a row position maps to the same bill.
        // The adapter is cleared before adding, so a reload replaces the rows instead of
        // appending. The spinner stops even when the list is empty.
        inList = list;
        swipeRefresh.setRefreshing(false);
        inListRecyclerAdapter.clearItems();
        inListRecyclerAdapter.addItems(list);
        inListRecyclerAdapter.notifyDataSetChanged();
      }
    });

  }

  @Override
  public void setPresenter(IThzyContract.Presenter presenter) {
    mPresenter = CheckNotNull.checkNotNull(presenter);
  }

  @Override
  public void OnInListItemClick(int pos) {

    // pos is an adapter position and is valid against inList because both hold the list from the
    // latest setData.
    String number = inList.get(pos).getInBillNum();
    Bundle bundle = new Bundle();
    bundle.putString("number",number);
    startActivity(ThzyAddDetailActivity.class,bundle);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    mPresenter.onDestroy();
  }
}
