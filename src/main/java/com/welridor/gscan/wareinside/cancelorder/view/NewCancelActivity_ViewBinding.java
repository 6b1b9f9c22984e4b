/*
 * Looks up the five views NewCancelActivity uses by their layout ids, assigns them to its fields,
 * and clears them again on unbind. The one-argument constructor binds against the activity's
 * window decor view. findRequiredViewAsType fails, naming the field, when a view with that id or
 * type is absent, so the layout must hold all five.
 */
package com.welridor.gscan.wareinside.cancelorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewCancelActivity_ViewBinding implements Unbinder {
  private NewCancelActivity target;

  @UiThread
  public NewCancelActivity_ViewBinding(NewCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCancelActivity_ViewBinding(NewCancelActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.etCancelStorage = Utils.findRequiredViewAsType(source, R.id.et_cancel_storage, "field 'etCancelStorage'", EditText.class);
    target.etCancelBill = Utils.findRequiredViewAsType(source, R.id.et_cancel_bill, "field 'etCancelBill'", EditText.class);
    target.btnCancelNew = Utils.findRequiredViewAsType(source, R.id.btn_cancel_new, "field 'btnCancelNew'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCancelActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call before the five
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.otherNewGetOwner = null;
    target.etCancelStorage = null;
    target.etCancelBill = null;
    target.btnCancelNew = null;
  }
}
