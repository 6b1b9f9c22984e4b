/*
 * Binds the activity's title TextView and source RecyclerView by resource id, and clears them
 * again on unbind. The single-argument constructor searches the window's decor view. Each lookup
 * throws an exception naming the field if the view is missing or has the wrong type.
 */
package com.welridor.gscan.wareinside.inprocessing.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetInProcessingSourceActivity_ViewBinding implements Unbinder {
  private GetInProcessingSourceActivity target;

  @UiThread
  public GetInProcessingSourceActivity_ViewBinding(GetInProcessingSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetInProcessingSourceActivity_ViewBinding(GetInProcessingSourceActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetInProcessingSourceActivity target = this.target;
    // unbind may run only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
