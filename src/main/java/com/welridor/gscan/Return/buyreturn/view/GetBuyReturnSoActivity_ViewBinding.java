/*
 * Binds the title text and the source list of GetBuyReturnSoActivity to views found by id, and
 * nulls them on unbind; a second unbind throws.
 */
package com.welridor.gscan.Return.buyreturn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetBuyReturnSoActivity_ViewBinding implements Unbinder {
  private GetBuyReturnSoActivity target;

  @UiThread
  public GetBuyReturnSoActivity_ViewBinding(GetBuyReturnSoActivity target) {
    // Searches from the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBuyReturnSoActivity_ViewBinding(GetBuyReturnSoActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBuyReturnSoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held reference marks this binding as spent for any later unbind call.
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
