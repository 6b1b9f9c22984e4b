/*
 * Finds the five views the arrival bill screen uses, by default within the activity's window, and
 * assigns them to its fields; unbind sets them back to null. Every lookup is required and
 * type-checked. A view that is missing from the layout, or is of another type, therefore fails
 * when binding rather than later when it is used.
 */
package com.welridor.gscan.in.arrive.view;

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

public class NewArriveActivity_ViewBinding implements Unbinder {
  private NewArriveActivity target;

  @UiThread
  public NewArriveActivity_ViewBinding(NewArriveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewArriveActivity_ViewBinding(NewArriveActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.tranInSoco = Utils.findRequiredViewAsType(source, R.id.tran_in_soco, "field 'tranInSoco'", Spinner.class);
    target.etSoco = Utils.findRequiredViewAsType(source, R.id.et_soco, "field 'etSoco'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewArriveActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.otherNewGetOwner = null;
    target.otherNewBtn = null;
    target.tranInSoco = null;
    target.etSoco = null;
  }
}
