/*
 * Wires the activity's title text and recycler view fields to their layout views, and clears them
 * again on unbind.
 */
package com.welridor.gscan.in.poin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetInSourceActivity_ViewBinding implements Unbinder {
  private GetInSourceActivity target;

  @UiThread
  public GetInSourceActivity_ViewBinding(GetInSourceActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetInSourceActivity_ViewBinding(GetInSourceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetInSourceActivity target = this.target;
    // A second unbind fails here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
