/*
 * Looks up the two views GetOwnerCancelActivity uses by their layout ids, assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor binds against the
 * activity's window decor view. findRequiredViewAsType fails with the field's name if the view is
 * absent.
 */
package com.welridor.gscan.wareinside.cancelorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetOwnerCancelActivity_ViewBinding implements Unbinder {
  private GetOwnerCancelActivity target;

  @UiThread
  public GetOwnerCancelActivity_ViewBinding(GetOwnerCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOwnerCancelActivity_ViewBinding(GetOwnerCancelActivity target, View source) {
    this.target = target;

    target.rwGetOwner = Utils.findRequiredViewAsType(source, R.id.rw_get_owner, "field 'rwGetOwner'", RecyclerView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOwnerCancelActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwGetOwner = null;
    target.headerBarTvTitle = null;
  }
}
