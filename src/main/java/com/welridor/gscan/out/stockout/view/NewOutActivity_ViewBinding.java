/*
 * Fills the new-bill activity's title, source mode spinner, source field and create button by view
 * id, and clears them on unbind. Binding fails if a required view is missing or has the wrong
 * type.
 */
package com.welridor.gscan.out.stockout.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewOutActivity_ViewBinding implements Unbinder {
  private NewOutActivity target;

  @UiThread
  public NewOutActivity_ViewBinding(NewOutActivity target) {
    // Without an explicit root view, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOutActivity_ViewBinding(NewOutActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.outSoco = Utils.findRequiredViewAsType(source, R.id.tran_in_soco, "field 'outSoco'", Spinner.class);
    target.etSoco = Utils.findRequiredViewAsType(source, R.id.et_soco, "field 'etSoco'", EditText.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOutActivity target = this.target;
    // Unbinding twice throws, since target is cleared after the first call; the view fields are
    // nulled only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.outSoco = null;
    target.etSoco = null;
    target.otherNewBtn = null;
  }
}
