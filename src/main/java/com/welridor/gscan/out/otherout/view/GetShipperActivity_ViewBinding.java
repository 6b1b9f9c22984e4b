/*
 * Binds GetShipperActivity's list and title fields to views in its layout, and clears them again.
 * The one-argument constructor uses the window's decor view as the lookup root; the two-argument
 * one finds each view by id and checks its type. unbind nulls both fields and may be called only
 * once.
 */
package com.welridor.gscan.out.otherout.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetShipperActivity_ViewBinding implements Unbinder {
  private GetShipperActivity target;

  @UiThread
  public GetShipperActivity_ViewBinding(GetShipperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetShipperActivity_ViewBinding(GetShipperActivity target, View source) {
    this.target = target;

    target.rwGetOwner = Utils.findRequiredViewAsType(source, R.id.rw_get_owner, "field 'rwGetOwner'", RecyclerView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetShipperActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwGetOwner = null;
    target.headerBarTvTitle = null;
  }
}
