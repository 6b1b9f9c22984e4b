/*
 * Fills the two @BindView fields of TranSourceSelectActivity from its layout and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument form
 * searches any given root view and fails if an id is missing or the view has the wrong type.
 * unbind may run only once, because target is nulled on the first call.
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

public class TranSourceSelectActivity_ViewBinding implements Unbinder {
  private TranSourceSelectActivity target;

  @UiThread
  public TranSourceSelectActivity_ViewBinding(TranSourceSelectActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranSourceSelectActivity_ViewBinding(TranSourceSelectActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranSourceSelectActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
