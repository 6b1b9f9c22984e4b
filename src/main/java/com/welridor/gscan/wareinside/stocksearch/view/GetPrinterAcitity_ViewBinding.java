/*
 * Binds GetPrinterAcitity's title text, swipe-refresh layout and RecyclerView to its fields by
 * view id, and clears them in unbind. With one argument the constructor searches the whole window
 * through the decor view. With two it searches only the given view and its children.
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

public class GetPrinterAcitity_ViewBinding implements Unbinder {
  private GetPrinterAcitity target;

  @UiThread
  public GetPrinterAcitity_ViewBinding(GetPrinterAcitity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPrinterAcitity_ViewBinding(GetPrinterAcitity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.inList = Utils.findRequiredViewAsType(source, R.id.in_list, "field 'inList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPrinterAcitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is dropped, the activity's fields are nulled and a second unbind throws.
    this.target = null;

    target.headerBarTvTitle = null;
    target.swipeRefresh = null;
    target.inList = null;
  }
}
