/*
 * Connects CardBindingActivity's four annotated view fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id in source and checks the view's type, using the quoted
 * field name in the error if a view is missing.
 */
package com.welridor.gscan.out.binding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class CardBindingActivity_ViewBinding implements Unbinder {
  private CardBindingActivity target;

  @UiThread
  public CardBindingActivity_ViewBinding(CardBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBindingActivity_ViewBinding(CardBindingActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etDdh = Utils.findRequiredViewAsType(source, R.id.et_ddh, "field 'etDdh'", EditText.class);
    target.etKb = Utils.findRequiredViewAsType(source, R.id.et_kb, "field 'etKb'", EditText.class);
    target.tvMd = Utils.findRequiredViewAsType(source, R.id.tv_md, "field 'tvMd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBindingActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etDdh = null;
    target.etKb = null;
    target.tvMd = null;
  }
}
