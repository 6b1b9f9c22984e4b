/*
 * Assigns the two views of GetStockoptSourceActivity from a view tree and clears them again on
 * unbind. The single-argument constructor uses the activity window's decor view as that tree. Each
 * lookup is required and typed, so a missing or wrongly typed view fails at bind time instead of
 * leaving a null field.
 */
package com.welridor.gscan.wareinside.stockopt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetStockoptSourceActivity_ViewBinding implements Unbinder {
  private GetStockoptSourceActivity target;

  @UiThread
  public GetStockoptSourceActivity_ViewBinding(GetStockoptSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetStockoptSourceActivity_ViewBinding(GetStockoptSourceActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetStockoptSourceActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
