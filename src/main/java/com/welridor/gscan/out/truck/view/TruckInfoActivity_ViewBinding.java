/*
 * Fills TruckInfoActivity's title, list and swipe-refresh fields from its layout by view id, and
 * empties them again in unbind. Searching from the decor view by default means the ids may sit
 * anywhere in the window. Any missing id or wrong view type throws from the constructor, with a
 * message naming the field.
 */
package com.welridor.gscan.out.truck.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class TruckInfoActivity_ViewBinding implements Unbinder {
  private TruckInfoActivity target;

  @UiThread
  public TruckInfoActivity_ViewBinding(TruckInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckInfoActivity_ViewBinding(TruckInfoActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.inList = Utils.findRequiredViewAsType(source, R.id.in_list, "field 'inList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding is spent, and a second unbind throws instead of silently doing
    // nothing.
    this.target = null;

    target.headerBarTvTitle = null;
    target.inList = null;
    target.swipeRefresh = null;
  }
}
