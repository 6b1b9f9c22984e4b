/*
 * ButterKnife binding for PdaTranMenuActivity: it looks up three views by id and stores them in
 * the activity's package-visible fields, and unbind clears them again.
 */
package com.welridor.gscan.tran.tranmenu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class PdaTranMenuActivity_ViewBinding implements Unbinder {
  private PdaTranMenuActivity target;

  @UiThread
  public PdaTranMenuActivity_ViewBinding(PdaTranMenuActivity target) {
    // With no explicit source, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdaTranMenuActivity_ViewBinding(PdaTranMenuActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws; the quoted field text is used in that error
    // message.
    target.maintext = Utils.findRequiredViewAsType(source, R.id.maintext, "field 'maintext'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdaTranMenuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintext = null;
    target.gridview = null;
    target.headerBarTvTitle = null;
  }
}
