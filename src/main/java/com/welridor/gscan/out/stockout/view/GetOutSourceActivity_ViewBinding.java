/*
 * Fills the activity's header title and source list fields by view id and clears them again on
 * unbind. Binding fails if a required view is missing or has the wrong type.
 */
package com.welridor.gscan.out.stockout.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetOutSourceActivity_ViewBinding implements Unbinder {
  private GetOutSourceActivity target;

  @UiThread
  public GetOutSourceActivity_ViewBinding(GetOutSourceActivity target) {
    // Without an explicit root view, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOutSourceActivity_ViewBinding(GetOutSourceActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOutSourceActivity target = this.target;
    // A second unbind throws, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
