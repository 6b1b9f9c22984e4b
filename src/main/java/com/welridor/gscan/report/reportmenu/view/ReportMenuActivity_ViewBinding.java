/*
 * Finds the three views that ReportMenuActivity injects with @BindView and assigns them to its
 * fields. It resolves them from the window's decor view unless another root view is given.
 * unbind() clears the fields again and works once; a second call throws IllegalStateException.
 */
package com.welridor.gscan.report.reportmenu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class ReportMenuActivity_ViewBinding implements Unbinder {
  private ReportMenuActivity target;

  @UiThread
  public ReportMenuActivity_ViewBinding(ReportMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportMenuActivity_ViewBinding(ReportMenuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all three views.
    target.maintext = Utils.findRequiredViewAsType(source, R.id.maintext, "field 'maintext'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintext = null;
    target.gridview = null;
    target.headerBarTvTitle = null;
  }
}
