/*
 * Connects the two annotated fields of GetTranOutSourceActivity to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root, and Utils fails if an id is missing or has the wrong type. unbind nulls
 * the fields and works once.
 */
package com.welridor.gscan.tran.tranout.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

/**
 * 跨库调拨 -- 选择来源
 */
public class GetTranOutSourceActivity_ViewBinding implements Unbinder {
  private GetTranOutSourceActivity target;

  @UiThread
  public GetTranOutSourceActivity_ViewBinding(GetTranOutSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTranOutSourceActivity_ViewBinding(GetTranOutSourceActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTranOutSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of repeating.
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
