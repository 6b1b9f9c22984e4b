/*
 * Binds CardQueryActivity's four view fields to views in the layout and clears them again. The
 * one-argument constructor looks the views up under the window's decor view. Each lookup requires
 * a view of the given id and type. unbind may run only once.
 */
package com.welridor.gscan.out.query.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class CardQueryActivity_ViewBinding implements Unbinder {
  private CardQueryActivity target;

  @UiThread
  public CardQueryActivity_ViewBinding(CardQueryActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardQueryActivity_ViewBinding(CardQueryActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the message when a required view is missing.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.etScan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'etScan'", EditText.class);
    target.tvDx = Utils.findRequiredViewAsType(source, R.id.tv_dx, "field 'tvDx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardQueryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.spType = null;
    target.etScan = null;
    target.tvDx = null;
  }
}
