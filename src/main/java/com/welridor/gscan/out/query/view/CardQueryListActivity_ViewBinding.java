/*
 * Binds CardQueryListActivity's title text, swipe-refresh layout and result RecyclerView to its
 * fields by id, and releases them in unbind. The one-argument constructor searches the activity's
 * decor view, and the other searches any given view. unbind runs once at most: it clears the
 * stored target first, so a repeated call throws.
 */
package com.welridor.gscan.out.query.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class CardQueryListActivity_ViewBinding implements Unbinder {
  private CardQueryListActivity target;

  @UiThread
  public CardQueryListActivity_ViewBinding(CardQueryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardQueryListActivity_ViewBinding(CardQueryListActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The id stock_serach_recyclerview must match the layout's spelling exactly, or this
    // constructor throws.
    target.stockSerachRecyclerview = Utils.findRequiredViewAsType(source, R.id.stock_serach_recyclerview, "field 'stockSerachRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardQueryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.swipeRefresh = null;
    target.stockSerachRecyclerview = null;
  }
}
