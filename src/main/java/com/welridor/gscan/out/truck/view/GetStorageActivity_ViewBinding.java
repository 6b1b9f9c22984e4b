/*
 * Binds GetStorageActivity's title and list views by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup fails if the id
 * is missing or the view has another type.
 */
package com.welridor.gscan.out.truck.view;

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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetOwner = null;
  }
}
