/*
 * Finds the two views the activity needs in its window and stores them in its fields, then clears
 * those fields again on unbind. Each lookup uses a required-view helper that names the field, so a
 * missing or wrongly typed view fails at bind time.
 */
package com.welridor.gscan.in.arrive.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetScanArriveSourceActivity_ViewBinding implements Unbinder {
  private GetScanArriveSourceActivity target;

  @UiThread
  public GetScanArriveSourceActivity_ViewBinding(GetScanArriveSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetScanArriveSourceActivity_ViewBinding(GetScanArriveSourceActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetScanArriveSourceActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
