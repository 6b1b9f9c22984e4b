/*
 * Looks up the header title view and the source list view by id and assigns them to the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the search root.
 */
package com.welridor.gscan.tran.tranin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetTranInSourceActivity_ViewBinding implements Unbinder {
  private GetTranInSourceActivity target;

  @UiThread
  public GetTranInSourceActivity_ViewBinding(GetTranInSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTranInSourceActivity_ViewBinding(GetTranInSourceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the view is missing or
    // has another type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTranInSourceActivity target = this.target;
    // A second unbind throws, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
