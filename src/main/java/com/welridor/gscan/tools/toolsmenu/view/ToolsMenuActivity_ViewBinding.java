/*
 * Binds ToolsMenuActivity's title, main text and grid views into its fields by resource id, and
 * nulls them again on unbind. The one-argument form searches the window's decor view, so the
 * content view must already be set.
 */
package com.welridor.gscan.tools.toolsmenu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class ToolsMenuActivity_ViewBinding implements Unbinder {
  private ToolsMenuActivity target;

  @UiThread
  public ToolsMenuActivity_ViewBinding(ToolsMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsMenuActivity_ViewBinding(ToolsMenuActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the field named in
    // the message.
    target.maintext = Utils.findRequiredViewAsType(source, R.id.maintext, "field 'maintext'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsMenuActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintext = null;
    target.gridview = null;
    target.headerBarTvTitle = null;
  }
}
