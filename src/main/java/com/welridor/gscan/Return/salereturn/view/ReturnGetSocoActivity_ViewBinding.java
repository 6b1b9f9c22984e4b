/*
 * ButterKnife view binding for ReturnGetSocoActivity: the constructors look up the title TextView
 * and the source RecyclerView and write them into the activity's fields. unbind() clears those
 * fields, and it can only run once per binding.
 */
package com.welridor.gscan.Return.salereturn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class ReturnGetSocoActivity_ViewBinding implements Unbinder {
  private ReturnGetSocoActivity target;

  @UiThread
  public ReturnGetSocoActivity_ViewBinding(ReturnGetSocoActivity target) {
    // With no root view given, the window's decor view is searched, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGetSocoActivity_ViewBinding(ReturnGetSocoActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field in the message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGetSocoActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}
