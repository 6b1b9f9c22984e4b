/*
 * Binds GetArriveSourceActivity's RecyclerView, title text and swipe-refresh layout to its fields
 * by view id, and clears them again in unbind. Either constructor binds at once. The one-argument
 * form searches the activity's decor view, and the other searches a view the caller passes. Each
 * binding serves one target only: unbind nulls the stored target before the fields, so a second
 * unbind throws.
 */
package com.welridor.gscan.in.arrive.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetArriveSourceActivity_ViewBinding implements Unbinder {
  private GetArriveSourceActivity target;

  @UiThread
  public GetArriveSourceActivity_ViewBinding(GetArriveSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetArriveSourceActivity_ViewBinding(GetArriveSourceActivity target, View source) {
    this.target = target;

    // The field is named rwGetOwner while its id is rw_get_source, and a failed lookup's error
    // text names the field.
    target.rwGetOwner = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetOwner'", RecyclerView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetArriveSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwGetOwner = null;
    target.headerBarTvTitle = null;
    target.swipeRefresh = null;
  }
}
