/*
 * Finds the five views that NewThzyActivity marks with BindView by id under a root view, stores
 * them in its fields, and sets them back to null on unbind.
 */
package com.welridor.gscan.tools.thzy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewThzyActivity_ViewBinding implements Unbinder {
  private NewThzyActivity target;

  @UiThread
  public NewThzyActivity_ViewBinding(NewThzyActivity target) {
    // Uses the window's decor view as the root, so the layout must be in place before binding, as
    // onCreate ensures by calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewThzyActivity_ViewBinding(NewThzyActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or points to a view of another type; the quoted text
    // names the field in the message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.newSpiThzy = Utils.findRequiredViewAsType(source, R.id.new_spi_thzy, "field 'newSpiThzy'", Spinner.class);
    target.newThzyBtn = Utils.findRequiredViewAsType(source, R.id.new_thzy_btn, "field 'newThzyBtn'", Button.class);
    target.llThzy = Utils.findRequiredViewAsType(source, R.id.ll_thzy, "field 'llThzy'", LinearLayout.class);
    target.tvThzy = Utils.findRequiredViewAsType(source, R.id.tv_thzy, "field 'tvThzy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewThzyActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.newSpiThzy = null;
    target.newThzyBtn = null;
    target.llThzy = null;
    target.tvThzy = null;
  }
}
