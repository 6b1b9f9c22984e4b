/*
 * Binds PdaInMenuActivity's annotated fields to views and clears them again. The constructor looks
 * up each view by id and stores it in the activity, and unbind() nulls those fields and rejects a
 * second call.
 */
package com.welridor.gscan.in.inmenu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class PdaInMenuActivity_ViewBinding implements Unbinder {
  private PdaInMenuActivity target;

  @UiThread
  public PdaInMenuActivity_ViewBinding(PdaInMenuActivity target) {
    // With no root given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdaInMenuActivity_ViewBinding(PdaInMenuActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has a different
    // type.
    target.maintext = Utils.findRequiredViewAsType(source, R.id.maintext, "field 'maintext'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdaInMenuActivity target = this.target;
    // Once target has been cleared, any further call fails, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maintext = null;
    target.gridview = null;
    target.headerBarTvTitle = null;
  }
}
