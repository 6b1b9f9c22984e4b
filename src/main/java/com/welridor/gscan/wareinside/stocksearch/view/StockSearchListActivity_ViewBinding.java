/*
 * Assigns the activity's three view fields by resource id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches a
 * given root. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.welridor.gscan.wareinside.stocksearch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class StockSearchListActivity_ViewBinding implements Unbinder {
  private StockSearchListActivity target;

  @UiThread
  public StockSearchListActivity_ViewBinding(StockSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockSearchListActivity_ViewBinding(StockSearchListActivity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.stockSerachRecyclerview = Utils.findRequiredViewAsType(source, R.id.stock_serach_recyclerview, "field 'stockSerachRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockSearchListActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.headerBarTvTitle = null;
    target.stockSerachRecyclerview = null;
  }
}
