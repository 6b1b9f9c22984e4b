/*
 * Binds OverFlowSetActivity's ButterKnife fields. It finds the title and body views inside a
 * source view and assigns them to the activity. unbind clears them again.
 */
package com.welridor.gscan.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class OverFlowSetActivity_ViewBinding implements Unbinder {
  private OverFlowSetActivity target;

  @UiThread
  public OverFlowSetActivity_ViewBinding(OverFlowSetActivity target) {
    // With no source given, views are looked up in the activity window's decor view, which covers
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverFlowSetActivity_ViewBinding(OverFlowSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted field
    // name appears in that error.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverFlowSetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.ll_body = null;
  }
}
