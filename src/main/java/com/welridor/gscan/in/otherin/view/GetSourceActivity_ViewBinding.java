/*
 * Binds GetSourceActivity's title and RecyclerView fields by view id, and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one
 * searches a given root and fails through findRequiredViewAsType if an id is missing or has the
 * wrong type. unbind nulls both fields and drops the target.
 */
package com.welridor.gscan.in.otherin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetSourceActivity_ViewBinding implements Unbinder {
  private GetSourceActivity target;

  @UiThread
  public GetSourceActivity_ViewBinding(GetSourceActivity target) {
    // The decor view is the root searched, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetSourceActivity_ViewBinding(GetSourceActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetSourceActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
