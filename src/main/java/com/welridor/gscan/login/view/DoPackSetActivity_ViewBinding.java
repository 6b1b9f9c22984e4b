/*
 * Finds the title text view and the body layout by id and assigns them to the activity's annotated
 * fields; unbind clears both.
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

public class DoPackSetActivity_ViewBinding implements Unbinder {
  private DoPackSetActivity target;

  @UiThread
  public DoPackSetActivity_ViewBinding(DoPackSetActivity target) {
    // The single-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoPackSetActivity_ViewBinding(DoPackSetActivity target, View source) {
    this.target = target;

    // The required lookup fails with the quoted field name if the id is missing or has the wrong
    // type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoPackSetActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.ll_body = null;
  }
}
