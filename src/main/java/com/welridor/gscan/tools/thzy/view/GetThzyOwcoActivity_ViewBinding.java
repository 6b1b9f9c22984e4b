/*
 * Finds the two views that GetThzyOwcoActivity marks with BindView, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.welridor.gscan.tools.thzy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetThzyOwcoActivity_ViewBinding implements Unbinder {
  private GetThzyOwcoActivity target;

  @UiThread
  public GetThzyOwcoActivity_ViewBinding(GetThzyOwcoActivity target) {
    // With no root view given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetThzyOwcoActivity_ViewBinding(GetThzyOwcoActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.rwGetOwner = Utils.findRequiredViewAsType(source, R.id.rw_get_owner, "field 'rwGetOwner'", RecyclerView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetThzyOwcoActivity target = this.target;
    // Nulling target before the fields makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwGetOwner = null;
    target.headerBarTvTitle = null;
  }
}
