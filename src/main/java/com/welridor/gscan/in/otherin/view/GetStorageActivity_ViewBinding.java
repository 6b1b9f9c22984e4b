/*
 * Binds GetStorageActivity's title and RecyclerView fields by view id, and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one
 * searches a given root and fails through findRequiredViewAsType if an id is absent or has the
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

public class GetStorageActivity_ViewBinding implements Unbinder {
  private GetStorageActivity target;

  @UiThread
  public GetStorageActivity_ViewBinding(GetStorageActivity target) {
    // The decor view is the search root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetStorageActivity_ViewBinding(GetStorageActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetOwner = Utils.findRequiredViewAsType(source, R.id.rw_get_owner, "field 'rwGetOwner'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetStorageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetOwner = null;
  }
}
