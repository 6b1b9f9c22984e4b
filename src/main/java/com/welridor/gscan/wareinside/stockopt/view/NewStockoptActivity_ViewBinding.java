/*
 * Assigns the six views that NewStockoptActivity uses to their fields and clears them on unbind.
 * The single-argument constructor binds against the window's decor view, which means the
 * activity's content view must already be set when binding happens. Every lookup is required and
 * cast to the declared widget type, so a layout without one of these ids, or with a different
 * widget type, fails when binding instead of leaving a null field. unbind can run only once.
 */
package com.welridor.gscan.wareinside.stockopt.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewStockoptActivity_ViewBinding implements Unbinder {
  private NewStockoptActivity target;

  @UiThread
  public NewStockoptActivity_ViewBinding(NewStockoptActivity target) {
    // The decor view contains the layout set by setContentView, which is why binding must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStockoptActivity_ViewBinding(NewStockoptActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or has the wrong
    // type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.tvSoure = Utils.findRequiredViewAsType(source, R.id.tv_soure, "field 'tvSoure'", TextView.class);
    target.etStockoptStorage = Utils.findRequiredViewAsType(source, R.id.et_stockopt_storage, "field 'etStockoptStorage'", EditText.class);
    target.tvStockoptStorage = Utils.findRequiredViewAsType(source, R.id.tv_stockopt_storage, "field 'tvStockoptStorage'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.etRestockoptStorage = Utils.findRequiredViewAsType(source, R.id.et_restockopt_storage, "field 'etRestockoptStorage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStockoptActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.tvSoure = null;
    target.etStockoptStorage = null;
    target.tvStockoptStorage = null;
    target.otherNewBtn = null;
    target.etRestockoptStorage = null;
  }
}
